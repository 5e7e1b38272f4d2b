/*
 * Shows one product and lets the user collect it locally, like or unlike it on the server, and
 * open the shop, the likers list and the comments. onCreate reads productCode and shopCode from
 * the intent, then fires two independent requests: one fills the product fields and stores the
 * Product, the other fills the likers grid. The like state isGood is derived by showGoodState from
 * whether the logged-in user is in that grid. It is recomputed after the likers load, after a like
 * or unlike succeeds, and on every resume. Collecting needs the Product to be loaded; liking needs
 * a logged-in user.
 */
package com.valtetor.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.valtetor.shop.R;
import com.valtetor.shop.adapter.ProductMsgGoodAdapter;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.constant.ConstantLQH;
import com.valtetor.shop.entity.AndroidStorage;
import com.valtetor.shop.entity.ClientUserBase;
import com.valtetor.shop.entity.MsgVo.Message;
import com.valtetor.shop.entity.Product;
import com.valtetor.shop.net.HttpUtil;
import com.valtetor.shop.util.NumberFormatUtil;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情：名称、图片、价格和所属店铺，收藏、点赞和赞过的人，以及商品评论入口。
 */
public class ProductDetailActivity extends Activity implements View.OnClickListener {
    ImageView pro_image_view;
    TextView product_name;
    TextView product_price;
    TextView product_news_price;
    TextView product_detail_shop;
    TextView product_collect_title;
    TextView give_good_text;
    TextView good_user_num;
    GridView good_view;

