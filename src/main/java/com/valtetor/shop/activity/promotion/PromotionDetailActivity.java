/*
 * Shows one promotion's details: it fetches the promotion from the server by its code, fills the
 * text and image views with the result, and lets the user call the shop or share the promotion.
 * The subclass PromotionDetailActivity_ sets the view fields, the code and the click handlers,
 * then calls initData. loadProCollectData posts the request, and its success callback passes the
 * result to initPromotionInfo and keeps the image name in activetyImg. userPhone and activetyImg
 * stay null until a response arrives, so calling and sharing depend on the load having finished.
 */
package com.valtetor.shop.activity.promotion;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.valtetor.shop.R;
import com.valtetor.shop.activity.BaseActivity;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.promotion.PromotionVO;
import com.valtetor.shop.net.HttpUtil;

import org.apache.http.Header;

import java.util.HashMap;

/**
 * 促销活动详情页
 */
public class PromotionDetailActivity extends BaseActivity  implements Handler.Callback, PlatformActionListener{
	

	/**
	 * Shared Gson that parseResponse uses to turn the response body into a PromotionVO.
	 */
	Gson gson=new Gson();
	
	//活动的Code
	String code;
	
	TextView pm_shop_address;
	
	TextView pm_rule;
	
	TextView pm_detail;
	
	ImageView pm_head_img;
	
	TextView pm_title_short;
	
	TextView pm_dimen_name;
	
	TextView pm_notice;
	
	TextView pm_title;
	
	TextView pm_shop_name;
	
	/**
	 * Places a call with ACTION_CALL to the number in userPhone. initPromotionInfo fills that
	 * field only when the response carries a non-empty mobile, so before the load finishes, or for
	 * a shop with no number, the user gets a toast instead.
	 */
	void onClickPhone(){

		if (userPhone!=null) {
			startActivity(new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+userPhone)));
		} else {
			Toast.makeText(getApplicationContext(), "店主还没有填写联系电话", Toast.LENGTH_LONG).show();
		}
	}
	
	
	void mRlBackClick(){
		finish();
	}
	
	void onClickShare(){
		fenxiang();
	}
	
	/**
	 * Sets up ShareSDK with 20-second connect and read timeouts before any share can start.
	 * requestWindowFeature must come before the content view is set, which the subclass does only
	 * after this method returns.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShareSDK.initSDK(this);
		ShareSDK.setConnTimeout(20000);
		ShareSDK.setReadTimeout(20000);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	
	/**
	 * Image name from the last successful load, used to build the share image URL; it is null
	 * until then.
	 */
	String activetyImg;
	
	/**
	 * Builds a one-key share of this promotion: the title link, text, link and comment all carry
	 * the activity code, and the image URL is the image host followed by activetyImg.
	 * setSilent(false) shows the platform picker, and this activity is registered as the share
	 * callback.
	 */
	private void fenxiang() {
		Log.e("---->", "店铺分享start");
		String shareUrl = "http://shop.example/mshop/msActiveDetail.htm?activityCode="+code;
		String imageUrl = "http://img.shop.example/" + activetyImg;
				
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle("优商圈--你身边的平台");
		oks.setTitleUrl(shareUrl);
		oks.setImageUrl(imageUrl);
		oks.setText("我在优商圈平台发现了一家不错的店铺，邀请大家来为他点赞！详情点击这里:" + shareUrl);
		oks.setUrl(shareUrl);
		oks.setComment(shareUrl);
		oks.setCallback(this);
		oks.setSite("优商圈买家版");
		oks.setSiteUrl("http://shop.example/");

		oks.setSilent(false);

		// 启动分享GUI
		oks.show(this);
	}

	
	

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.share_menu, menu);
		return true;
	}

	/**
	 * The settings item is consumed with no action; every other item goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	void initData(){
		loadProCollectData();
	}
	
	/**
	 * Copies the fields of a loaded promotion into the views; a null vo leaves the screen
	 * unchanged. The head image loads only when the image name is non-empty, and userPhone is
	 * replaced only by a non-empty mobile, so an earlier number survives a response without one.
	 */
	void initPromotionInfo(PromotionVO vo){
		
		if (vo!=null) {
			if (vo.getActivityImg()!=null&&!"".equals(vo.getActivityImg())) {
				AppContext.getImageLoader().displayImage("http://img.shop.example/"+ vo.getActivityImg(), pm_head_img);
			}
			pm_title.setText(vo.getActivityName());
			pm_title_short.setText(vo.getActivityProfile());
			pm_shop_name.setText(vo.getShopName());
			pm_dimen_name.setText((vo.getDistance()/1000)+"km");
			pm_shop_address.setText(vo.getAddress());
			pm_detail.setText(vo.getDetails());
			pm_rule.setText(vo.getRules());
			// pm_notice keeps its layout text unless the notice is non-empty, whereas pm_rule is
			// always overwritten, even with null.
			if (vo.getNotice()!=null&&!"".equals(vo.getNotice())) {
				pm_notice.setText(vo.getNotice());
			}
			
			if (vo.getMobile()!=null&&!"".equals(vo.getMobile())) {
				userPhone = vo.getMobile();
			}
			
		}
	}
	
	
	String userPhone ; 
	
	/**
	 * Posts the promotion code with a fixed longitude and latitude. The response is parsed with
	 * gson in parseResponse and then delivered to onSuccess or onFailure, which show the same
	 * network-error toast when something goes wrong.
	 */
	public void loadProCollectData(){
		RequestParams params = new RequestParams();
		params.put("code", code);
		params.put("longitude", "118.141736");
		params.put("latitude", "39.622289");
		
		HttpUtil.getClient().post("http://shop.example/shopjson/loadPromotionDetail.do", params, new BaseJsonHttpResponseHandler<PromotionVO>(){

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, String errorResponse, PromotionVO response) {
				Toast.makeText(PromotionDetailActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String rawJsonResponse, PromotionVO response) {
				// A body that parsed to null is treated like a network error. initPromotionInfo
				// runs before activetyImg is stored; in the subclass it only posts work to the
				// main thread.
				if (response!=null) {
					initPromotionInfo(response);
					activetyImg =response.getActivityImg();
				} else {
					Toast.makeText(PromotionDetailActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			protected PromotionVO parseResponse(String responseString,
					boolean isFailure) {
				// Used for both success and failure bodies; text that is not valid promotion JSON
				// makes Gson throw instead of returning.
				return gson.fromJson(responseString, PromotionVO.class);
			}
		});
		
		
	}


	/**
	 * Returning false tells the Handler that the message was not handled here.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}


	@Override
	public void onCancel(Platform platform, int action) {
		
	}


	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		
	}


	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		
	}
}
