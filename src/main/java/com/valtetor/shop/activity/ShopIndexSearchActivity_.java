/*
 * Binds the search screen's views and click handlers into ShopIndexSearchActivity. onCreate makes
 * this instance's notifier current, registers the activity with it, and runs the parent's
 * onCreate. After that, every setContentView override notifies, which runs onViewChanged.
 * onViewChanged looks up views by id, assigns them to the parent's fields and attaches two click
 * listeners. The static intent methods return a builder that launches this class.
 */
package com.valtetor.shop.activity;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import com.valtetor.shop.R;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public final class ShopIndexSearchActivity_
    extends ShopIndexSearchActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * After init_ this notifier holds the activity as its listener. Its notifyViewChanged calls
     * onViewChanged with this activity as the source of views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static ShopIndexSearchActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ShopIndexSearchActivity_$IntentBuilder_(fragment);
    }

    public static ShopIndexSearchActivity_$IntentBuilder_ intent(Context context) {
        return new ShopIndexSearchActivity_$IntentBuilder_(context);
    }

    public static ShopIndexSearchActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ShopIndexSearchActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is current only while init_ and the parent's onCreate run, so
        // the registration in init_ lands on it. The previous notifier is restored afterwards so
        // the swap reaches no other object.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null when the current layout lacks an id, so these fields can be
        // null. Only the two views that get listeners are null-checked below.
        no_search_view = ((LinearLayout) hasViews.findViewById(R.id.no_search_view));
        search_box = ((EditText) hasViews.findViewById(R.id.search_box));
        search_head_view = ((RelativeLayout) hasViews.findViewById(R.id.search_head_view));
        btn_search = ((TextView) hasViews.findViewById(R.id.btn_search));
        mPlvList = ((PullToRefreshListView) hasViews.findViewById(R.id.lv_search_history));
        mPbLoadingBar = ((ProgressBar) hasViews.findViewById(R.id.mPbLoadingBar));
        // Without this check a layout lacking btn_search would make setOnClickListener throw a
        // NullPointerException.
        if (btn_search != null) {
            btn_search.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShopIndexSearchActivity_.this.searchBtnChecked();
                }

            }
            );
        }
        if (search_head_view != null) {
            search_head_view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShopIndexSearchActivity_.this.backClick();
                }

            }
            );
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // super runs first so the new layout is in place before onViewChanged searches it. Every
        // call rebinds all fields and listeners.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}
