/*
 * Wires PromotionDetailActivity to its layout and its launch Intent. It reads the activity code
 * from the extras, sets the layout, finds the views, attaches the share, back and phone click
 * handlers, and starts the data load. The static notifier is swapped in during onCreate so that
 * registering this activity as a listener lands on its own notifier. Every setContentView overload
 * then fires onViewChanged, which does the binding and calls initData. Other screens start it
 * through IntentBuilder_, which puts the code under the same extra key that injectExtras_ reads.
 */
package com.valtetor.shop.activity.promotion;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.shop.R;
import com.valtetor.shop.entity.promotion.PromotionVO;

public final class PromotionDetailActivity_
    extends PromotionDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Both IntentBuilder_.code and injectExtras_ use this key, so the two sides must agree on it.
     */
    public final static String CODE_EXTRA = "activityCode";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Handler bound to the main looper, so initPromotionInfo touches views on the UI thread
     * whatever thread the HTTP callback runs on.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * Order matters here. The code extra is read before the parent's onCreate, the parent then
     * requests no title bar, and only after that is the layout set, which runs onViewChanged and
     * therefore the network load. The previous static notifier is restored so that later
     * registrations elsewhere do not land on this one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_promotion_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Leaves code unchanged when there are no extras or no activityCode key, so code stays null on
     * a launch without it.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(CODE_EXTRA)) {
                code = extras_.getString(CODE_EXTRA);
            }
        }
    }

    /**
     * Each overload notifies the listener after the views exist, so onViewChanged binds the fields
     * to the new content.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    /**
     * Keeps code in step with the Intent that getIntent now returns.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static PromotionDetailActivity_ .IntentBuilder_ intent(Context context) {
        return new PromotionDetailActivity_ .IntentBuilder_(context);
    }

    public static PromotionDetailActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PromotionDetailActivity_ .IntentBuilder_(supportFragment);
    }

    public static PromotionDetailActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new PromotionDetailActivity_ .IntentBuilder_(fragment);
    }

    /**
     * Binds the nine view fields by id and attaches click handlers only to views present in the
     * layout. It ends with initData so that the request starts only once the views it will fill
     * exist.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        pm_shop_address = ((TextView) hasViews.findViewById(R.id.pm_shop_address));
        pm_rule = ((TextView) hasViews.findViewById(R.id.pm_rule));
        pm_detail = ((TextView) hasViews.findViewById(R.id.pm_detail));
        pm_head_img = ((ImageView) hasViews.findViewById(R.id.pm_head_img));
        pm_title_short = ((TextView) hasViews.findViewById(R.id.pm_title_short));
        pm_dimen_name = ((TextView) hasViews.findViewById(R.id.pm_dimen_name));
        pm_notice = ((TextView) hasViews.findViewById(R.id.pm_notice));
        pm_title = ((TextView) hasViews.findViewById(R.id.pm_title));
        pm_shop_name = ((TextView) hasViews.findViewById(R.id.pm_shop_name));
        {
            View view = hasViews.findViewById(R.id.bt_fenxiang);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PromotionDetailActivity_ .this.onClickShare();
                    }
                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_back);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PromotionDetailActivity_ .this.mRlBackClick();
                    }
                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.rtv_tuan_phone);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PromotionDetailActivity_ .this.onClickPhone();
                    }
                }
                );
            }
        }
        initData();
    }

    /**
     * Posts the parent's view update to the main thread. The call returns before the views change,
     * so the caller's next statement runs first.
     */
    @Override
    public void initPromotionInfo(final PromotionVO vo) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                PromotionDetailActivity_ .super.initPromotionInfo(vo);
            }
        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder< PromotionDetailActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PromotionDetailActivity_ .class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PromotionDetailActivity_ .class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PromotionDetailActivity_ .class);
            fragment_ = fragment;
        }

        /**
         * Starting through a fragment sends the result to that fragment's onActivityResult. The
         * support fragment is checked before the platform one, and with neither the base builder
         * starts the activity.
         */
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

        /**
         * Puts the code under CODE_EXTRA and returns the builder for chaining.
         */
        public PromotionDetailActivity_ .IntentBuilder_ code(String code) {
            return super.extra(CODE_EXTRA, code);
        }

    }

}
