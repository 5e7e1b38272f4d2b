package com.valtetor.shop.activity;

import android.view.View;

/**
 * Forwards clicks on shop_msg_btn to shopMsgClick on the owning activity.
 */
class ShopMainActivity_$2
    implements View.OnClickListener
{

    final ShopMainActivity_ this$0;

    ShopMainActivity_$2(ShopMainActivity_ activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        this$0.shopMsgClick();
    }
}
