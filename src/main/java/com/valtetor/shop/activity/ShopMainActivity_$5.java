package com.valtetor.shop.activity;

import android.view.View;

/**
 * Forwards clicks on mTvCollect to mTvCollectClick on the owning activity.
 */
class ShopMainActivity_$5
    implements View.OnClickListener
{

    final ShopMainActivity_ this$0;

    ShopMainActivity_$5(ShopMainActivity_ activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        this$0.mTvCollectClick();
    }
}
