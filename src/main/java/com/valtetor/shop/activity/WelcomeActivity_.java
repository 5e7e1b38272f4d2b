/*
 * Extends WelcomeActivity to add the view binding, click wiring, delayed update and intent
 * building declared in the code below. During onCreate it installs its own OnViewChangedNotifier,
 * so that every setContentView overload re-runs onViewChanged and re-binds fields from the current
 * content. doUpdate is deferred by five seconds on the main looper. IntentBuilder_ starts this
 * activity from a Context, a platform Fragment or a support Fragment.
 */
package com.valtetor.shop.activity;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtetor.shop.R;

public final class WelcomeActivity_
    extends WelcomeActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap lasts only for init_ and the super call, so listener registration goes to this
        // instance's notifier; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change re-runs onViewChanged, so the fields always match the view tree that
        // is showing.
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void onViewChanged(HasViews view) {
        // On the first-launch FrameLayout these lookups return null; they are filled in once
        // activity_welcome replaces it.
        loading_text = ((TextView) view.findViewById(R.id.loading_text));
        error_button_layout = ((LinearLayout) view.findViewById(R.id.error_button_layout));
        {
            View view_ = view.findViewById(R.id.welcome_jump_button);
            // The null checks let binding run against layouts that lack the buttons.
            if (view_!= null) {
                view_.setOnClickListener(new OnClickListener() {


                    public void onClick(View view) {
                        WelcomeActivity_.this.clickJump();
                    }

                }
                );
            }
        }
        {
            View view_ = view.findViewById(R.id.welcome_reload_button);
            if (view_!= null) {
                view_.setOnClickListener(new OnClickListener() {


                    public void onClick(View view) {
                        WelcomeActivity_.this.clickReload();
                    }

                }
                );
            }
        }
    }

    public static WelcomeActivity_.IntentBuilder_ intent(Context context) {
        return new WelcomeActivity_.IntentBuilder_(context);
    }

    public static WelcomeActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new WelcomeActivity_.IntentBuilder_(fragment);
    }

    public static WelcomeActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new WelcomeActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void doUpdate() {
        // The delay matches the 5000 ms splash animation, so the update check starts as that
        // animation ends.
        handler_.postDelayed(new Runnable() {


            public void run() {
                WelcomeActivity_.super.doUpdate();
            }

        }
        , 5000L);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only on SDK levels below 5 is the first back press routed to onBackPressed; other keys
        // and levels go straight to the default handling.
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount()==0) {
                        onBackPressed();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<WelcomeActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, WelcomeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), WelcomeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), WelcomeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A support fragment is preferred, then a platform fragment, so the result goes back
            // to the fragment that built the intent; otherwise the Context starts it.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode);
                } else {
                    super.startForResult(requestCode);
                }
            }
        }

    }

}
