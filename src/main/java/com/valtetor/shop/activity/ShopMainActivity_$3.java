package com.valtetor.shop.activity;

import android.view.View;

/**
 * Forwards clicks on mRlBack to mRlBackClick on the owning activity.
 */
class ShopMainActivity_$3
    implements View.OnClickListener
{

    final ShopMainActivity_ this$0;

    ShopMainActivity_$3(ShopMainActivity_ activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        this$0.mRlBackClick();
    }
}
