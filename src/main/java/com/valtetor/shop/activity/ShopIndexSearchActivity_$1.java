package com.valtetor.shop.activity;

import android.view.View;

/**
 * Forwards clicks on btn_search to searchBtnChecked on the owning activity.
 */
class ShopIndexSearchActivity_$1
    implements View.OnClickListener
{

    final ShopIndexSearchActivity_ this$0;

    ShopIndexSearchActivity_$1(ShopIndexSearchActivity_ activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        this$0.searchBtnChecked();
    }
}
