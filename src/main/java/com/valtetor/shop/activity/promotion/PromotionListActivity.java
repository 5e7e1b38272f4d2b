/*
 * Shows one shop's promotions in a list. The subclass sets shopCode and listView, then initData
 * attaches a PromotionListAdapter and loadProCollectData posts shopCode to the list endpoint. On a
 * successful Result the adapter receives the list and is told to redraw. A failed request or an
 * unsuccessful result shows a network-error toast.
 */
package com.valtetor.shop.activity.promotion;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.valtetor.shop.activity.BaseActivity;
import com.valtetor.shop.adapter.promotion.PromotionListAdapter;
import com.valtetor.shop.entity.myset.Result;
import com.valtetor.shop.entity.promotion.ShopActivity;
import com.valtetor.shop.net.HttpUtil;

import org.apache.http.Header;

import java.lang.reflect.Type;

/**
 * 促销活动列表
 */
public class PromotionListActivity extends BaseActivity {
	
	
	
	String shopCode ;
	
	/**
	 * Used in parseResponse with a TypeToken, because Result is generic and a plain class literal
	 * would lose its type arguments.
	 */
	Gson gson = new Gson();

	void mRlBackClick(){
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	
	ListView listView;
	
	/**
	 * The adapter must exist before the request starts, because onSuccess writes into adapte; it
	 * is created with null.
	 */
	void initData(){
		adapte = new PromotionListAdapter(this, null);
		listView.setAdapter(adapte);
		loadProCollectData();
	}
	
	
	PromotionListAdapter adapte;
	
	public void loadProCollectData(){
		RequestParams params = new RequestParams();
		params.put("shopCode", shopCode);
		
		HttpUtil.getClient().post("http://shop.example/shopjson/loadActivityList.do", params, new BaseJsonHttpResponseHandler<Result<ShopActivity, String>>(){

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, String errorResponse,
					Result<ShopActivity, String> response) {
				Toast.makeText(PromotionListActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String rawJsonResponse, Result<ShopActivity, String> response) {
				if (response.isSuccess()) {
					adapte.setMylist(response.list);
					adapte.notifyDataSetChanged();
				} else {
					Toast.makeText(PromotionListActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			protected Result<ShopActivity, String> parseResponse(
					String responseString, boolean isFailure) {
				Type type = new TypeToken<Result<ShopActivity, String>>() {
				}.getType();
				return gson.fromJson(responseString, type);
			}
		});
	}

}
