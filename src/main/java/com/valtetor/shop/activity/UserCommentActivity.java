/*
 * Lists a product's comments in a pull-to-refresh list loaded ten at a time, and lets a logged-in
 * user post a new one. init sets up the list and requests the first page. Pull-down resets page to
 * 0 and reloads, while pull-up increments page and requests offset page*10. ajaxData's callbacks
 * choose between adapter add and update and set the next pull mode. Posting starts in
 * chickCommentBtn, which checks the text, the login and a locally stored UserComment timestamp for
 * this user and product. commitComment then sends the comment and saves a new timestamp row.
 */
package com.valtetor.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.activeandroid.query.Select;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.valtetor.shop.R;
import com.valtetor.shop.adapter.UserCommentAdapter;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.ClientUserBase;
import com.valtetor.shop.entity.UserComment;
import com.valtetor.shop.entity.UserCommentPrudoct;
import com.valtetor.shop.net.HttpUtil;
import com.valtetor.shop.view.MyEditView;

import org.apache.http.Header;

import java.util.List;

public class UserCommentActivity extends BaseActivity {
	
	/**
	 * Pull-mode codes accepted by setPullMode; any other value leaves the list's mode unchanged.
	 */
	public final int 
	PULL_UP_ONLY = 0,
	PULL_DOWN_ONLY = 1,
	PULL_BOTH = 2,
	PULL_NULL = -1;
	
	RelativeLayout
	shop_main_head_back;
	LinearLayout
	shop_main_head_home;
	PullToRefreshListView
	mPlvList;
	ProgressBar
	mPbLoadingBar;
	MyEditView
	comment_context;
	TextView
	comment_btn;
	
	Toast toast;
	
	UserCommentAdapter 
	adapter;
	
	List<UserCommentPrudoct>
	commentList;
	
	String
	userCode,
	productCode,
	shopCode,
	commentContext;
	
	ClientUserBase
	base;
	
	/**
	 * Zero-based page index with 10 comments per page, so page 2 requests start 20. Both the
	 * refresh listener and ajaxData's callbacks read it to tell a first load from a later one.
	 */
	int page= 0;
	
	void mRlBackClick(){
		finish();
	}
	
