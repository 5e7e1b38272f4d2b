package com.valtetor.shop.activity;

import android.view.View;

/**
 * Forwards clicks on mRlHome to mRlHomeClick on the owning activity.
 */
class ShopMainActivity_$10
    implements View.OnClickListener
{

    final ShopMainActivity_ this$0;

    ShopMainActivity_$10(ShopMainActivity_ activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        this$0.mRlHomeClick();
    }
}
