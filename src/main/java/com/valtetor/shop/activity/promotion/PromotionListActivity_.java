/*
 * Wires PromotionListActivity to its layout and its launch Intent. The shop code is read from the
 * extras before the parent's onCreate. Setting the content view then fires onViewChanged, which
 * finds the list, hooks up the back button and calls initData to start the load. IntentBuilder_
 * lets an activity or either kind of fragment start this screen with the shopCode extra.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valtetor.shop.R;

public final class PromotionListActivity_
    extends PromotionListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by IntentBuilder_.shopCode and injectExtras_.
     */
    public final static String SHOP_CODE_EXTRA = "shopCode";
    /**
     * Installed as the static notifier only between the two replaceNotifier calls in onCreate, so
     * init_ adds the listener here and not to another screen's notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * The layout is set after super.onCreate so that the parent's requestWindowFeature comes
     * first, as Android requires.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_promotion_list);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * shopCode stays null when the extras or the key are missing.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(SHOP_CODE_EXTRA)) {
                shopCode = extras_.getString(SHOP_CODE_EXTRA);
            }
        }
    }

    /**
     * Every overload notifies after the content is in place, so onViewChanged finds views from the
     * new layout.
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
     * Keeps shopCode in step with a replacing Intent.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static PromotionListActivity_ .IntentBuilder_ intent(Context context) {
        return new PromotionListActivity_ .IntentBuilder_(context);
    }

    public static PromotionListActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PromotionListActivity_ .IntentBuilder_(supportFragment);
    }

    public static PromotionListActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new PromotionListActivity_ .IntentBuilder_(fragment);
    }

    /**
     * listView must be bound before initData, which sets the adapter on it; the back handler is
     * attached only if rl_back exists in the layout.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((ListView) hasViews.findViewById(R.id.lv_prolist));
        {
            View view = hasViews.findViewById(R.id.rl_back);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PromotionListActivity_ .this.mRlBackClick();
                    }
                }
                );
            }
        }
        initData();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder< PromotionListActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PromotionListActivity_ .class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PromotionListActivity_ .class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PromotionListActivity_ .class);
            fragment_ = fragment;
        }

        /**
         * The result returns to the starting fragment when there is one, checking the support
         * fragment first; otherwise the base builder starts the activity.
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
         * Adds the shop code extra and returns the builder so that calls can be chained before
         * starting.
         */
        public PromotionListActivity_ .IntentBuilder_ shopCode(String shopCode) {
            return super.extra(SHOP_CODE_EXTRA, shopCode);
        }

    }

}
