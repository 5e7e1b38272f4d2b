/*
 * Builds the launch intent for the shop's main screen from a Context, a platform Fragment or a
 * support Fragment. startForResult prefers the support fragment, then the platform fragment, so
 * the result returns to the fragment the builder came from. Otherwise the base class starts the
 * activity from the context.
 */
package com.valtetor.shop.activity;

import org.androidannotations.api.builder.ActivityIntentBuilder;

import android.app.Fragment;
import android.content.Context;

public class ShopMainActivity_$IntentBuilder_
    extends ActivityIntentBuilder<ShopMainActivity_$IntentBuilder_>
{

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public ShopMainActivity_$IntentBuilder_(Context context) {
        super(context, ShopMainActivity_.class);
    }

    public ShopMainActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), ShopMainActivity_.class);
        fragment_ = fragment;
    }

    public ShopMainActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        // getActivity is read once, here. A fragment not yet attached returns null at this point.
        super(fragment.getActivity(), ShopMainActivity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragmentSupport_!= null) {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else {
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }
    }

}
