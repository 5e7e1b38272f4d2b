package com.valtetor.shop.activity;

import android.view.View;

/**
 * Forwards clicks on pro_search_pro to searchShopClick on the owning activity.
 */
class ShopMainActivity_$11
    implements View.OnClickListener
{

    final ShopMainActivity_ this$0;

    ShopMainActivity_$11(ShopMainActivity_ activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        this$0.searchShopClick();
    }
}
