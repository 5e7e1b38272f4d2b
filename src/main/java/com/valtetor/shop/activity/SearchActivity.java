/*
 * Drives a search screen that switches between a local history list and a paged list of remote
 * results for products or shops. onCreate binds the layout and registers the pull listener, then
 * init, initHistoryList and initPop prepare the adapters, the history view and the type popup, in
 * that order. A search goes through commitSearch, which first records the query with saveHistory
 * and then posts it with an offset and a count. The response handler fills the product or shop
 * adapter according to searchType and sets the pull mode from the batch size. The fields page,
 * searchQuery and searchType are shared state read by the request builder, the response handler
 * and the pull listeners.
 */
package com.valtetor.shop.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.activeandroid.query.Select;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.valtetor.shop.R;
import com.valtetor.shop.adapter.SearchHistoryAdapter;
import com.valtetor.shop.adapter.SearchProductAdapter;
import com.valtetor.shop.adapter.SearchShopAdapter;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.Product;
import com.valtetor.shop.entity.SearchEntity;
import com.valtetor.shop.entity.SearchHistory;
import com.valtetor.shop.entity.ShopBase;
import com.valtetor.shop.net.HttpUtil;

import java.util.List;

import org.apache.http.Header;

/**
 * 
 * 历史搜索记录。分为商品和店铺，没有搜索的时候，默认显示10条相对应的记录。
 * 历史记录最多保存10条，超出时删除最早的一条
 * 
 */
public class SearchActivity extends BaseActivity {
	Button search_btn;
	/**
	 * Views are bound by SearchActivity_ when setContentView runs, so they can only be used after
	 * that call.
	 */
	RelativeLayout shop_main_head_back;// 返回

	/**
	 * Both type rows belong to the popup layout rather than the activity layout, so initPop looks
	 * them up from popupView.
	 */
	LinearLayout search_by_pro;// 按商品搜索
	LinearLayout search_by_shop;// 按店铺搜索
	public Button search_type_btn; // 搜索类型按钮
	public EditText shop_main_search_box;

	PullToRefreshListView mPlvList;
	ProgressBar mPbLoadingBar;

	ListView history_view;

	LinearLayout show_msg;
	TextView showText;
	ImageView showImg;
	LayoutInflater inflater;
	/**
	 * Values accepted by setPullMode; any other int leaves the list's mode as it is.
	 */
	public static final int PULL_UP_ONLY = 0;
	public static final int PULL_DOWN_ONLY = 1;
	public static final int PULL_BOTH = 2;
	public static final int PULL_NULL = -1;
	
	SearchHistoryAdapter historyAdapter = null;
	SearchProductAdapter productAdapter = null;
	SearchShopAdapter shopAdapter = null;

	// 当前加载到的页数
	int page = 0;

	// 判断查找类型，这里默认为查找商品
	public int searchType = 0;

	/**
	 * Holds only the last batch returned, not an accumulated list: each response replaces it, and
	 * searchChange only checks whether it is non-empty.
	 */
	List<Product> proList;
	List<ShopBase> shopList;
	// 历史记录
	List<SearchHistory> historyList;

	PopupWindow pop; // 搜索类型弹出框

	/**
	 * Trimmed box text, refreshed by searchChange, changeSearch and backSearchQuery; commitSearch
	 * and saveHistory send and store whatever it holds when they are called.
	 */
	public String searchQuery; // 搜索字符串

