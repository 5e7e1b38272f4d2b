/*
 * Backs the personal account tab. It shows the signed-in user's avatar, nickname and signature or
 * a login prompt, lists collected products or collected shops in one grid by swapping its adapter,
 * and offers about, account settings, update check, feedback and a separate seller app download.
 * When a user is signed in, collections come from two POST requests keyed by userCode; otherwise
 * they come from AndroidStorage, and onResume picks the source on every return. Other code can set
 * the static collectChange flag to force a server reload on the next resume. Resume and the tab
 * handlers expect initData to have created the adapters and the shared dialog.
 */
package com.valtetor.shop.fragment;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.valtetor.shop.R;
import com.valtetor.shop.activity.AboutActivity;
import com.valtetor.shop.activity.LoginActivity;
import com.valtetor.shop.activity.RegActivity;
import com.valtetor.shop.activity.seting.AccountSetActivity_;
import com.valtetor.shop.activity.seting.FeedbackActivity;
import com.valtetor.shop.adapter.myset.MyCollectAdapter;
import com.valtetor.shop.adapter.myset.MyCollectShopAdapter;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.AndroidStorage;
import com.valtetor.shop.entity.ClientUserBase;
import com.valtetor.shop.entity.UserCollectProduct;
import com.valtetor.shop.entity.myset.Result;
import com.valtetor.shop.entity.myset.UserCollectShop;
import com.valtetor.shop.net.HttpUtil;
import com.valtetor.shop.util.FileUtil;
import com.valtetor.shop.util.LoginUtil;
import com.valtetor.shop.util.SweetUtil;
import com.valtetor.shop.util.update.UpdateManager;
import com.valtetor.shop.view.ActionHeadBar;
import com.valtetor.shop.view.InnerGridView;
import com.rockerhieu.emojicon.EmojiconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import info.hoang8f.widget.FButton;

