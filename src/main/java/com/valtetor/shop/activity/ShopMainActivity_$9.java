package com.valtetor.shop.activity;

import android.view.View;

/**
 * Forwards clicks on show_pro_list to onclickProList on the owning activity.
 */
class ShopMainActivity_$9
    implements View.OnClickListener
{

    final ShopMainActivity_ this$0;

    ShopMainActivity_$9(ShopMainActivity_ activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        this$0.onclickProList();
    }
}