    String productCode;
    /**
     * Starts as the intent extra and is replaced by the product's own shop code once the detail
     * loads.
     */
    String shopCode;
    /**
     * Null until loadProduct succeeds; collectClick ignores taps while it is null.
     */
    Product product;
    ProductMsgGoodAdapter goodAdapter;
    /**
     * Cached result of showGoodState; goodClick reads it to choose between liking and unliking.
     */
    boolean isGood;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_product_detail);
        productCode = getIntent().getStringExtra("productCode");
        shopCode = getIntent().getStringExtra("shopCode");
        pro_image_view = (ImageView) findViewById(R.id.pro_image_view);
        product_name = (TextView) findViewById(R.id.product_name);
        product_price = (TextView) findViewById(R.id.product_price);
        product_news_price = (TextView) findViewById(R.id.product_news_price);
        product_detail_shop = (TextView) findViewById(R.id.product_detail_shop);
        product_collect_title = (TextView) findViewById(R.id.product_collect_title);
        give_good_text = (TextView) findViewById(R.id.give_good_text);
        good_user_num = (TextView) findViewById(R.id.good_user_num);
        good_view = (GridView) findViewById(R.id.good_view);
        // One listener serves all six clickable views, and onClick dispatches by view id.
        for (int id : new int[]{R.id.product_head_back, R.id.product_detail_shop, R.id.product_collect,
                R.id.give_good_btn, R.id.good_freame_layout, R.id.product_comments}) {
            findViewById(id).setOnClickListener(this);
        }
        goodAdapter = new ProductMsgGoodAdapter(this, new ArrayList<ClientUserBase>());
        good_view.setAdapter(goodAdapter);
        // Tapping any liker avatar opens the full likers list, the same as tapping the frame
        // around the grid.
        good_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                goodUserListClick();
            }
        });
        // The collected label depends only on local storage, so it can be set before any request
        // returns.
        showCollectState();
        // The two loads run concurrently and may finish in either order; neither relies on the
        // other's result.
        loadProduct();
        loadGoodUsers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the login screen, the like button follows the user now logged in.
        showGoodState();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.product_head_back:
            finish();
            break;
        case R.id.product_detail_shop:
            // Uses shopCode as it stands when tapped: the intent value before the detail loads,
            // the product's own afterwards.
            ShopMainActivity_.intent(this).extra("shopCode", shopCode).start();
            break;
        case R.id.product_collect:
            collectClick();
            break;
        case R.id.give_good_btn:
            goodClick();
            break;
        case R.id.good_freame_layout:
            goodUserListClick();
            break;
        case R.id.product_comments:
            UserCommentActivity_.intent(this).extra("productCode", productCode).extra("shopCode", shopCode).start();
            break;
        }
    }

    void goodUserListClick() {
        Intent intent = new Intent(this, GoodUserListActivity.class);
        intent.putExtra("productCode", productCode);
        startActivity(intent);
    }

    void collectClick() {
        if (product == null) {
            return;
        }
        // Example: if the product is already collected, its entry is deleted and the label
        // reverts. Otherwise it is saved with the name, list price and cover image of the loaded
        // Product.
        if (AndroidStorage.userIsCollectProduct(productCode)) {
            AndroidStorage.delete(productCode);
            Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
        } else {
            AndroidStorage.saveItem(shopCode, productCode, product.getProductName(), product.getProductPrice(),
                    product.getCoverBigImage());
            Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
        }
        showCollectState();
        // Broadcasting the collectChange action tells any registered receiver that the local
        // collection changed.
        sendBroadcast(new Intent("collectChange"));
    }

    void showCollectState() {
        product_collect_title.setText(AndroidStorage.userIsCollectProduct(productCode) ? "已收藏" : "收藏");
    }

    void goodClick() {
        final ClientUserBase user = AppContext.getUserBase();
        // Without a logged-in user the login screen opens; on return, onResume refreshes the
        // button for whoever is now logged in.
        if (user == null) {
            Toast.makeText(this, "您还没有登录，请先登录再点赞", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Captured at tap time, so the handler adds or removes according to the request actually
        // sent, even if isGood is recomputed in between.
        final boolean cancel = isGood;
        RequestParams params = new RequestParams();
        params.put("productCode", productCode);
        params.put("userCode", user.getUserCode());
        // cancel selects the unlike endpoint, otherwise the like endpoint; both receive the same
        // productCode and userCode.
        HttpUtil.getClient().post("http://shop.example/dynamic/" + (cancel ? "cancelProductGood.htm" : "giveProductGood.htm"),
                params, new BaseJsonHttpResponseHandler<Message>() {
                    @Override
                    protected Message parseResponse(String rawJson, boolean isFailure) {
                        return AppContext.getGson().fromJson(rawJson, Message.class);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String rawJson, Message msg) {
                        // A body that parses to null is ignored without any toast.
                        if (msg == null) {
                            return;
                        }
                        if (msg.isSuccess()) {
                            if (cancel) {
                                // The grid is updated locally instead of reloading the likers from
                                // the server.
                                goodAdapter.removeGood(user);
                            } else {
                                goodAdapter.addGood(user);
                            }
                            showGoodState();
                        }
                        // The server's message is shown whether or not the action succeeded.
                        Toast.makeText(ProductDetailActivity.this, msg.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                            String rawJson, Message msg) {
                        Toast.makeText(ProductDetailActivity.this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** The button reads "已赞" when the logged-in user is among the likers shown. */
    void showGoodState() {
        ClientUserBase user = AppContext.getUserBase();
        isGood = false;
        // The user != null test is part of the loop condition, so with nobody logged in the loop
        // never runs and isGood stays false. Example: with 3 likers where the second matches,
        // isGood becomes true and the count reads "3人赞过".
        for (int i = 0; user != null && i < goodAdapter.getCount(); i++) {
            isGood |= user.getUserCode().equals(goodAdapter.getItem(i).getUserCode());
        }
        give_good_text.setText(isGood ? "已赞" : "赞");
        good_user_num.setText(goodAdapter.getCount() + "人赞过");
    }

    void loadProduct() {
        RequestParams params = new RequestParams();
        params.put("productCode", productCode);
        HttpUtil.getClient().post("http://shop.example/dynamic/findProductDetail.htm", params,
                new BaseJsonHttpResponseHandler<Product>() {
                    @Override
                    protected Product parseResponse(String rawJson, boolean isFailure) {
                        return AppContext.getGson().fromJson(rawJson, Product.class);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String rawJson, Product response) {
                        // A null body is treated as "not found"; product stays null, so collecting
                        // stays disabled.
                        if (response == null) {
                            Toast.makeText(ProductDetailActivity.this, "没有找到该商品", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        product = response;
                        // Overwrites the intent's shopCode, so the shop link, comments and
                        // collecting use the product's actual shop.
                        shopCode = product.getShopCode();
                        product_name.setText(product.getProductName());
                        AppContext.getImageLoader().displayImage("http://img.shop.example/" + product.getCoverBigImage(),
                                pro_image_view);
                        // Example: a salePrice of null or 0 with productPrice 59 shows 59 as the
                        // current price; a salePrice of 45 shows 45, while the list-price label
                        // below still shows 59.
                        Double price = product.getSalePrice() == null || product.getSalePrice() == 0
                                ? product.getProductPrice() : product.getSalePrice();
                        product_news_price.setText(getString(R.string.text_money_symbol)
                                + NumberFormatUtil.conventToString(price));
                        product_price.setText(getString(R.string.text_money_symbol)
                                + NumberFormatUtil.conventToString(product.getProductPrice()));
                        product_detail_shop.setText(product.getShopName());
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                            String rawJson, Product response) {
                        // Both loads report failure separately, so a dead network shows two toasts
                        // here.
                        Toast.makeText(ProductDetailActivity.this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    void loadGoodUsers() {
        RequestParams params = new RequestParams();
        params.put("productCode", productCode);
        HttpUtil.getClient().post(ConstantLQH.goodUserListUrl, params,
                new BaseJsonHttpResponseHandler<List<ClientUserBase>>() {
                    @Override
                    protected List<ClientUserBase> parseResponse(String rawJson, boolean isFailure) {
                        return AppContext.getGson().fromJson(rawJson, new TypeToken<List<ClientUserBase>>() {
                        }.getType());
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String rawJson, List<ClientUserBase> list) {
                        // A null list leaves the grid empty, but showGoodState still runs, so the
                        // counter shows zero likers.
                        if (list != null) {
                            // add is called once per screen, on the empty list the adapter was
                            // built with in onCreate.
                            goodAdapter.add(list);
                        }
                        showGoodState();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                            String rawJson, List<ClientUserBase> list) {
                        Toast.makeText(ProductDetailActivity.this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
