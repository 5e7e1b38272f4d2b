/*
 * Shows a shop's or category's products in a two-column grid inside a pull-to-refresh scroll view,
 * loading them ten at a time from a server. onCreate reads the filter codes from the launching
 * intent, builds the views through initView and then init, attaches the adapter and fetches the
 * first page. Pulling down, pulling up and the three sort tabs all end in ajaxData, which posts
 * the shared page, sort and filter fields and hands the parsed products to the adapter. The page
 * counter is shared by the pull listeners, the sort tabs and the response callbacks, which roll it
 * back after a failed load-more.
 */
package com.valtetor.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.valtetor.shop.R;
import com.valtetor.shop.adapter.ProListAdapter;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.constant.Order;
import com.valtetor.shop.entity.Product;
import com.valtetor.shop.net.HttpUtil;
import com.valtetor.shop.view.InnerGridView;
import com.valtetor.shop.view.OrderTextView;
import com.valtetor.shop.view.OrderTextView.OnTabClickListener;

import java.util.List;

import org.apache.http.Header;

public class ProListActivity extends Activity {

	/**
	 * Created in init rather than found in the layout, so it is null until init has run.
	 */
	InnerGridView gridview;
	PullToRefreshScrollView mPrScrollView;
	public String coverTypeCode;
	public String shopCode;
	public List<Product> list;
	ProListAdapter adapter;
	/**
	 * Sent as the isHot request parameter. It is set from the intent only together with shopCode,
	 * and the recommend tab flips it.
	 */
	Boolean isHot = false;
	/**
	 * Zero-based index of the last requested page of ten items; the start offset sent to the
	 * server is page times ten.
	 */
	int page = 0;
	Integer orderType = -1;//排序
	String orderStr=null;//排序规则

	private RelativeLayout shop_main_head_back;

	private ProgressBar mBar;
	private LinearLayout mContainer;
	
	OrderTextView mOtvTime,mOtvFocus,mOtvPrice;
	/**
	 * Must run before init, which uses the back button, scroll view and container found here.
	 */
	private void initView(){
		shop_main_head_back = (RelativeLayout)this.findViewById(R.id.shop_main_head_back);
		mBar = (ProgressBar)this.findViewById(R.id.bar);
		mPrScrollView = (PullToRefreshScrollView)this.findViewById(R.id.pr_scrollview);
		mContainer = (LinearLayout)this.findViewById(R.id.content_view);
		mOtvTime = (OrderTextView)this.findViewById(R.id.pa_list_order_time);
		mOtvFocus = (OrderTextView)this.findViewById(R.id.pa_list_order_focus);
		mOtvPrice = (OrderTextView)this.findViewById(R.id.pa_list_order_price);
		mOtvTime.setText("价格");
		mOtvFocus.setText("推荐");
		mOtvPrice.setText("时间");
		mOtvTime.setOnTabClickListener(mTimeOrderClickListener);
		mOtvFocus.setOnTabClickListener(mFocusOrderClickListener);
		mOtvPrice.setOnTabClickListener(mPriceOrderClickListener);
	}
	/**
	 * start is an item offset, not a page number. orderType and orderStr are read from the fields
	 * rather than passed in, so a sort tab must set them before calling.
	 */
	public void  ajaxData(Integer start, Integer number,
			String coverTypeCode, String shopCode, Boolean isHot) {

		RequestParams params = new RequestParams();
		params.put("start", start);
		params.put("number", number);
		params.put("coverTypeCode", coverTypeCode);
		params.put("shopCode", shopCode);
		params.put("isHot", isHot);
		params.put("orderType",orderType);
		params.put("orderStr", orderStr);
		HttpUtil.getClient().post(
				"http://shop.example/dynamic/findProList.htm", params,
				new BaseJsonHttpResponseHandler<List<Product>>() {

					// The TypeToken subclass keeps the List<Product> element type at runtime so
					// Gson builds Product objects.
					@Override
					protected List<Product> parseResponse(String arg0,
							boolean arg1) {

						return AppContext.getGson()
								.fromJson(arg0,
										new TypeToken<List<Product>>() {
										}.getType());
					}

					@Override
					public void onSuccess(int arg0, Header[] arg1, String arg2,
							List<Product> arg3) {
						setProgressBarVisible(false);
						onRefreshComplete();
						// A page of zero, set by pull-down or by any sort tab, sends the result
						// through add; later pages go through update.
						if (page == 0) {
							adapter.add(arg3);
						} else {
							adapter.update(arg3);
						}
						// An empty or null batch means there are no more items, so pull-up is
						// turned off by allowing only pull-from-start until a pull-down restores
						// both directions.
						if (arg3 == null || arg3.size() == 0) {

							Toast.makeText(ProListActivity.this, "没有更多内容了!",
									Toast.LENGTH_SHORT).show();
							
							mPrScrollView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
						}else{
							mPrScrollView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
						}

					}

					@Override
					public void onFailure(int arg0, Header[] arg1,
							Throwable arg2, String arg3, List<Product> arg4) {
						Toast.makeText(ProListActivity.this, "网络错误，请稍后再试",
								Toast.LENGTH_SHORT).show();
						setProgressBarVisible(false);
						onRefreshComplete();
						// Undoes the increment made by pull-up so that a retry asks for the same
						// offset; a failed first page (start 0) leaves page unchanged.
						if (start > 0) page--;
					}

				});

	}

