package com.valtetor.shop.activity;

import android.view.View;

/**
 * Forwards clicks on shop_hot_view to hotViewClick on the owning activity.
 */
class ShopMainActivity_$6
    implements View.OnClickListener
{

    final ShopMainActivity_ this$0;

    ShopMainActivity_$6(ShopMainActivity_ activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        this$0.hotViewClick();
    }
}
