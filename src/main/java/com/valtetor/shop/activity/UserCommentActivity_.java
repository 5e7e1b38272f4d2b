/*
 * Binds the comment screen's views and click handlers into the fields of UserCommentActivity. A
 * per-instance notifier is installed around the base onCreate so that this object registers on it.
 * Each setContentView call then fires onViewChanged, which looks up the views by id and wires the
 * back and submit buttons. Code that starts the screen goes through intent(), whose builder
 * targets this subclass.
 */
package com.valtetor.shop.activity;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valtetor.shop.R;
import com.valtetor.shop.view.MyEditView;

/**
 * Subclass of UserCommentActivity that binds its views and click handlers once a content view is
 * set; start it through the intent builders so this class is the one launched.
 */
public final class UserCommentActivity_
    extends UserCommentActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance. It only receives listeners while it is the current notifier, which
     * is during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base sets its content view and calls init() inside onCreate, so the views are bound
        // through this notifier before init() uses them.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run after replaceNotifier: registerOnViewChangedListener adds this to whichever
        // notifier is current, so called earlier it would register on the previous one.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back so later registrations elsewhere no longer land on this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so setting a new content view rebinds all fields to the views
        // in the new hierarchy.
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
     * Returns a fresh builder bound to this subclass; callers add extras or flags and then start
     * it.
     */
    public static UserCommentActivity_.IntentBuilder_ intent(Context context) {
        return new UserCommentActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the current layout leaves its field null; the button listeners below
        // are attached only when their view was found.
        shop_main_head_back = ((RelativeLayout) hasViews.findViewById(R.id.shop_main_head_back));
        shop_main_head_home = ((LinearLayout) hasViews.findViewById(R.id.shop_main_head_home));
        mPlvList = ((PullToRefreshListView) hasViews.findViewById(R.id.fragment_refresh_list_plv));
        mPbLoadingBar = ((ProgressBar) hasViews.findViewById(R.id.fragment_refresh_list_pb_loadingbar));
        comment_context = ((MyEditView) hasViews.findViewById(R.id.comment_context));
        comment_btn = ((TextView) hasViews.findViewById(R.id.comment_btn));
        if (shop_main_head_back!= null) {
            shop_main_head_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The click is forwarded to the base class method, so the back behaviour lives
                    // in UserCommentActivity.
                    UserCommentActivity_.this.mRlBackClick();
                }
            }
            );
        }
        if (comment_btn!= null) {
            comment_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Submitting the comment is likewise handled by the base class method.
                    UserCommentActivity_.this.chickCommentBtn();
                }
            }
            );
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<UserCommentActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            // Passing this class rather than the base class makes the launched activity the one
            // that binds views.
            super(context, UserCommentActivity_.class);
        }
    }

}
