/*
 * Runs a paged product search limited to one shop, whose code must arrive in the launching
 * intent's shopCode extra. searchBtnChecked and the pull-down handler restart at offset 0, while
 * the pull-up handler advances page and requests the next batch of 10, and all three go through
 * getData. The response handler uses the request's start to choose between showing a no-results
 * panel, loading a first batch or adding a later one, and sets the pull mode from the batch size.
 * The field page is shared by the handlers and rolled back when a load-more request fails.
 */
package com.valtetor.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.valtetor.shop.R;
import com.valtetor.shop.adapter.SearchProductAdapter;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.Product;
import com.valtetor.shop.net.HttpUtil;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;

/**
 * 
 * 店铺内搜索
 * 
 */
public class ShopIndexSearchActivity extends BaseActivity {
	ProgressBar mPbLoadingBar;
	PullToRefreshListView mPlvList;

	LinearLayout no_search_view;

	RelativeLayout search_head_view;
	EditText search_box;
	TextView btn_search;

	List<Product> list;

	SearchProductAdapter productAdapter;

	public static final int PULL_UP_ONLY = 0;
	public static final int PULL_DOWN_ONLY = 1;
	public static final int PULL_BOTH = 2;
	public static final int PULL_Null = -1;

	int page = 0;

	private String shopCode; // 店铺标识

	private String queryStr = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.open_select_shop);
		getWindow().setBackgroundDrawable(null);
		setOnRefreshListener(mPlvRefleshListener);
		Intent i = getIntent();
		// init, which builds the adapter and sets it on the list, runs only when the extra is
		// present; otherwise the screen is left as inflated.
		if (i.hasExtra("shopCode")) {
			shopCode = i.getExtras().getString("shopCode");
			init();
		} else {
			Log.e("error", "no shopCode....");
		}

	}

	void init() {
		search_box.requestFocus();
		// Pulling stays disabled until a search returns at least 10 rows.
		setPullMode(PULL_Null);
		setProgressBarVisible(false);
		// list has not been assigned at this point, so the adapter starts without data.
		productAdapter = new SearchProductAdapter(ShopIndexSearchActivity.this, list);
		mPlvList.setAdapter(productAdapter);
	}

	void backClick() {
		finish();
	}

	// 店铺内点击查询
	void searchBtnChecked() {
		queryStr = search_box.getText().toString().trim();
		if (!"".equals(queryStr)) {
			setProgressBarVisible(true);
			page = 0;
			getData(0, 10);
		}
	}

	// 查询数据。start 为起始位置，number 为查询条数；start 为 0 时重新加载，否则追加数据
	final void getData(final Integer start, Integer number) {
		mPlvList.setRefreshing(true);
		RequestParams params = new RequestParams();
		params.put("start", start);
		params.put("number", number);
		// shopCode restricts the query to the shop passed in the intent; start and number are the
		// row offset and the batch size.
		params.put("query", queryStr);
		params.put("shopCode", shopCode);
		String url = "http://shop-api.example/dynamic/shopIndexSearch.htm";
		HttpUtil.getClient().post(url, params,
				new BaseJsonHttpResponseHandler<List<Product>>() {
					@Override
					protected List<Product> parseResponse(
							String responseBody, boolean isFailure) {
						// A TypeToken is needed because a class literal cannot carry the
						// List<Product> element type for Gson.
						Type type = new TypeToken<List<Product>>() {
						}.getType();

						return AppContext.getGson().fromJson(responseBody, type);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String response,
							List<Product> productList) {
						Toast.makeText(ShopIndexSearchActivity.this, "网络错误，请稍后再试",
								Toast.LENGTH_SHORT).show();
						setProgressBarVisible(false);
						onRefreshComplete();
						// Only load-more requests have a start above 0, so a failed one, e.g.
						// start 30 at page 3, moves page back to 2, and the next pull-up asks for
						// offset 30 again.
						if (start > 0) page--;
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String responseBody, List<Product> productList) {
						setProgressBarVisible(false);
						onRefreshComplete();
						Log.e("list size", "--------->" + productList.size());
						
						// The branch is chosen by start, captured from getData's parameter, not by
						// page: 0 means a fresh search and anything else a load-more request.
						if (start == 0) {
							//重新加载的情况
							if (productList.size() == 0) {
								Toast.makeText(ShopIndexSearchActivity.this,
										"没有查询到结果", Toast.LENGTH_SHORT).show();
								mPlvList.setVisibility(View.GONE);
								no_search_view.setVisibility(View.VISIBLE);
								setPullMode(PULL_Null);
								// Returning here skips the end of the method, so the list stays
								// hidden and no_search_view stays visible.
								return;
							} else {
								productAdapter.add(productList);
							}
						} else {
							//加载更多的情况
							productAdapter.update(productList);
						}
						
						//无论是否查询到多少项结果，当其小于10的时候表示没有更多数据，上拉按钮失效
						if (productList.size() < 10) {
							// A batch under 10, e.g. 4 rows, disables both pull directions, which
							// also removes pull-down until the next button search.
							setPullMode(PULL_Null);
						} else {
							setPullMode(PULL_BOTH);
						}
						
						//根据查询结果，显示/隐藏相对应主控件
						mPlvList.setVisibility(View.VISIBLE);
						no_search_view.setVisibility(View.GONE);
					}
				});
	}

	// 刷新
	private OnRefreshListener2<ListView> mPlvRefleshListener = new OnRefreshListener2<ListView>() {
		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			refreshView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
			page = 0;
			// page is reset before getData, so the offset sent is 0 and the response takes the
			// start == 0 path.
			setProgressBarVisible(true);
			mPlvList.setRefreshing();
			getData(page, 10);
		};

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			refreshView.getLoadingLayoutProxy(false, true).setPullLabel("上拉查看更多");
			refreshView.getLoadingLayoutProxy(false, true).setReleaseLabel("放开以加载");
			// Page 1 requests start 10.
			page++;
			setProgressBarVisible(true);
			mPlvList.setRefreshing();
			getData(page * 10, 10);
		}

	};

	public void onRefreshComplete() {
		// Completes only an active refresh, so both response handlers can call it whether or not
		// one is showing.
		if (mPlvList.isRefreshing()) {
			mPlvList.onRefreshComplete();
		}
	}

	public void setOnRefreshListener(OnRefreshListener<ListView> listener) {
		mPlvList.setOnRefreshListener(listener);
	}

	public void setOnRefreshListener(OnRefreshListener2<ListView> listener) {
		mPlvList.setOnRefreshListener(listener);
	}

	public void setProgressBarVisible(boolean visible) {
		mPbLoadingBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setPullMode(int mode) {
		// Values other than the four constants fall through to default and leave the mode
		// unchanged.
		switch (mode) {
		case PULL_DOWN_ONLY:
			mPlvList.setMode(Mode.PULL_FROM_END);
			break;
		case PULL_UP_ONLY:
			mPlvList.setMode(Mode.PULL_FROM_START);
			break;
		case PULL_Null:
			mPlvList.setMode(Mode.DISABLED);
			break;
		case PULL_BOTH:
			mPlvList.setMode(Mode.BOTH);
			break;
		default:
			break;
		}
	}
}
