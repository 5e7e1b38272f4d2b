/*
 * Subclass of SearchActivity that binds its views and listeners once a layout is set. onCreate
 * makes this instance's OnViewChangedNotifier current while init_ and the parent's onCreate run.
 * Each setContentView overload then notifies it, and onViewChanged looks up the widgets and
 * assigns the parent's fields. It also attaches click and text listeners that forward to the
 * parent's back, changeType, searchComment and searchChange methods. The static intent builder
 * launches this subclass rather than the parent.
 */
package com.valtetor.shop.activity;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valtetor.shop.R;

public final class SearchActivity_
    extends SearchActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before init_, so registerOnViewChangedListener attaches this
        // activity to its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // super.onCreate runs while this notifier is current; the previous one is put back right
        // after, so the shared slot is left as it was.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after super.setContentView ensures the views exist before onViewChanged
        // looks them up; the other two overloads follow the same order.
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
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the current layout lacks that id, and the field then stays
        // null.
        search_btn = ((Button) hasViews.findViewById(R.id.search_btn));
        shop_main_head_back = ((RelativeLayout) hasViews.findViewById(R.id.shop_main_head_back));
        search_type_btn = ((Button) hasViews.findViewById(R.id.search_type_btn));
        shop_main_search_box = ((EditText) hasViews.findViewById(R.id.shop_main_search_box));
        mPlvList = ((PullToRefreshListView) hasViews.findViewById(R.id.search_refresh_list_plv));
        mPbLoadingBar = ((ProgressBar) hasViews.findViewById(R.id.search_pb_loadingbar));
        history_view = ((ListView) hasViews.findViewById(R.id.history_view));
        show_msg = ((LinearLayout) hasViews.findViewById(R.id.show_msg));
        showText = ((TextView) hasViews.findViewById(R.id.show_text));
        showImg = ((ImageView) hasViews.findViewById(R.id.show_img));
        search_context = ((RelativeLayout) hasViews.findViewById(R.id.search_context));
        // Listeners go only on views that were found, so a layout missing a control leaves that
        // action unreachable instead of crashing.
        if (shop_main_head_back!= null) {
            shop_main_head_back.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    SearchActivity_.this.back();
                }

            }
            );
        }
        if (search_type_btn!= null) {
            search_type_btn.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    SearchActivity_.this.changeType();
                }

            }
            );
        }
        if (search_btn!= null) {
            search_btn.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    SearchActivity_.this.searchComment();
                }

            }
            );
        }
        {
            // The search box is looked up again as a TextView only to attach the watcher.
            TextView view = ((TextView) hasViews.findViewById(R.id.shop_main_search_box));
            if (view!= null) {
                view.addTextChangedListener(new TextWatcher() {


                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // searchChange runs after every edit, including each typed character and
                        // any programmatic setText.
                        SearchActivity_.this.searchChange();
                    }

                }
                );
            }
        }
    }

    /**
     * Starting through this builder targets SearchActivity_, so the view binding above takes
     * place. MainActivity opens search this way.
     */
    public static SearchActivity_.IntentBuilder_ intent(Context context) {
        return new SearchActivity_.IntentBuilder_(context);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SearchActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            // The builder's intent is bound to SearchActivity_.class.
            super(context, SearchActivity_.class);
        }

    }

}
