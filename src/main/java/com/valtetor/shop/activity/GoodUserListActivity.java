/*
 * Lists the users who liked one product. onCreate binds an adapter to the list first, then posts
 * the product code taken from the launching intent. The response is parsed into ClientUserBase
 * objects and handed to the adapter. The progress bar is hidden whether the request succeeds or
 * fails, and the back control simply finishes the screen.
 */
package com.valtetor.shop.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.valtetor.shop.R;
import com.valtetor.shop.adapter.GoodUserListAdapter;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.constant.ConstantLQH;
import com.valtetor.shop.entity.ClientUserBase;
import com.valtetor.shop.net.HttpUtil;

import org.apache.http.Header;

import java.util.List;

/**
 * 赞过这件商品的人：头像、昵称和签名；点头像看大图。
 */
public class GoodUserListActivity extends Activity {
    ListView listView;
    ProgressBar good_pb_loadingbar;
    GoodUserListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The no-title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_good_user_list);
        listView = (ListView) findViewById(R.id.fragment_simple_list_lv);
        good_pb_loadingbar = (ProgressBar) findViewById(R.id.good_pb_loadingbar);
        findViewById(R.id.action_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new GoodUserListAdapter(this);
        listView.setAdapter(adapter);
        RequestParams params = new RequestParams();
        // The product code comes from the intent extra, such as the one ProductDetailActivity puts
        // in; if the extra is absent, null is sent.
        params.put("productCode", getIntent().getStringExtra("productCode"));
        HttpUtil.getClient().post(ConstantLQH.goodUserListUrl, params,
                new BaseJsonHttpResponseHandler<List<ClientUserBase>>() {
                    @Override
                    protected List<ClientUserBase> parseResponse(String rawJson, boolean isFailure) {
                        // An anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds ClientUserBase objects rather than plain maps.
                        return AppContext.getGson().fromJson(rawJson, new TypeToken<List<ClientUserBase>>() {
                        }.getType());
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String rawJson, List<ClientUserBase> list) {
                        good_pb_loadingbar.setVisibility(View.GONE);
                        // The parsed list replaces the adapter's data, and notifyDataSetChanged
                        // makes the list view redraw with it.
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                            String rawJson, List<ClientUserBase> list) {
                        // Hiding the bar on failure as well keeps the spinner from running forever
                        // after a failed request.
                        good_pb_loadingbar.setVisibility(View.GONE);
                        Toast.makeText(GoodUserListActivity.this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