	RelativeLayout search_context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 强制竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_search);
		// setContentView above has bound mPlvList, so the listener can be registered now.
		setOnRefreshListener(mPlvRefleshListener);
		getWindow().setBackgroundDrawable(null);
		// init shows the progress bar and initHistoryList, which runs next, hides it again, so the
		// bar is not visible when onCreate returns.
		init();
		initHistoryList(); 
		initPop();
	};

	/**
	 * initial search adapters
	 */
	private void init() {
		inflater = LayoutInflater.from(SearchActivity.this);
		// Both result adapters start with no data; each response fills one of them and sets it on
		// mPlvList.
		productAdapter = new SearchProductAdapter(SearchActivity.this, null);
		shopAdapter = new SearchShopAdapter(SearchActivity.this, null);
		setProgressBarVisible(true);
	}

	/**
	 * 取出历史记录，并显示在界面上。如果查找的key不为空，则显示包含该关键字的记录，
	 * 否则显示最近的搜索记录
	 * 
	 * @param key
	 */
	private void searchAllHistoryData(String key) {
		// A null or empty key lists the ten newest entries; otherwise the LIKE pattern matches the
		// key anywhere in searchKey, e.g. key "tea" matches both "green tea" and "teapot".
		if (key != null && !"".equals(key)) {
			historyList = new Select().from(SearchHistory.class)
					.where("searchKey like ?", "%"+key+"%")
					.orderBy("createDate desc").limit(10).execute();
		} else {
			historyList = new Select().from(SearchHistory.class)
					.orderBy("createDate desc").limit(10).execute();
		}
		// The adapter comes from initHistoryList; if that method's query threw, its catch built an
		// empty one, so this stays non-null.
		historyAdapter.historyList = historyList;
		history_view.setAdapter(historyAdapter);
		historyAdapter.notifyDataSetChanged();
	}

	/**
	 * 当检索不到结果时候，显示该方法
	 */
	final void showSearchNullView() {
		// Disables pulling in both directions, so an empty result cannot trigger a load-more
		// request.
		setPullMode(PULL_NULL);
		Log.e("result", "is null");
		show_msg.setVisibility(View.VISIBLE);
		mPlvList.setVisibility(View.GONE);
		showText.setText("没有查询到结果");
	}

	/**
	 * 输入框内容变化时调用。已有结果且关键字为空时显示结果列表，
	 * 否则显示与关键字相匹配的历史记录
	 */
	void searchChange() {
		searchQuery = shop_main_search_box.getText().toString().trim();
		show_msg.setVisibility(View.GONE);
		// Results count as present when the last product or shop batch is non-empty; then an empty
		// box brings the result list back, e.g. clearing the box after a search shows the results
		// again, while any typed text switches to matching history.
		if ((proList != null && proList.size() > 0)
				|| (shopList != null && shopList.size() > 0)) {
			if (searchQuery == null || "".equals(searchQuery)) {
				mPlvList.setVisibility(View.VISIBLE);
				history_view.setVisibility(View.GONE);
			} else {
				history_view.setVisibility(View.VISIBLE);
				mPlvList.setVisibility(View.GONE);
			}
		} else {
			history_view.setVisibility(View.VISIBLE);
			mPlvList.setVisibility(View.GONE);
		}
		// Runs in every branch, so the history list is always filtered by the current text, even
		// while it is hidden.
		searchAllHistoryData(searchQuery);
	}

	/**
	 * 主要用于返回上一页的方法回调
	 */
	void back() {
		finish();
	}

	/**
	 * 初始化历史记录，该方法在打开搜索页面的时候使用
	 */
	void initHistoryList() {
		setProgressBarVisible(false);
		mPlvList.setVisibility(View.GONE);
		// Any exception from the history query lands in the catch, which shows the same empty
		// message as a table with no rows.
		try {
			historyList = new Select().from(SearchHistory.class)
					.orderBy("createDate desc").limit(10).execute();
			historyAdapter = new SearchHistoryAdapter(SearchActivity.this, historyList);
			if (historyList != null && historyList.size() != 0) {
				history_view.setVisibility(View.VISIBLE);
				show_msg.setVisibility(View.GONE);
				history_view.setAdapter(historyAdapter);
				historyAdapter.notifyDataSetChanged();
			} else {
				showText.setText("还没有搜索记录");
				show_msg.setVisibility(View.VISIBLE);
				history_view.setVisibility(View.GONE);
				Log.e("result", "the history is null");
			}
		} catch (Exception ex) {
			Log.e("error!!!", "the SearchHistory table is not exists");
			historyAdapter = new SearchHistoryAdapter(SearchActivity.this, null);
			showText.setText("还没有搜索记录");
			show_msg.setVisibility(View.VISIBLE);
			history_view.setVisibility(View.GONE);
		}
	}

	/**
	 * 搜索对象控件,弹出框模式切换搜索
	 */
	void initPop() {
		View popupView = LayoutInflater.from(this).inflate(
				R.layout.search_type_items, null);
		// The popup is 120 by 107 dp converted to pixels with dip2px, and it is created
		// non-focusable, so the search box keeps input focus while it shows.
		pop = new PopupWindow(popupView, dip2px(this, 120),
				dip2px(this, 107), false);
		search_by_pro = (LinearLayout) popupView
				.findViewById(R.id.search_by_pro);
		search_by_shop = (LinearLayout) popupView
				.findViewById(R.id.search_by_shop);
		search_by_pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Switching type reruns the current text from page 0 through changeSearch, which
				// does nothing when the box is empty.
				searchType = 0;
				search_type_btn.setText("商品");
				shop_main_search_box.setHint("请输入商品名称");
				pop.dismiss();
				changeSearch();
			}
		});
		search_by_shop.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				searchType = 1;
				search_type_btn.setText("店铺");
				shop_main_search_box.setHint("请输入店铺名称");
				pop.dismiss();
				changeSearch();
			}
		});
		pop.setOutsideTouchable(true);
	}

	/**
	 * 提交搜索请求，并在列表中显示查询结果
	 */
	public void commitSearch(Integer start, Integer number) {
		// Every request, including pull-down and load-more, goes through saveHistory first;
		// repeating a query adds no row because of its duplicate check.
		saveHistory();// 保存历史记录
		// Pull modes are only adjusted in onSuccess.
		mPlvList.setRefreshing(true);
		history_view.setVisibility(View.GONE);
		mPlvList.setVisibility(View.VISIBLE);
		RequestParams params = new RequestParams();
		// searchType 0 asks for products and 1 for shops; start is a row offset and number is the
		// batch size, 10 at every call in this class.
		params.put("searchType", searchType);
		params.put("searchQuery", searchQuery);
		params.put("start", start);
		params.put("number", number);

		String url = "http://shop-api.example/dynamic/searchEntityList.htm";

		HttpUtil.getClient().post(url, params, new BaseJsonHttpResponseHandler<SearchEntity>() {
			@Override
			protected SearchEntity parseResponse(String responseBody,
					boolean isFailure) {
				return AppContext.getGson().fromJson(responseBody, SearchEntity.class);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, String response, SearchEntity obj) {
				setProgressBarVisible(false);
				onRefreshComplete();
				// Only load-more requests have a start above 0, e.g. a failed request for start 20
				// moves page from 2 back to 1, while a failed first page leaves page at 0.
				if (start > 0) page--;
				Toast.makeText(SearchActivity.this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String message, SearchEntity obj) {
				setProgressBarVisible(false);
				onRefreshComplete();
				// A null parsed body leaves the list and message views as they were, after the
				// progress bar and refresh state have been cleared above.
				if (obj != null) {
					Log.e("search", "success");
					if (searchType == 0) {
						Log.e("search", "product success");
						proList = obj.getProductList();
						if (proList != null) {
							// An empty batch counts as no results only on page 0; an empty later
							// page falls through, and its size below 10 disables further pulls.
							if (page == 0 && proList.size() == 0) {
								showSearchNullView();
							} else {
								if (page == 0) {
									// add is used for the first page and update for later ones,
									// and the adapter is set on the list again after every
									// response.
									productAdapter.add(obj.getProductList());
								} else {
									productAdapter.update(obj.getProductList());
								}
								show_msg.setVisibility(View.GONE);
								mPlvList.setAdapter(productAdapter);
								// Fewer than 10 rows is taken as the last page, e.g. 7 rows
								// disable pulling while exactly 10 rows keep both directions
								// enabled.
								if (proList.size() < 10) {
									setPullMode(PULL_NULL);
								} else {
									setPullMode(PULL_BOTH);
								}
								// Scrolls to page * 10, the offset this batch was requested at,
								// e.g. row 20 after loading page 2.
								mPlvList.getRefreshableView()
										.setSelection(page * 10);
							}
						} else {
							showSearchNullView();
						}
					} else {
						Log.e("search", "shop success");
						// The shop branch applies the same page-0, batch-size and scroll rules,
						// using shopAdapter.
						shopList = obj.getShopBaseList();
						if (shopList != null) {
							if (page == 0 && shopList.size() == 0) {
								showSearchNullView();
							} else {
								if (page == 0) {
									shopAdapter.add(shopList);
								} else {
									shopAdapter.update(shopList);
								}
								show_msg.setVisibility(View.GONE);
								mPlvList.setAdapter(shopAdapter);
								if (shopList.size() < 10) {
									setPullMode(PULL_NULL);
								} else {
									setPullMode(PULL_BOTH);
								}
								mPlvList.getRefreshableView()
										.setSelection(page * 10);
							}
						} else {
							showSearchNullView();
						}
					}
				}
			}
		});
	}

	void changeType() {
		// Toggles the type popup, anchoring it below search_type_btn when it opens.
		if (pop.isShowing()) {
			pop.dismiss();
		} else {
			pop.showAsDropDown(search_type_btn);
		}
	}

	void searchComment() {
		// backSearchQuery both validates and refreshes searchQuery, showing a toast and returning
		// null for an empty box, so only a non-empty query starts a first-page request.
		String searchQ = backSearchQuery();
		if (searchQ != null) {
			page = 0;
			commitSearch(0, 10);
		}
	}

	public void changeSearch() {
		searchQuery = shop_main_search_box.getText().toString().trim();
		// Unlike searchComment, this returns without a toast on an empty box; it runs from the
		// type popup's click handlers.
		if (!"".equals(searchQuery)) {
			page = 0;
			commitSearch(0, 10);
		}
	}

	@Override
	protected void onDestroy() {
		// The popup is dismissed before the activity is destroyed, so it is not left attached to
		// the closing window.
		pop.dismiss();
		super.onDestroy();
	}

	private OnRefreshListener2<ListView> mPlvRefleshListener = new OnRefreshListener2<ListView>() {
		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			refreshView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
			page = 0;
			// Pull-down restarts from offset 0, so its response takes the page-0 path with add and
			// the empty-result check.
			commitSearch(page, 10);
		};

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			refreshView.getLoadingLayoutProxy(false, true).setPullLabel("上拉查看更多");
			refreshView.getLoadingLayoutProxy(false, true).setReleaseLabel("放开以加载");
			// page is incremented before the request and rolled back if it fails.
			page++;
			commitSearch(page * 10, 10);
		}

	};

	public void onRefreshComplete() {
		// Completes only a refresh that is showing, so calling it when no refresh is active does
		// nothing.
		if (mPlvList.isRefreshing()) {
			mPlvList.onRefreshComplete();
		}
	}

	public void setOnRefreshListener(OnRefreshListener<ListView> listener) {
		mPlvList.setOnRefreshListener(listener);
	}

	/**
	 * mPlvRefleshListener's declared type selects this overload in onCreate, which receives both
	 * the pull-down and the pull-up callbacks.
	 */
	public void setOnRefreshListener(OnRefreshListener2<ListView> listener) {
		mPlvList.setOnRefreshListener(listener);
	}

	public void setProgressBarVisible(boolean visible) {
		mPbLoadingBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setPullMode(int mode) {
		// Maps the four int constants to the library's Mode; other values fall through to default
		// and leave the mode unchanged.
		switch (mode) {
		case PULL_DOWN_ONLY:
			mPlvList.setMode(Mode.PULL_FROM_END);
			break;
		case PULL_UP_ONLY:
			mPlvList.setMode(Mode.PULL_FROM_START);
			break;
		case PULL_NULL:
			mPlvList.setMode(Mode.DISABLED);
			break;
		case PULL_BOTH:
			mPlvList.setMode(Mode.BOTH);
			break;
		default:
			break;
		}
	}

	// 获得输入框内容
	public String backSearchQuery() {
		// Also stores the trimmed text in searchQuery, which commitSearch reads, so the returned
		// value and the field match.
		searchQuery = shop_main_search_box.getText().toString().trim();
		if ("".equals(searchQuery)) {
			Toast.makeText(SearchActivity.this, "请输入要查询的关键字", Toast.LENGTH_SHORT).show();
			return null;
		}
		
		return searchQuery;
	}

	/**
	 * 向历史记录中插入一条数据
	 */
	public void saveHistory() {
		// Duplicates are matched on both key and type, so the same text can be stored once as a
		// product search and once as a shop search; an existing row keeps its original createDate.
		Integer sameCount = new Select().from(SearchHistory.class)
				.where("searchKey=?", searchQuery)
				.and("searchType=?", searchType).count();
		//不存在相同的历史记录才往里面插数据
		if (sameCount == 0) {
			Integer count = new Select().from(SearchHistory.class).count();
			// One deletion per insert keeps the table at ten rows once it is full, e.g. 10 rows
			// become 9 after removing the oldest by ascending createDate, then 10 again after the
			// save.
			if(count >= 10) {
				SearchHistory oldest = new Select().from(SearchHistory.class)
						.orderBy("createDate").limit(1).executeSingle();
				oldest.delete();
			}
			SearchHistory history = new SearchHistory();
			history.searchKey = searchQuery;
			// The stored type label is the button's current text, as set by the popup handlers.
			history.searchTypeName = search_type_btn.getText().toString();
			history.searchType = searchType;
			history.createDate = System.currentTimeMillis();
			history.save();
		}
	}

	public int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel, e.g. 107 dp at density 2.75
		// gives 294.25 + 0.5 = 294.75, which becomes 294.
		return (int) (dpValue * scale + 0.5f);
	}
}
