package com.valtetor.shop.activity;

import android.os.Bundle;
import android.widget.*;

import com.valtetor.shop.R;

public class ShopMainActivity extends BaseActivity {
    RelativeLayout mRlTabCollect;
    RelativeLayout mRlPhoneBtn;
    RelativeLayout shop_msg_btn;
    RelativeLayout show_cover_type_list;
    RelativeLayout mRlBack;
    RelativeLayout coll_shop_view;
    ImageView shop_background;
    ImageView info_three_image;
    ImageView shop_logo;
    ImageView shop_top_one;
    RelativeLayout mRlTabCollectLine;
    ScrollView mScrollView;
    GridView mInnerGridView;
    TextView mTvTabCollect;
    TextView shop_pro_num;
    TextView shop_collect_num;
    RelativeLayout shop_hot_view;
    TextView shop_activity_num;
    ImageView info_two_image;
    TextView shop_top_one_sale_price;
    TextView shop_top_three_sale_price;
    RelativeLayout mRlTabSellLine;
    TextView mTvTabSell;
    TextView shop_name;
    TextView info_one_price;
    LinearLayout mLlSellContent;
    TextView shop_hot_num;
    ImageView shop_top_two;
    RelativeLayout mRlTabSell;
    TextView info_two_price;
    TextView shop_slogan;
    TextView mTvCollect;
    LinearLayout mRlHome;
    TextView shop_top_two_sale_price;
    ImageView shop_top_three;
    ImageView info_one_image;
    RelativeLayout show_pro_list;
    LinearLayout mLlCollectContent;
    TextView info_three_price;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_main);
    }

    void onClickActivity() {
    }

    void shopMsgClick() {
    }

    void mRlBackClick() {
    }

    void mRlPhoneBtnClick() {
    }

    void mTvCollectClick() {
    }

    void hotViewClick() {
    }

    void proCoverTypeClick() {
    }

    void mRlTabSellClick() {
    }

    void onclickProList() {
    }

    void mRlHomeClick() {
    }

    void searchShopClick() {
    }

    void mRlTabCollectClick() {
    }

    void initData() {
    }

}
