/*
 * Builds the launch intent for AccountSetActivity_ from a Context or from either kind of Fragment.
 * When a fragment was given, result-expecting starts go through that fragment, so the result is
 * delivered to it and not only to its host activity.
 */
package com.valtetor.shop.activity.seting;

import org.androidannotations.api.builder.ActivityIntentBuilder;

import android.content.Context;

public class AccountSetActivity_$IntentBuilder_ extends ActivityIntentBuilder<AccountSetActivity_$IntentBuilder_> {

    private android.app.Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public AccountSetActivity_$IntentBuilder_(Context context) {
        super(context, AccountSetActivity_.class);
    }

    /**
     * The fragment must already be attached, because its host activity supplies the context for
     * the intent.
     */
    public AccountSetActivity_$IntentBuilder_(android.app.Fragment fragment) {
        super(fragment.getActivity(), AccountSetActivity_.class);
        fragment_ = fragment;
    }

    public AccountSetActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), AccountSetActivity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // Each constructor sets at most one fragment field, so at most one of these branches can
        // apply; with neither set, the start goes through the plain context.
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
