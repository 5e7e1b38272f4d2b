package com.valtetor.shop.activity;

import android.view.View;

/**
 * Forwards clicks on show_cover_type_list to proCoverTypeClick on the owning activity.
 */
class ShopMainActivity_$7
    implements View.OnClickListener
{

    final ShopMainActivity_ this$0;

    ShopMainActivity_$7(ShopMainActivity_ activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        this$0.proCoverTypeClick();
    }
}
