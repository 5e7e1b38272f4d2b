/*
 * Binds the shop main screen's views and clicks into ShopMainActivity. onCreate makes this
 * instance's notifier current, registers the activity with it, runs the parent's onCreate and then
 * restores the old notifier. Each setContentView override then fires onViewChanged. onViewChanged
 * assigns thirty-nine parent fields by view id and attaches twelve click listeners that forward to
 * parent methods. It ends by calling initData, so the parent's data setup runs only once its views
 * are bound. The static intent methods return a builder for launching this class.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ShopMainActivity_
    extends ShopMainActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * After init_ this notifier holds the activity as its listener. Its notifyViewChanged calls
     * onViewChanged with this activity as the source of views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Registers with whichever notifier is current. That is onViewChangedNotifier_ only while
     * onCreate has it swapped in. The saved state is not read.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each intent overload pairs with one builder constructor, and that constructor decides what
     * startForResult starts from.
     */
    public static ShopMainActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ShopMainActivity_$IntentBuilder_(fragment);
    }

    public static ShopMainActivity_$IntentBuilder_ intent(Context context) {
        return new ShopMainActivity_$IntentBuilder_(context);
    }

    public static ShopMainActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ShopMainActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration has to happen while this notifier is current and before the parent's
        // onCreate, so that content set later reaches onViewChanged. Restoring the previous
        // notifier keeps the swap from leaking past this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the current layout has no such id. The field then stays null,
        // and for views that get listeners the listener is skipped.
        mRlTabCollect = ((RelativeLayout) hasViews.findViewById(R.id.rl_tab_collect));
        // Each cast assumes the view under that id has this class. A layout with another class
        // there throws ClassCastException while views are being bound.
        mRlPhoneBtn = ((RelativeLayout) hasViews.findViewById(R.id.call_phone_btn));
        shop_msg_btn = ((RelativeLayout) hasViews.findViewById(R.id.shop_msg_btn));
        show_cover_type_list = ((RelativeLayout) hasViews.findViewById(R.id.show_cover_type_list));
        mRlBack = ((RelativeLayout) hasViews.findViewById(R.id.rl_back));
        coll_shop_view = ((RelativeLayout) hasViews.findViewById(R.id.coll_shop_view));
        shop_background = ((ImageView) hasViews.findViewById(R.id.shop_background));
        info_three_image = ((ImageView) hasViews.findViewById(R.id.info_three_image));
        shop_logo = ((ImageView) hasViews.findViewById(R.id.shop_logo));
        shop_top_one = ((ImageView) hasViews.findViewById(R.id.shop_top_one));
        mRlTabCollectLine = ((RelativeLayout) hasViews.findViewById(R.id.rl_tab_collect_line));
        mScrollView = ((ScrollView) hasViews.findViewById(R.id.scrollview));
        mInnerGridView = ((GridView) hasViews.findViewById(R.id.inner_grid_view));
        mTvTabCollect = ((TextView) hasViews.findViewById(R.id.tv_tab_collect));
        shop_pro_num = ((TextView) hasViews.findViewById(R.id.shop_pro_num));
        shop_collect_num = ((TextView) hasViews.findViewById(R.id.shop_collect_num));
        shop_hot_view = ((RelativeLayout) hasViews.findViewById(R.id.shop_hot_view));
        shop_activity_num = ((TextView) hasViews.findViewById(R.id.shop_activity_num));
        info_two_image = ((ImageView) hasViews.findViewById(R.id.info_two_image));
        shop_top_one_sale_price = ((TextView) hasViews.findViewById(R.id.shop_top_one_sale_price));
        shop_top_three_sale_price = ((TextView) hasViews.findViewById(R.id.shop_top_three_sale_price));
        mRlTabSellLine = ((RelativeLayout) hasViews.findViewById(R.id.rl_tab_sell_line));
        mTvTabSell = ((TextView) hasViews.findViewById(R.id.tv_tab_sell));
        shop_name = ((TextView) hasViews.findViewById(R.id.shop_name));
        info_one_price = ((TextView) hasViews.findViewById(R.id.info_one_price));
        mLlSellContent = ((LinearLayout) hasViews.findViewById(R.id.ll_sell_content));
        shop_hot_num = ((TextView) hasViews.findViewById(R.id.shop_hot_num));
        shop_top_two = ((ImageView) hasViews.findViewById(R.id.shop_top_two));
        mRlTabSell = ((RelativeLayout) hasViews.findViewById(R.id.rl_tab_sell));
        info_two_price = ((TextView) hasViews.findViewById(R.id.info_two_price));
        shop_slogan = ((TextView) hasViews.findViewById(R.id.shop_slogan));
        mTvCollect = ((TextView) hasViews.findViewById(R.id.tv_collect));
        // home_btn is bound as a LinearLayout even though the field name begins like the
        // RelativeLayout fields.
        mRlHome = ((LinearLayout) hasViews.findViewById(R.id.home_btn));
        shop_top_two_sale_price = ((TextView) hasViews.findViewById(R.id.shop_top_two_sale_price));
        shop_top_three = ((ImageView) hasViews.findViewById(R.id.shop_top_three));
        info_one_image = ((ImageView) hasViews.findViewById(R.id.info_one_image));
        show_pro_list = ((RelativeLayout) hasViews.findViewById(R.id.show_pro_list));
        mLlCollectContent = ((LinearLayout) hasViews.findViewById(R.id.ll_collect_content));
        info_three_price = ((TextView) hasViews.findViewById(R.id.info_three_price));
        {
            // shop_activity and pro_search_pro are looked up only to attach a click handler and
            // are kept in no field. The braces scope each local lookup.
            View view = hasViews.findViewById(R.id.shop_activity);
            if (view!= null) {
                // Each listener forwards to a parent method that takes no arguments, so the
                // clicked view is not passed on.
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ShopMainActivity_.this.onClickActivity();
                    }

                }
                );
            }
        }
        // Without this check a layout lacking the id would make setOnClickListener throw a
        // NullPointerException.
        if (shop_msg_btn != null) {
            shop_msg_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShopMainActivity_.this.shopMsgClick();
                }

            }
            );
        }
        if (mRlBack != null) {
            mRlBack.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShopMainActivity_.this.mRlBackClick();
                }

            }
            );
        }
        if (mRlPhoneBtn != null) {
            mRlPhoneBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShopMainActivity_.this.mRlPhoneBtnClick();
                }

            }
            );
        }
        // The clickable view here is tv_collect. The similarly named tab text mTvTabCollect gets
        // no listener, and the collect tab's click is on mRlTabCollect instead.
        if (mTvCollect != null) {
            mTvCollect.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShopMainActivity_.this.mTvCollectClick();
                }

            }
            );
        }
        if (shop_hot_view != null) {
            shop_hot_view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShopMainActivity_.this.hotViewClick();
                }

            }
            );
        }
        if (show_cover_type_list != null) {
            show_cover_type_list.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShopMainActivity_.this.proCoverTypeClick();
                }

            }
            );
        }
        // The sell tab's click goes on its RelativeLayout, not on the mTvTabSell text or the
        // mRlTabSellLine view.
        if (mRlTabSell != null) {
            mRlTabSell.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShopMainActivity_.this.mRlTabSellClick();
                }

            }
            );
        }
        if (show_pro_list != null) {
            show_pro_list.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShopMainActivity_.this.onclickProList();
                }

            }
            );
        }
        if (mRlHome != null) {
            mRlHome.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShopMainActivity_.this.mRlHomeClick();
                }

            }
            );
        }
        {
            View view = hasViews.findViewById(R.id.pro_search_pro);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ShopMainActivity_.this.searchShopClick();
                    }

                }
                );
            }
        }
        if (mRlTabCollect != null) {
            mRlTabCollect.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShopMainActivity_.this.mRlTabCollectClick();
                }

            }
            );
        }
        // initData runs after every field is assigned and every listener is attached, so it can
        // use any of these views. It runs again on every later setContentView, since each of those
        // notifies.
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        // super runs first so the new layout is in place before onViewChanged searches it by id.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        // This overload and the next notify in the same way, so views are bound whichever way the
        // content is set.
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}