	public LinearLayout getContentView() {
		return this.mContainer;
	}

	public void init() {
		
		
		shop_main_head_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Two columns with 5 px margins and gaps; the grid is placed in the scroll view's content
		// container.
		this.gridview = new InnerGridView(this);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT);
		params.setMargins(5, 5, 5, 5);
		this.gridview.setLayoutParams(params);
		this.gridview.setNumColumns(2);
		this.gridview.setVerticalSpacing(5);
		this.gridview.setHorizontalSpacing(5);
		this.gridview.setGravity(Gravity.CENTER);
		this.getContentView().addView(gridview);
		this.mPrScrollView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
		this.mPrScrollView.setOnRefreshListener(new OnRefreshListener2<ScrollView>() {

			@Override
			public void onPullDownToRefresh(
					com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> grid) {
				// Pull-down resets to the first page and re-enables both pull directions, which an
				// earlier empty result may have narrowed.
				grid.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
				page = 0;

				mPrScrollView.setRefreshing();
				mPrScrollView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
				ajaxData(page, 10, coverTypeCode, shopCode, isHot);

			}

			@Override
			public void onPullUpToRefresh(
					com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> grid) {

				grid.getLoadingLayoutProxy(false, true).setPullLabel("上拉查看更多");
				grid.getLoadingLayoutProxy(false, true).setReleaseLabel("放开以加载");

				// Example: after the first page (page 0), the first pull-up sets page to 1 and
				// requests start 10, number 10.
				page++;
				mPrScrollView.setRefreshing();
				ajaxData(page * 10, 10, coverTypeCode, shopCode, isHot);

			}
		});

	}

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_pro_list);
	
		Intent intent = this.getIntent();
		// Each extra is optional; a missing code stays null.
		if (intent.hasExtra("coverTypeCode")) {
			this.coverTypeCode = intent.getExtras().getString("coverTypeCode");
		}

		if (intent.hasExtra("shopCode")) {
			this.shopCode = intent.getExtras().getString("shopCode");
			// Only the presence of the isHot extra counts, not its value, and it is honoured only
			// when shopCode is also present.
			if (intent.hasExtra("isHot")) {
				this.isHot = true;
			}
		}

		// Order matters: initView finds the views that init uses, and init creates the grid that
		// setAdapter needs.
		this.initView();
		this.init();
		this.setProgressBarVisible(true);

		adapter = new ProListAdapter(this, list);
		this.gridview.setAdapter(adapter);

		ajaxData(0, 10, coverTypeCode, shopCode, isHot);

	}

	public void onRefreshComplete() {
		this.mPrScrollView.onRefreshComplete();
	}
	/**
	 * GONE rather than INVISIBLE, so the hidden bar takes no layout space.
	 */
	public void setProgressBarVisible(boolean visible) {
		mBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * mOtvTime标签（显示为“价格”）的点击事件，orderType为0
	 */
	private OnTabClickListener mTimeOrderClickListener = new OnTabClickListener() {

		

        @Override
        public void onClick(Order type) {

            // Only one sort tab stays activated, because the other two are deactivated before the
            // new order is applied.
            if (mOtvFocus.isTabActivated()) {
            	mOtvFocus.deactivate();
            }
            if (mOtvPrice.isTabActivated()) {
            	mOtvPrice.deactivate();
            }

            // Sorting restarts from the first page so that the response goes through the add
            // branch.
            orderType = 0;
            orderStr = type.getValue();
            page = 0;
			ajaxData(0, 10, coverTypeCode, shopCode, isHot);
        }
    };
    
    /**
     * 按照热度排序的按钮点击事件
     */
    private OnTabClickListener mFocusOrderClickListener = new OnTabClickListener() {

       
        @Override
        public void onClick(Order type) {
            if (mOtvTime.isTabActivated()) {
            	mOtvTime.deactivate();
            }
            if (mOtvPrice.isTabActivated()) {
            	mOtvPrice.deactivate();
            }

            orderType = 1;
            page = 0;
            // Each click flips isHot, so consecutive clicks alternate the flag sent with the
            // request while orderType stays 1.
            if(isHot){
            	isHot = false;
            }else{
            	isHot = true;
            }
            orderStr = type.getValue();
			ajaxData(0, 10, coverTypeCode, shopCode, isHot);
        }
    };

    /**
     * mOtvPrice标签（显示为“时间”）的点击事件，orderType为2
     */
    private OnTabClickListener mPriceOrderClickListener = new OnTabClickListener() {

       
        @Override
        public void onClick(Order type) {
            if (mOtvTime.isTabActivated()) {
            	mOtvTime.deactivate();
            }
            if (mOtvFocus.isTabActivated()) {
            	mOtvFocus.deactivate();
            }
            // isHot keeps whatever value the recommend tab last left, so it still filters this
            // ordering.
            orderType = 2;
            page = 0;
            orderStr = type.getValue();
			ajaxData(0, 10, coverTypeCode, shopCode, isHot);
            
        }
    };
	
	
	
	
}