	/**
	 * Does nothing when the Intent lacks "productCode". Otherwise it stores productCode and
	 * shopCode in fields, which commitComment later sends, and posts start and number to fetch a
	 * JSON comment list.
	 */
	final void ajaxData(final Integer start, final Integer number){
		Intent intent = getIntent();
		if(intent.hasExtra("productCode")){
			productCode = intent.getExtras().getString("productCode");
			shopCode = intent.getExtras().getString("shopCode");
			RequestParams params = new RequestParams();
			params.put("productCode", productCode);
			params.put("start", start);
			params.put("number", number);
			HttpUtil.getClient().post("http://shop.example/dynamic/findProCommentList.htm",params,new BaseJsonHttpResponseHandler<List<UserCommentPrudoct>>() {

				@Override
				protected List<UserCommentPrudoct> parseResponse(String rawJson, boolean isFailure)
						throws Throwable {
					return AppContext.getGson().fromJson(rawJson, new TypeToken<List<UserCommentPrudoct>>() {}.getType());
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, Throwable throwable,
						String rawJson, List<UserCommentPrudoct> response) {
					Toast.makeText(UserCommentActivity.this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
					setProgressBarVisible(false);
					onRefreshComplete();
					// After a failed pull-up, page steps back so the next pull-up asks for the
					// same offset. For example, page 3 (start 30) fails and returns to 2, and the
					// retry increments to 3 and again uses start 30.
					if(start > 0) page--;
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, String rawJson,
						List<UserCommentPrudoct> response) {
					setProgressBarVisible(false);
					onRefreshComplete();
					if(response != null){
						// A non-null result on page 0 goes to adapter.add with both pull
						// directions enabled; results for later pages go to adapter.update.
						if(page == 0){
							setPullMode(PULL_BOTH);
							adapter.add(response);
						}else{
							adapter.update(response);
						}
					}
					// A null or empty result shows a centered toast and narrows the pull mode to
					// PULL_UP_ONLY. On page 0 the toast says there are no comments yet; on later
					// pages it says there is nothing more.
					if(response == null || response.size() == 0){
						if(page == 0){
							toast = Toast.makeText(UserCommentActivity.this, "还没有人发表评论，快来成为第一个评论的人！", Toast.LENGTH_SHORT);
						}else{
							toast = Toast.makeText(UserCommentActivity.this, "没有更多内容了!", Toast.LENGTH_SHORT);
						}
						setPullMode(PULL_UP_ONLY);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}
				}
			});
		}
	}
	
	/**
	 * Sends userCode, productCode, shopCode and commentContext, which chickCommentBtn and ajaxData
	 * must already have set. base must also be set, because the success path reads the nickname
	 * and avatar from it.
	 */
	private void commitComment(){
		RequestParams reParams = new RequestParams();
		reParams.put("userCode", userCode);
		reParams.put("productCode", productCode);
		reParams.put("shopCode", shopCode);
		reParams.put("commentContent", commentContext);
		HttpUtil.getClient().post("http://shop.example/dynamic/userCommentPro.htm",reParams,new BaseJsonHttpResponseHandler<UserCommentPrudoct>() {

			@Override
			protected UserCommentPrudoct parseResponse(String rawJson, boolean isFailure)
					throws Throwable {
				return AppContext.getGson().fromJson(rawJson, UserCommentPrudoct.class);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable,
					String rawJson, UserCommentPrudoct response) {
				Toast.makeText(UserCommentActivity.this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
				onRefreshComplete();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJson,
					UserCommentPrudoct response) {
				onRefreshComplete();
				if(response != null){
					Toast.makeText(UserCommentActivity.this, "发表评论成功", Toast.LENGTH_SHORT).show();
					comment_context.setText("");
					// The returned comment gets the local time and the current user's nickname and
					// avatar before it is added to the list. The same time is saved in a
					// UserComment row, which chickCommentBtn uses to throttle the next post.
					Long currentTime = System.currentTimeMillis();
					response.setCreateDate(currentTime);
					response.setNickName(base.getNickName());
					response.setUserHeadImg(base.getUserHeadImg());
					adapter.add(response);
					UserComment comment = new UserComment(userCode,productCode,currentTime);
					comment.save();
				}
			}
		});
	}
	
		


	
	/**
	 * Pull-down resets paging to the first ten comments; pull-up moves to the next page before
	 * loading.
	 */
	private OnRefreshListener2<ListView> mPlvRefleshListener = new OnRefreshListener2<ListView>() {

		// 下拉刷新出发事件
		@Override
		public void onPullDownToRefresh(
				PullToRefreshBase<ListView> refreshView) {
				refreshView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
				page = 0;
				mPlvList.setRefreshing();
				ajaxData(0, 10);
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				refreshView.getLoadingLayoutProxy(false, true).setPullLabel("上拉查看更多");
				refreshView.getLoadingLayoutProxy(false, true).setReleaseLabel("放开以加载");
				// page is advanced before the request and rolled back if it fails.
				++page;
				mPlvList.setRefreshing();
				ajaxData((page*10), 10);
		}
	};

	/**
	 * Enables both pull directions, attaches the listener and adapter, shows the progress bar and
	 * loads the first ten comments. onCreate calls it right after setContentView.
	 */
	private void init() {
		setPullMode(PULL_BOTH);
		setOnRefreshListener(mPlvRefleshListener);
		adapter = new UserCommentAdapter(UserCommentActivity.this,commentList);
		mPlvList.setAdapter(adapter);
		setProgressBarVisible(true);
		ajaxData(0,10);
	}
	
	/**
	 * Works on the trimmed text and rejects a blank comment. With no logged-in user it opens
	 * LoginActivity with "comment" set to true instead of posting.
	 */
	void chickCommentBtn(){
		commentContext = comment_context.getText().toString().trim();
		if("".equals(commentContext)){
			Toast.makeText(UserCommentActivity.this, "评论内容不允许为空！", Toast.LENGTH_SHORT).show();
		}else{
			base = AppContext.getUserBase();
			if(base == null){
				Toast.makeText(UserCommentActivity.this, "您还没有登录，请先登录再进行评论", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(UserCommentActivity.this,LoginActivity.class);
				intent.putExtra("comment", true);
				UserCommentActivity.this.startActivity(intent);
			}else{
				userCode = base.getUserCode();
				// Finds the stored UserComment matching both userCode and productCode;
				// executeSingle yields that row or null.
				Select query = new Select();
				UserComment userCom = query.from(UserComment.class)
						.where("userCode=?", userCode)
						.where("productCode=?", productCode)
						.executeSingle();
				if(userCom != null){
					// number of 30-minute periods since the last stored comment
					Long timesec = (System.currentTimeMillis() - userCom.createDate);
					Long spare = timesec/(1000*1800);
					// spare > 1 needs at least two whole 30-minute periods, so 60 minutes must
					// pass since the stored post. After 45 minutes, 2,700,000 / 1,800,000 = 1 and
					// the post is refused. After 61 minutes the quotient is 2, so the old row is
					// deleted and the comment is sent.
					if(spare > 1){
						userCom.delete();
						mPlvList.setRefreshing(true);
						commitComment();
						Log.e("---->", "del and commit");
					}else{
						Toast.makeText(UserCommentActivity.this, "您刚刚发表了评论，请过段时间再来评论", Toast.LENGTH_SHORT).show();
					}
				}else{
					mPlvList.setRefreshing(true);
					commitComment();
					Log.e("---->", "frist commit");
				}
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.comment_of_product);
		init();
	}
	
	/**
	 * Ends the refresh animation only while it is running, so callbacks can call this
	 * unconditionally.
	 */
	public void onRefreshComplete() {
		if (mPlvList.isRefreshing())
			mPlvList.onRefreshComplete();
	}

	/**
	 * set on refresh listener
	 */
	public void setOnRefreshListener(OnRefreshListener<ListView> listener) {
		mPlvList.setOnRefreshListener(listener);
	}
	
	public void setOnRefreshListener(OnRefreshListener2<ListView> listener) {
		mPlvList.setOnRefreshListener(listener);
	}

	
	public void setProgressBarVisible(boolean visible){
		mPbLoadingBar.setVisibility(visible? View.VISIBLE : View.GONE);
	}
	
	/**
	 * Maps the pull-mode codes onto the library's Mode values; PULL_NULL turns pulling off
	 * entirely.
	 */
	public void setPullMode(int model) {
		switch (model) {
		case PULL_NULL:
			mPlvList.setMode(Mode.DISABLED);
			break;
		case PULL_UP_ONLY:
			mPlvList.setMode(Mode.PULL_FROM_START);
			break;
		case PULL_DOWN_ONLY:
			mPlvList.setMode(Mode.PULL_FROM_END);
			break;
		case PULL_BOTH:
			mPlvList.setMode(Mode.BOTH);
			break;
		}
	}
}