import org.apache.http.Header;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class MyFragment extends Fragment{
	ActionHeadBar headBar;
	/**
	 * Columns per grid row; setLayout divides the item count by it to get the number of rows.
	 */
	private final static int grid_view_num=3;
	List<UserCollectProduct> proList=new ArrayList<UserCollectProduct>();
	List<UserCollectShop> shopList=new ArrayList<UserCollectShop>();
	MyCollectAdapter proAdapter;
	MyCollectShopAdapter shopAdapter;
	InnerGridView proGridView;
	 String userCode;
	 /**
	  * Static, so it is shared by every instance. It starts true, so a signed-in user's first
	  * resume fetches both lists from the server.
	  */
	 public static boolean collectChange=true;
	 /**
	  * -1 means no row height has been stored yet; setLayout stores the first height it measures
	  * here.
	  */
	 int commonGridViewHeight=-1;
	 /**
	  * Set once the product or shop list has been filled from the server or local storage, so that
	  * switching tabs can skip reloading it.
	  */
	 boolean loadProDone=false;
	 boolean loadShopDone=false;
	 RelativeLayout my_empty_layout;
	 LinearLayout my_in_layout;
	 CircleImageView my_heard_image;
	 TextView my_heard_name;
	 EmojiconTextView my_signer;
	 SweetAlertDialog pDialog;
	 ClientUserBase user;
	 String signture;
	 FButton about,seller;
	 /**
	  * 1 means the product grid is showing and 2 means the shop grid; other values are never
	  * assigned.
	  */
	 int nowShow=1;
	 DownloadManager downloadManager;
	 DownloadManager.Request request;
	 View my_pro_collect_line,my_shop_collect_line;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view=inflater.inflate(R.layout.fragment_my, container, false);
		headBar=(ActionHeadBar)view.findViewById(R.id.f_head_bar);
		headBar.setTitle("我的");

		about=(FButton)view.findViewById(R.id.about);

		about.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(), AboutActivity.class);
				startActivity(intent);
			}
		});
		 return view;
    }
	/**
	 * Underlines the product tab and reattaches the product adapter only when the tab actually
	 * changes. Because nowShow starts at 1, the call at the end of initData only toggles the
	 * underlines and loads nothing. The adapter is attached before the load so that onSuccess
	 * fills the adapter the grid already shows.
	 */
	void onCLickProCollectText(){
		my_pro_collect_line.setVisibility(View.VISIBLE);
		my_shop_collect_line.setVisibility(View.GONE);
		if(nowShow!=1){
			if(loadProDone){
				proGridView.setAdapter(proAdapter);
			}else{
				proGridView.setAdapter(proAdapter);
				loadProCollectData();
			}
		}
		nowShow=1;
	}
	void onCLickShopCollectText(){
		my_shop_collect_line.setVisibility(View.VISIBLE);
		my_pro_collect_line.setVisibility(View.GONE);
		
		if(nowShow!=2){
			if(loadShopDone){
				proGridView.setAdapter(shopAdapter);
			}else{
				proGridView.setAdapter(shopAdapter);
				loadShopCollectData();
			}
		}
		nowShow=2;
	}
	
	
	/**
	 * Sizes the non-scrolling grid to fit every row: rows = itemCount / 3 + 1. For example, 7
	 * items give 2 + 1 = 3 rows, or 600px with 200px rows, while 6 items also give 3 rows, one of
	 * them spare.
	 */
	void setLayout(int itemCount){
		LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) proGridView.getLayoutParams();
		int oneHeight=0;
		if(this.commonGridViewHeight>0){
			oneHeight=this.commonGridViewHeight;
		}else{
			oneHeight=proGridView.getHeight();
			
		}
		// Only the first measurement is stored. If that measurement is 0, the stored value stays 0
		// and later calls fall back to getHeight each time.
		if(commonGridViewHeight==-1){
			this.commonGridViewHeight=oneHeight;
		}
		params.height=(itemCount/grid_view_num+1)*oneHeight;
		proGridView.setLayoutParams(params);
	}
	
	/**
	 * Refreshes the cached user and header, then reattaches the adapter for the current tab. A
	 * signed-in user reloads from the server only while collectChange is set; a signed-out user
	 * reloads from local storage on every resume.
	 */
	@Override
    public void onResume() {
		user=AppContext.getUserBase();
		showLoginButton();
		if(nowShow==1){
			proGridView.setAdapter(proAdapter);
		}else{
			proGridView.setAdapter(shopAdapter);
		}
		
		if(AppContext.getUserBase()!=null){
			userCode=AppContext.getUserCode();
			if(collectChange){
				loadProCollectData();
				loadShopCollectData();
				collectChange=false;
			}
		}else{
			my_signer.setText("这家伙很懒,签名都没留下");
			//如果用户未登陆
			loadProCollectLocalData();
			loadShopCollectLocalData();
			
		}
        super.onResume();
    }
	/**
	 * Posts userCode and parses the JSON body with the app's Gson into Result. On success the
	 * contents of proList are replaced and handed to the adapter. A network failure or an
	 * unsuccessful result only shows a toast and leaves loadProDone unchanged, so a later switch
	 * back to this tab can retry.
	 */
	public void loadProCollectData(){
		RequestParams parame=new RequestParams();
		parame.put("userCode",userCode);
		HttpUtil.getClient().post("http://shop.example/shopjson/loadCollectProductList.do", parame, new BaseJsonHttpResponseHandler<Result<UserCollectProduct,String>>(){
			@Override
			protected Result<UserCollectProduct, String> parseResponse(String rawJsonData,boolean isFailure){
				return AppContext.getGson().fromJson(rawJsonData,new TypeToken<Result<UserCollectProduct,String>>(){}.getType());
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable,
					String rawJsonData, Result<UserCollectProduct, String> errorResponse) {
				Toast.makeText(getActivity(), "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
					Result<UserCollectProduct, String> response) {
				if(response.isSuccess()){
					Log.e("ttttttt", "result ok");
					proList.clear();
					proList.addAll(response.list);
					proAdapter.setMyList(proList);
					loadProDone=true;
				}else{
					
					Toast.makeText(getActivity(), "查询失败,内部错误", Toast.LENGTH_SHORT).show();
				}
			}
		});
	
	};
	/**
	 * Unlike the server path, the adapter receives the storage list itself rather than proList,
	 * although proList gets a copy of its items.
	 */
	public void loadProCollectLocalData(){
		List<UserCollectProduct> mylist=AndroidStorage.getAll();
		proList.clear();
		proList.addAll(mylist);
		proAdapter.setMyList(mylist);
		loadProDone=true;
		
	}
	/**
	 * Same flow as loadProCollectData, but for collected shops, filling shopList and the shop
	 * adapter.
	 */
	public void loadShopCollectData(){
		RequestParams parame=new RequestParams();
		parame.put("userCode",userCode);
		HttpUtil.getClient().post("http://shop.example/shopjson/loadCollectShopList.do", parame, new BaseJsonHttpResponseHandler<Result<UserCollectShop,String>>(){
			@Override
			protected Result<UserCollectShop, String> parseResponse(String rawJsonData,boolean isFailure){
				return AppContext.getGson().fromJson(rawJsonData,new TypeToken<Result<UserCollectShop,String>>(){}.getType());
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable,
					String rawJsonData, Result<UserCollectShop, String> errorResponse) {
				Toast.makeText(getActivity(), "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
					Result<UserCollectShop, String> response) {
				if(response.isSuccess()){
					shopList.clear();
					shopList.addAll(response.list);
					shopAdapter.setShopList(shopList);
					loadShopDone=true;
				}else{
					Toast.makeText(getActivity(), "查询失败,内部错误", Toast.LENGTH_SHORT).show();
				}
			}
		});
	
	};
	
	public void loadShopCollectLocalData() {
		List<UserCollectShop> mylist=AndroidStorage.getShop();
		shopList.clear();
		shopList.addAll(mylist);
		shopAdapter.setShopList(mylist);
		loadShopDone=true;
		
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	
	/**
	 * Dismisses the dialog created in initData, which both download prompts reuse.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		pDialog.dismiss();
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	@Override
	public void onDetach() {
		super.onDetach();
	}
	
/**
 * Sets up the shared cancelable warning dialog and seeds both adapters from local storage, passing
 * null when a stored list is null or empty. userCode comes from the signed-in user if there is
 * one, else from AppContext. The grid then shows my_empty_layout whenever its adapter has no
 * items.
 */
void initData(){
	pDialog=new SweetAlertDialog(getActivity(),SweetAlertDialog.WARNING_TYPE);
	pDialog.getProgressHelper().setBarColor(2131362074);
	pDialog.setCancelable(true);
	List<UserCollectProduct> proTemp=AndroidStorage.getAll();
	List<UserCollectShop> shoptemp=AndroidStorage.getShop();
	
	if(proTemp!=null&&proTemp.size()>0){
		
		proAdapter=new MyCollectAdapter(getActivity(),proTemp);
	}else{
		proAdapter=new MyCollectAdapter(getActivity(),null);
	}
	
	if(shoptemp!=null&&shoptemp.size()>0){
		
		 shopAdapter=new MyCollectShopAdapter(getActivity(),shoptemp);
	}else{
		 shopAdapter=new MyCollectShopAdapter(getActivity(),null);
	}
	user=AppContext.getUserBase();
	if(user!=null){
		
		userCode=user.getUserCode();
	}else{
		userCode=AppContext.getUserCode();
	}
	 showLoginButton();
	proGridView.setEmptyView(my_empty_layout);
	onCLickProCollectText();
}
   /**
    * Does nothing until both header views exist. It checks sign-in through AppContext but reads
    * profile data from the user field, which onResume and initData refresh just before calling it.
    */
   void showLoginButton(){
	   if(my_in_layout!=null&&my_heard_name!=null){
		   if(AppContext.getUserBase()==null){
			   my_in_layout.setVisibility(View.VISIBLE);
			   my_heard_name.setVisibility(View.GONE);
			   my_heard_image.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.logo_icon));
			   my_heard_name.setText("请先登录");
		   }else{
			   my_in_layout.setVisibility(View.GONE);
			   my_heard_name.setVisibility(View.VISIBLE);
			   if(my_heard_image!=null&&user.getUserHeadImg()!=null&&!"".equals(user.getUserHeadImg())){
				   String url=user.getUserHeadImg();
				   // Relative paths containing "clientUserHead/" are prefixed with the image host
				   // and given a resize suffix; any other non-empty value is loaded as a full URL.
				   if(url!=null&&url.contains("clientUserHead/")){
					   AppContext.getImageLoader().displayImage("http://ossimg.shop.example/"+url+"@90w_90h_1e_1c_5-2ci.png", my_heard_image);
				   }else if(url!=null){
					   AppContext.getImageLoader().displayImage(url, my_heard_image);
				   }else{
					   AppContext.getImageLoader().displayImage("drawable://" + R.drawable.tab_my, my_heard_image);
				   }
			   }if(my_heard_name!=null&&user.getNickName()!=null&&!"".equals(user.getNickName())){
				   my_heard_name.setText(user.getNickName());
			   }
			   signture=user.getSignature();
	   			if(signture!=null&&!"".equals(signture)){
	   				try {
						// The signature is URL-decoded twice as UTF-8, so a stored "%2520" becomes
						// "%20" after the first pass and a space after the second.
						my_signer.setText(URLDecoder.decode(URLDecoder.decode(signture, "UTF-8"), "UTF-8"));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
	   			}
		   }
	   }
   }
   void clickLogin(){
	   startActivity(new Intent(getActivity(), LoginActivity.class));
   }
   void clickReg(){
	   startActivity(new Intent(getActivity(), RegActivity.class));
   }
   /**
    * Account settings open only for a logged-in user; otherwise a toast is shown and the login
    * screen opens instead.
    */
   void onClickAccountSet(){
	   if(LoginUtil.userIsLogin()){
		   AccountSetActivity_.intent(this).start();
	   }else{
		   Toast.makeText(getActivity(), "您还没有登录，请先登录", Toast.LENGTH_SHORT).show();
		   startActivity(new Intent(getActivity(),LoginActivity.class));
	   }
   }
    void onClickUpdte(){
    	UpdateManager um=new UpdateManager(getActivity());
	 	um.checkUpdate(UpdateManager.State.Rest);
    }
    void onClickFeedBack(){
    	Intent intent=new Intent(getActivity(),FeedbackActivity.class);
    	getActivity().startActivity(intent);
    }
    /**
     * If the APK has already been downloaded and the seller app is installed, offers to launch it.
     * Every other case, including a downloaded but uninstalled APK, falls through to the download
     * prompt.
     */
    void downLoadSaleVersion(){
    	boolean is_down=FileUtil.apkIsDownLoad();
    	if(is_down){
    		boolean is_install=FileUtil.isInstallSaleVersion(getActivity(),"com.trade.bluehole.trad");
    		if(is_install){
    			pDialog.setTitleText("卖家版已安装，是否要启动应用？");
		    	pDialog.setConfirmText("确定");
		    	pDialog.setCancelText("取消");
		    	pDialog.setCancelClickListener(SweetUtil.cancelListener);
		    	pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sD) {
						sD.hide();
						FileUtil.startSaleApp(getActivity());
					}
				});
		    	pDialog.show();
    		}else{
    			downLoad();
    		}
    	}else{
    		 downLoad();
    	}
    }
   	/**
   	 * Rewrites the title, buttons and listeners of the shared pDialog, so whichever prompt was
   	 * shown last decides what the dialog does.
   	 */
   	private void downLoad(){
	    pDialog.setTitleText("是否要下载优商圈卖家版？");
	    pDialog.setConfirmText("是");
	    pDialog.setCancelText("否");
	    pDialog.setCancelClickListener(SweetUtil.cancelListener);
	    pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
			@Override
			public void onClick(SweetAlertDialog sD) {
				sD.hide();
				FileUtil.createFileFolder("upload");
				// On confirm, the download is queued with the system DownloadManager into the
				// app's external files "upload" directory. Its notification stays visible while
				// the download runs and after it completes. The returned id is only logged and not
				// kept.
				downloadManager = (DownloadManager)getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
			    request=new DownloadManager.Request(Uri.parse("http://shop.example/upload/app-release0.1.5.apk"));  
			    request.setDestinationInExternalFilesDir(getActivity(), "upload", "app-release0.1.5.apk");
			    request.setTitle("优商圈卖家版");
			    request.setDescription("优商圈卖家版是服务于商家的app应用");
			    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			    long refernece=downloadManager.enqueue(request);
			    Log.e("downLoadId", refernece+"");
			}
		});
	    pDialog.show();
       }
	
}
