package com.valtetor.shop.activity;

import android.view.View;

/**
 * Forwards clicks on the shop_activity view to onClickActivity on the owning activity.
 */
class ShopMainActivity_$1
    implements android.view.View.OnClickListener
{

    final ShopMainActivity_ this$0;

    ShopMainActivity_$1(ShopMainActivity_ activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        this$0.onClickActivity();
    }
}
