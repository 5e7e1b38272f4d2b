/*
 * Shop home screen. initData shows the local collection state, selects the sell tab and fires four
 * requests: the shop header, the first three hot products, the top three by popularity, and ten
 * products for the grid. The requests finish in any order, and each fills only its own views. shop
 * and shopBase from loadShop gate the collect and details actions, so those do nothing until the
 * header loads. The click methods open the shop's promotions, details, categories, product lists
 * and in-shop search, dial the shop's phone, or return home.
 */
package com.valtetor.shop.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.*;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.valtetor.shop.R;
import com.valtetor.shop.activity.promotion.PromotionListActivity_;
import com.valtetor.shop.activity.seting.CoverTypeActivity;
import com.valtetor.shop.adapter.ShopMainGridViewAdapter;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.AndroidStorage;
import com.valtetor.shop.entity.ProMapVO;
import com.valtetor.shop.entity.Product;
import com.valtetor.shop.entity.Shop;
import com.valtetor.shop.entity.ShopBase;
import com.valtetor.shop.net.HttpUtil;
import com.valtetor.shop.util.NumberFormatUtil;

import org.apache.http.Header;

import java.util.List;

/**
 * 店铺首页：店铺信息、热销和人气前三、店铺商品，以及收藏、电话、详情、分类、促销和店内搜索入口。
 */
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

    /**
     * Every request and every screen launched from here uses this code.
     */
    String shopCode;
    Shop shop;
    /**
     * Null until loadShop succeeds; collecting and opening details return early while it is null.
     */
    ShopBase shopBase;
    ShopMainGridViewAdapter adapter;
    /**
     * Shared image options: img_load stands in while loading, for an empty URI and on failure, and
     * images are cached in memory and on disc. showImage applies them only to network images.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showStubImage(R.drawable.img_load)
            .showImageForEmptyUri(R.drawable.img_load).showImageOnFail(R.drawable.img_load)
            .cacheInMemory(true).cacheOnDisc(true).build();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // initData runs inside setContentView, so shopCode is read first.
        shopCode = getIntent().getStringExtra("shopCode");
        setContentView(R.layout.activity_shop_main);
    }

    void onClickActivity() {
        PromotionListActivity_.intent(this).shopCode(shopCode).start();
    }

    void shopMsgClick() {
        if (shopBase == null) {
            return;
        }
        Intent intent = new Intent(this, ShopMsgActivity.class);
        intent.putExtra("shopBase", shopBase);
        intent.putExtra("shop", shop);
        // getShiMing is unboxed with intValue, so it needs a value; shop is set from the same
        // response that set shopBase.
        intent.putExtra("shiMing", shop.getShiMing().intValue());
        startActivity(intent);
    }

    void mRlBackClick() {
        finish();
    }

    void mRlPhoneBtnClick() {
        // A null or empty mobile number shows a long toast instead of calling. ACTION_CALL places
        // the call directly rather than opening the dialer, which requires the CALL_PHONE
        // permission.
        if (shop != null && shop.getMobile() != null && !"".equals(shop.getMobile())) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shop.getMobile())));
        } else {
            Toast.makeText(this, "店主还没有填写联系电话", Toast.LENGTH_LONG).show();
        }
    }

    void mTvCollectClick() {
        if (shopBase == null) {
            return;
        }
        // The collection state is whether local storage holds a shop entry for shopCode. Example:
        // if collected, the entry is deleted and the label reverts; otherwise it is saved with the
        // name and logo from shopBase.
        if (AndroidStorage.getShop(shopCode) != null) {
            AndroidStorage.deleteShop(shopCode);
            Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
        } else {
            AndroidStorage.saveShopItem(shopCode, shopBase.getShopName(), shopBase.getShopLogo());
            Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
        }
        showCollectState();
        // Sends the same collectChange broadcast as the product screen does after collecting.
        sendBroadcast(new Intent("collectChange"));
    }

    void hotViewClick() {
        // This and onclickProList open the same product list screen; they differ only in the isHot
        // extra.
        Intent intent = new Intent(this, ProListActivity.class);
        intent.putExtra("shopCode", shopCode);
        intent.putExtra("isHot", true);
        startActivity(intent);
    }

    void proCoverTypeClick() {
        Intent intent = new Intent(this, CoverTypeActivity.class);
        intent.putExtra("shopCode", shopCode);
        startActivity(intent);
    }

    void mRlTabSellClick() {
        showTab(true);
    }

    void onclickProList() {
        Intent intent = new Intent(this, ProListActivity.class);
        intent.putExtra("shopCode", shopCode);
        startActivity(intent);
    }

    void mRlHomeClick() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes every activity above an existing MainActivity in the task. Finishing
        // this one as well ensures the shop screen does not stay behind.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    void searchShopClick() {
        ShopIndexSearchActivity_.intent(this).extra("shopCode", shopCode).start();
    }

    void mRlTabCollectClick() {
        showTab(false);
    }

    /**
     * The view fields must already be assigned here, because the first steps set text and an
     * adapter on them.
     */
    void initData() {
        showCollectState();
        showTab(true);
        // The grid adapter is created empty before any request, so the grid load at the end always
        // has an adapter to add to.
        adapter = new ShopMainGridViewAdapter(this, null, options);
        mInnerGridView.setAdapter(adapter);
        loadShop();
        // isHot true with orderType -1 fills the top row with the shop's first three hot products.
        loadProList(true, -1, 3, new ImageView[]{shop_top_one, shop_top_two, shop_top_three},
                new TextView[]{shop_top_one_sale_price, shop_top_two_sale_price, shop_top_three_sale_price});
        // orderType 1 sorts by popularity, most liked first.
        loadProList(false, 1, 3, new ImageView[]{info_one_image, info_two_image, info_three_image},
                new TextView[]{info_one_price, info_two_price, info_three_price});
        // No target views are passed, so these ten products go into the grid adapter.
        loadProList(false, -1, 10, null, null);
    }

    void showCollectState() {
        mTvCollect.setText(AndroidStorage.getShop(shopCode) == null ? "收藏" : "已收藏");
    }

    /**
     * true shows the sell content with its underline and orange label and hides the collect side;
     * false mirrors that. The underlines use INVISIBLE, so they keep their space and the tab row
     * does not shift.
     */
    void showTab(boolean sell) {
        mLlSellContent.setVisibility(sell ? View.VISIBLE : View.GONE);
        mLlCollectContent.setVisibility(sell ? View.GONE : View.VISIBLE);
        mRlTabSellLine.setVisibility(sell ? View.VISIBLE : View.INVISIBLE);
        mRlTabCollectLine.setVisibility(sell ? View.INVISIBLE : View.VISIBLE);
        mTvTabSell.setTextColor(sell ? 0xFFFF6600 : 0xFF666666);
        mTvTabCollect.setTextColor(sell ? 0xFF666666 : 0xFFFF6600);
    }

    void loadShop() {
        RequestParams params = new RequestParams();
        params.put("shopCode", shopCode);
        HttpUtil.getClient().post("http://shop.example/dynamic/findShopMainMsg.htm", params,
                new BaseJsonHttpResponseHandler<ProMapVO>() {
                    @Override
                    protected ProMapVO parseResponse(String rawJson, boolean isFailure) {
                        return AppContext.getGson().fromJson(rawJson, ProMapVO.class);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String rawJson, ProMapVO vo) {
                        // A missing response or shopBase leaves shop and shopBase null, so
                        // collecting and details stay no-ops.
                        if (vo == null || vo.getShopBase() == null) {
                            Toast.makeText(ShopMainActivity.this, "没有找到该店铺", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        shop = vo.getShop();
                        shopBase = vo.getShopBase();
                        shop_name.setText(shopBase.getShopName());
                        shop_slogan.setText(shopBase.getSlogan());
                        // The logo's image name gets a fixed suffix appended, while the background
                        // uses its name unchanged; each has its own fallback drawable.
                        showImage(shopBase.getShopLogo(), "@80-1ci.png", shop_logo, R.drawable.head_def);
                        showImage(shopBase.getShopBackground(), "", shop_background, R.drawable.shop_msg_cenger);
                        shop_pro_num.setText(String.valueOf(shop.getProNum()));
                        shop_collect_num.setText(String.valueOf(shop.getCollectNum()));
                        shop_hot_num.setText(String.valueOf(shop.getHotNum()));
                        shop_activity_num.setText(String.valueOf(shop.getActivityNum()));
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                            String rawJson, ProMapVO vo) {
                        Toast.makeText(ShopMainActivity.this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Loads the first products of this shop; with views given it fills those image/price pairs,
     * otherwise the grid.
     */
    void loadProList(Boolean isHot, Integer orderType, int number, final ImageView[] images,
            final TextView[] prices) {
        RequestParams params = new RequestParams();
        // Always the first page: start 0, as many items as number asks for, sorted descending by
        // orderType.
        params.put("start", 0);
        params.put("number", number);
        params.put("shopCode", shopCode);
        params.put("isHot", isHot);
        params.put("orderType", orderType);
        params.put("orderStr", "desc");
        HttpUtil.getClient().post("http://shop.example/dynamic/findProList.htm", params,
                new BaseJsonHttpResponseHandler<List<Product>>() {
                    @Override
                    protected List<Product> parseResponse(String rawJson, boolean isFailure) {
                        return AppContext.getGson().fromJson(rawJson, new TypeToken<List<Product>>() {
                        }.getType());
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String rawJson, List<Product> list) {
                        // Without target views the whole list goes to the grid adapter, null
                        // included.
                        if (images == null) {
                            adapter.add(list);
                            return;
                        }
                        // Fills as many image/price pairs as both the list and the slots allow.
                        // Example: 2 products for 3 slots fill two, and the third keeps what the
                        // layout gave it. A null list fills nothing.
                        for (int i = 0; list != null && i < list.size() && i < images.length; i++) {
                            Product product = list.get(i);
                            showImage(product.getCoverBigImage(), "", images[i], R.drawable.img_load);
                            // A missing or zero sale price falls back to the list price, as on the
                            // product screen.
                            Double price = product.getSalePrice() == null || product.getSalePrice() == 0
                                    ? product.getProductPrice() : product.getSalePrice();
                            prices[i].setText(getString(R.string.text_money_symbol)
                                    + NumberFormatUtil.conventToString(price));
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                            String rawJson, List<Product> list) {
                        // Each request reports its own failure, so a dead network can show up to
                        // four toasts when the screen opens.
                        Toast.makeText(ShopMainActivity.this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    void showImage(String name, String suffix, ImageView view, int defaultImage) {
        if (name != null && !"".equals(name)) {
            AppContext.getImageLoader().displayImage("http://img.shop.example/" + name + suffix, view, options);
        } else {
            AppContext.getImageLoader().displayImage("drawable://" + defaultImage, view);
        }
    }

}
