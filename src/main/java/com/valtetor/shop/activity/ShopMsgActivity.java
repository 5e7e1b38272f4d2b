/*
 * Shows a shop's profile screen built from a ShopBase, a Shop and a verification flag passed in
 * the launching Intent, and lets the user share the shop through ShareSDK's one-key share dialog.
 * onCreate reads the extras. init then binds the views and click handlers, and initShopMsg fills
 * the fields already known locally. initData posts the shop's user code to fetch the owner's
 * nickname and mobile number asynchronously. Share outcomes reach the PlatformActionListener
 * callbacks, which forward them as Messages through UIHandler to handleMessage; there what 1, 2
 * and 3 map to success, failure and cancel toasts. Without the "shopBase" extra, no view is bound
 * and only a toast appears.
 */
package com.valtetor.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.valtetor.shop.R;
import com.valtetor.shop.activity.seting.BaiduMapAddressActivity;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.Shop;
import com.valtetor.shop.entity.ShopBase;
import com.valtetor.shop.entity.UserBase;
import com.valtetor.shop.net.HttpUtil;
import com.valtetor.shop.util.DateUtil;

import org.apache.http.Header;

import java.util.HashMap;

public class ShopMsgActivity extends Activity implements Handler.Callback,
		PlatformActionListener{
	
	RelativeLayout
	shop_main_head_back;
	LinearLayout
	shop_main_head_home;
	
	ImageView
	shop_background,
	shop_logo,
	shiMingImg;
	TextView
	shop_name,
	nick_name,
	shiMingTextView,
	mobile,
	city,
	address,
	slogan,
	shop_type,
	shop_create_time;
	
	
	String 
	shopBackground,
	shopLogo,
	nickName,
	mobileStr,
	cityStr,
	addressStr,
	sloganStr,
	shopType,
	createDate;
	
	/**
	 * shopBase and shop are assigned only in onCreate's "shopBase" branch, and every later method
	 * dereferences them, so they all rely on that branch having run.
	 */
	ShopBase shopBase;
	Shop shop;
	/**
	 * Verification flag from the "shiMing" extra, defaulting to 0. Only the value 1 selects the
	 * verified icon and label; any other value shows the unverified pair.
	 */
	int shiMing;
	
	/**
	 * Looks up each view from the shop_msg layout and wires the back, share and address handlers.
	 * It must run after setContentView and before initShopMsg, which writes into these fields.
	 */
	private void init(){
		shop_main_head_back = (RelativeLayout) findViewById(R.id.shop_main_head_back);
		shop_main_head_home = (LinearLayout) findViewById(R.id.shop_main_head_home);
		shop_background = (ImageView) findViewById(R.id.shop_background);
		shop_logo = (ImageView) findViewById(R.id.shop_logo);
		shop_name = (TextView) findViewById(R.id.shop_name);
		shiMingImg = (ImageView) findViewById(R.id.shop_name_iv);
		shiMingTextView = (TextView) findViewById(R.id.shop_name_tv);
		nick_name = (TextView) findViewById(R.id.nick_name);
		mobile = (TextView) findViewById(R.id.mobile);
		city = (TextView) findViewById(R.id.city);
		address = (TextView) findViewById(R.id.address);
		slogan = (TextView) findViewById(R.id.shop_info);
		shop_type = (TextView) findViewById(R.id.shop_type);
		shop_create_time = (TextView) findViewById(R.id.shop_create_time);
		
		shop_main_head_back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		shop_main_head_home.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				shareForShop();
			}
		});
		
		address.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the map-address screen with the Shop as the "shop" extra. Passing it this
				// way requires Shop to be Serializable or Parcelable.
				startActivity(new Intent(ShopMsgActivity.this, BaiduMapAddressActivity.class).putExtra("shop", shop));
			}
		});
		
	}
	
	private void initShopMsg(){
		shopBackground = shopBase.getShopBackground();
		if(shopBackground != null && !"".equals(shopBackground)){
			AppContext.getImageLoader().displayImage("http://img.shop.example/"+shopBackground, shop_background);
		}else{
			AppContext.getImageLoader().displayImage("drawable://"+R.drawable.shop_msg_cenger, shop_background);
		}
		shop_name.setText(shopBase.getShopName());
		shiMingImg.setImageDrawable(getResources().getDrawable(shiMing==1? R.drawable.shlm : R.drawable.noshlm));
		shiMingTextView.setText(shiMing==1? "已认证": "未认证");
		shopLogo = shopBase.getShopLogo();
		if(shopLogo != null && !"".equals(shopLogo)){
			// The logo request appends a size suffix to the file name, while the background
			// request uses the file name unchanged.
			AppContext.getImageLoader().displayImage("http://img.shop.example/"+shopLogo+"@80-1ci.png", shop_logo);
		}else{
			AppContext.getImageLoader().displayImage("drawable://"+R.drawable.head_def, shop_logo);
		}
		// Province, city and district are joined with no separator, and string concatenation turns
		// any null part into the text "null".
		cityStr = shopBase.getProvinceName()+shopBase.getCityName()+shopBase.getDistrict();
		city.setText(cityStr);
		addressStr = shopBase.getAddress();
		address.setText(addressStr);
		sloganStr = shopBase.getSlogan();
		if(sloganStr != null && !"".equals(sloganStr)){
			slogan.setText(sloganStr);
		}else{
			slogan.setText("未填写店铺简介");
		}
		shopType = shop.getTags();
		if(shopType != null && !"".equals(shopType)){
			shop_type.setText(shopType);
		}else{
			shop_type.setText("未填写");
		}
		createDate = DateUtil.getDateStrForLongValue(shop.getCreateDate());
		shop_create_time.setText(createDate);
		
	}
	
	/**
	 * Fetches the owner's UserBase by userCode. The nickname and mobile views stay blank until the
	 * response arrives. A failure only shows a network toast, and a null parsed response leaves
	 * both views untouched.
	 */
	private void initData(){
		RequestParams params = new RequestParams();
		params.put("userCode", shopBase.getUserCode());
		HttpUtil.getClient().post("http://shop.example/dynamic/findShopUserBaseMsg.htm",params,new BaseJsonHttpResponseHandler<UserBase>() {

			@Override
			protected UserBase parseResponse(String rawJson, boolean isFailure)
					throws Throwable {
				// Runs for both success and failure bodies and parses them with the shared Gson
				// instance.
				return AppContext.getGson().fromJson(rawJson, UserBase.class);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable,
					String rawJson, UserBase response) {
				Toast.makeText(ShopMsgActivity.this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJson,
					UserBase response) {
				if(response != null){
					nickName = response.getNickName();
					if(nickName != null && !"".equals(nickName)){
						nick_name.setText(nickName);
					}else{
						nick_name.setText("未填写");
					}
					mobileStr = response.getMobile();
					if(mobileStr != null && !"".equals(mobileStr)){
						mobile.setText(mobileStr);
					}else{
						mobile.setText("未填写");
					}
				}
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ShareSDK is initialised here with 20-second connect and read timeouts, before the share
		// button can start a share.
		ShareSDK.initSDK(this);
		ShareSDK.setConnTimeout(20000);  
		ShareSDK.setReadTimeout(20000);  
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// requestWindowFeature has to come before setContentView, or the platform rejects the
		// request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shop_msg);
		Intent intent = getIntent();
		if(intent.hasExtra("shopBase")){
			shopBase = (ShopBase) intent.getExtras().get("shopBase");
			shop = (Shop) intent.getExtras().get("shop");
			shiMing = intent.getIntExtra("shiMing", 0);
			init();
			initShopMsg();
			initData();
		}else{
			Toast.makeText(ShopMsgActivity.this, "请检查参数", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Builds a OnekeyShare dialog whose title link, text, URL and comment all point at the shop's
	 * detail page, keyed by shopCode, with the shop logo as the image. It registers this activity
	 * as the callback, so results arrive in onComplete, onError or onCancel.
	 */
	final void shareForShop() {
		String shareUrl = "http://shop.example/mshop/mshopDetail.htm?shopCode="+shopBase.getShopCode();
		String shopImgUrl =  "http://img.shop.example/"+shopBase.getShopLogo();
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle("示例商城加盟店："+shopBase.getShopName());
		oks.setTitleUrl(shareUrl);
		oks.setImageUrl(shopImgUrl);
		oks.setText("您还不了解我的店铺？想了解猛点这里："+shareUrl);
		oks.setUrl(shareUrl);
		oks.setComment(shareUrl);
		oks.setCallback(this);
		oks.setSite("示例商城买家版");  
		oks.setSiteUrl("http://shop.example/");
		// Longitude and latitude go through toString and parseFloat; a shop without them is shared
		// without a position.
		if (shop.getLongitude() != null && shop.getLatitude() != null) {
			oks.setLongitude(Float.parseFloat(shop.getLongitude().toString()));
			oks.setLatitude(Float.parseFloat(shop.getLatitude().toString()));
		}
		// The share address joins province, city, district and street address without separators.
		oks.setAddress(shopBase.getProvinceName()+shopBase.getCityName()+shopBase.getDistrict()+shopBase.getAddress());
		oks.setSilent(false);

		oks.show(this);



	}

	/**
	 * Each share callback only packs its outcome into a Message and hands it to UIHandler, which
	 * delivers it to handleMessage because this activity is passed as the Callback. Cancel uses
	 * what 3.
	 */
	@Override
	public void onCancel(Platform platform, int action) {
		Message message = new Message();
		message.what = 3;
		message.obj = platform;
		UIHandler.sendMessage(message, this);
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> result) {
		// Success uses what 1 and carries the result map as obj.
		Message message = new Message();
		message.what = 1;
		message.obj = result;
		UIHandler.sendMessage(message, this);
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		// Failure uses what 2, and the stack trace is printed after the message is posted.
		Message message = new Message();
		message.what = 2;
		message.obj = platform;
		UIHandler.sendMessage(message, this);

		throwable.printStackTrace();
	}

	/**
	 * Turns codes 1, 2 and 3 into success, failure and cancel toasts, ignores any other code and
	 * returns false.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		if(msg.what == 1) {
			Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
		} else if(msg.what == 2) {
			Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
		} else if(msg.what == 3) {
			Toast.makeText(this, "您取消了分享", Toast.LENGTH_SHORT).show();
		}
		return false;
	}

}
