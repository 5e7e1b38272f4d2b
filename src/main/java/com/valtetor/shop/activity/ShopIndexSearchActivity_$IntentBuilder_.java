/*
 * Builds the launch intent for the shop search screen from a Context, a platform Fragment or a
 * support Fragment. startForResult sends the start through the fragment the builder was made from,
 * so the result is delivered to that fragment. ActivityIntentBuilder supplies the intent and the
 * plain start.
 */
package com.valtetor.shop.activity;

import org.androidannotations.api.builder.ActivityIntentBuilder;

import android.app.Fragment;
import android.content.Context;

public class ShopIndexSearchActivity_$IntentBuilder_
    extends ActivityIntentBuilder<ShopIndexSearchActivity_$IntentBuilder_>
{

    /**
     * At most one of these two fields is set, by the matching constructor. Both stay null when the
     * builder is made from a Context.
     */
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public ShopIndexSearchActivity_$IntentBuilder_(Context context) {
        super(context, ShopIndexSearchActivity_.class);
    }

    public ShopIndexSearchActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), ShopIndexSearchActivity_.class);
        fragment_ = fragment;
    }

    public ShopIndexSearchActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ShopIndexSearchActivity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment is checked first. With neither fragment set, the base class starts
        // the activity from the context.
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
