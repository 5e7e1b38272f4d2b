package com.valtetor.shop.activity;

import android.view.View;

/**
 * Forwards clicks on mRlTabSell to mRlTabSellClick on the owning activity.
 */
class ShopMainActivity_$8
    implements View.OnClickListener
{

    final ShopMainActivity_ this$0;

    ShopMainActivity_$8(ShopMainActivity_ activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        this$0.mRlTabSellClick();
    }
}
