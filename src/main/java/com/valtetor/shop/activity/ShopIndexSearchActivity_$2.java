package com.valtetor.shop.activity;

import android.view.View;

/**
 * Forwards clicks on search_head_view to backClick on the owning activity.
 */
class ShopIndexSearchActivity_$2
    implements View.OnClickListener
{

    final ShopIndexSearchActivity_ this$0;

    ShopIndexSearchActivity_$2(ShopIndexSearchActivity_ activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        this$0.backClick();
    }
}
