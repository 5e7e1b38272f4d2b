package com.valtetor.shop.activity;

import android.view.View;

/**
 * Forwards clicks on mRlPhoneBtn to mRlPhoneBtnClick on the owning activity.
 */
class ShopMainActivity_$4
    implements View.OnClickListener
{

    final ShopMainActivity_ this$0;

    ShopMainActivity_$4(ShopMainActivity_ activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        this$0.mRlPhoneBtnClick();
    }
}
