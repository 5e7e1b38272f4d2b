/*
 * Shows one shop as a marker on a Baidu map and lets the user open that shop's page from the
 * marker. onCreate wires the back button, then selectShopCode reads the intent. A shop code
 * triggers a POST for the shop details, and the response is drawn; a Shop object passed in is
 * drawn at once. drawMap adds the marker, sets the zoom and installs the marker click handler, and
 * clickMarker highlights the tapped marker and shows a button that opens the shop screen with the
 * shop code. mapView and baiduMap are assigned only in drawShop, so the map stays untouched until
 * a shop with coordinates arrives.
 */
package com.valtetor.shop.activity.seting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.valtetor.shop.R;
import com.valtetor.shop.activity.ShopMainActivity_;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.Shop;
import com.valtetor.shop.net.HttpUtil;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

public class BaiduMapAddressActivity extends Activity {
	MapView mapView;
	BaiduMap baiduMap;
	OverlayOptions option;
	MapStatusUpdate mapStatusUpdate;
	/**
	 * Icon for the selected marker. clickMarker compares icons by reference against this field to
	 * find the marker currently highlighted.
	 */
	BitmapDescriptor bitmap=BitmapDescriptorFactory.fromResource(R.drawable.shop_map_icon_warn);
	/**
	 * Icon for unselected markers, and the icon every new marker starts with.
	 */
	BitmapDescriptor bdDefault=BitmapDescriptorFactory.fromResource(R.drawable.shop_map_icon_focus);
	Marker marker;
	List<Marker> markerList=new ArrayList<Marker>();
	InfoWindow mInfoWindow;
	Button button;
	 List<Button> buttonList=new ArrayList<Button>();
	 /**
	  * 0 when the shop arrived as a code, 1 when a Shop object was passed; drawMap reads it.
	  */
	 int showType;//显示方式
	 RelativeLayout  shop_main_head_back;
	 /**
	  * Set in selectShopCode and sent with the info-window button to the shop screen.
	  */
	 String shopCode;

	public void clickMarker(final  Marker marker){
		
		// 此处为响应函数
		Log.e(marker.getTitle(), marker.getPosition().latitude + ","
				+ marker.getPosition().longitude);
		button = new Button(BaiduMapAddressActivity.this);
		button.setBackgroundResource(R.drawable.shop_map_bg);
		button.setText(marker.getTitle());
		
		// Resets every highlighted marker to the default icon before the tapped one is
		// highlighted, so only the tapped marker keeps the highlight.
		for(Marker mar:markerList){
			if(mar.getIcon()==bitmap){
				mar.setIcon(bdDefault);
			}
		}
		marker.setIcon(bitmap);
		
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The intent carries the code from selectShopCode, not the code stored on the
				// tapped marker's extra info.
				Intent intent=ShopMainActivity_.intent(BaiduMapAddressActivity.this).get();
				intent.putExtra("shopCode", shopCode);
				startActivity(intent);
			}
		});
		buttonList.add(button);
			mInfoWindow = new InfoWindow(
					button, marker.getPosition(), -47);
				 // 显示InfoWindow
				baiduMap.showInfoWindow(mInfoWindow);
	}
	public void drawMap(Shop shop){
		
		// Both coordinates must be non-null, or nothing is drawn and no click handler is set. For
		// example, a shop with a latitude but a null longitude leaves the map blank.
		if(shop!=null&&shop.getLatitude()!=null&&shop.getLongitude()!=null){
			
			drawShop(shop);
			// Both a shop looked up by code (showType 0) and one passed in use zoom 14.
			if(showType==0){
			        //设置网络地图缩放级别
				  MapStatus ms = new MapStatus.Builder().zoom(14).build();
				  baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
			}else{
			  //设置网络地图缩放级别
			  MapStatus ms = new MapStatus.Builder().zoom(14).build();
			  baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
			}
			  baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener(){
		        	@Override
		            public boolean onMarkerClick(Marker marker){
		                //此处为Marker点击时的响应函数,marker为所点击的Marker实例
		                
		                clickMarker(marker);
		                // Returning true reports the click as handled by clickMarker.
		                return true;
		                
		            }
		        });
		
		}

	}
	public void drawShop(final Shop shop) {
		// LatLng takes the latitude first and the longitude second.
		LatLng point = new LatLng(shop.getLatitude(), shop.getLongitude());
		// The map view is looked up here rather than in onCreate, so baiduMap stays null until the
		// first shop is drawn.
		mapView = (MapView) findViewById(R.id.baidu_mapview);
        baiduMap= mapView.getMap();
		//实例化MarkerOption方法
		option = new MarkerOptions().position(point).icon(
				bdDefault);
		//让地图放到指定位置
		mapStatusUpdate=MapStatusUpdateFactory.newLatLng(point);
		// Animates the map centre to the shop; drawMap applies the zoom as a separate status
		// change afterwards.
		baiduMap.animateMapStatus(mapStatusUpdate);
		marker=(Marker) baiduMap
				.addOverlay(option);  //地图上添加点

		marker.setTitle(shop.getTitle());//设置一下标题
		Bundle b = new Bundle();
		// Stores the shop code on the marker as extra info, keyed the same way as the intent
		// extra.
		b.putString("shopCode", shop.getShopCode());
		
		//添加的点添加数据
		marker.setExtraInfo(b);
		
		markerList.add(marker);
	}
	    void init(){
	    	shop_main_head_back=(RelativeLayout) findViewById(R.id.shop_main_head_back);
	    	shop_main_head_back.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					finish();
				}
			});
	    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The no-title feature has to be requested before setContentView, which is the order used
		// here.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_baidu_map_address);
	    init();
	    // Runs after setContentView so that drawShop can find the map view.
	    selectShopCode();
	}
	
	  @Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.menu_baidu_map_address, menu);
			return true;
		}
	 @Override
	       protected void onDestroy() {
	    	 // Releases both icon descriptors and drops the references before the activity goes
	    	 // away.
	    	 bitmap.recycle();
	           bdDefault.recycle();
	           bitmap=null;
	           bdDefault=null;
	           // the map view is only looked up once a shop has been drawn
	           if(mapView!=null){
	        	   mapView.onDestroy();
	           }
	           super.onDestroy();
	 	       System.gc();
	       }
	  @Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Handle item selection
			switch (item.getItemId()) {
			// This menu item is consumed without doing anything.
			case R.id.point_comp_server:
				return true;
			default:
				return super.onOptionsItemSelected(item);
			}
		}
	 
	  
	  public void selectShopCode(){
		 
		  Intent intent=getIntent();
		  // A shopCode extra takes precedence if both extras are present. With neither, nothing is
		  // loaded and the map stays blank.
		  if(intent.hasExtra("shopCode")){
			  shopCode=intent.getExtras().getString("shopCode");
			  showType=0;
			  selectShopDetail(shopCode);
			 
		  }else if(intent.hasExtra("shop")){
			  // The extra is cast to Shop, so the caller must have stored a Shop object under this
			  // key.
			  Shop shop=(Shop) intent.getExtras().get("shop");
			  shopCode=shop.getShopCode();
			  showType=1;
			  drawMap(shop);
		  }
	  }
	  /**
	    * 获取商店详情的异步调用
	    * @param shopCode
	    */
	public void selectShopDetail(String shopCode) {
		RequestParams params = new RequestParams();
		params.add("shopCode", shopCode);
		// parseResponse turns the body into a Shop using the app's shared Gson, and onSuccess
		// receives that object.
		HttpUtil.getClient().post("http://shop.example/Android_api/selectShopDetail.htm", params, new BaseJsonHttpResponseHandler<Shop>() {
			@Override
			protected Shop parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
				return AppContext.getGson().fromJson(rawJsonData, Shop.class);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Shop shop) {
				if (shop != null)
				Toast.makeText(BaiduMapAddressActivity.this, shop.getAddress(),
						Toast.LENGTH_SHORT).show();
				// drawMap ignores a null shop or one without coordinates, so an empty body draws
				// no marker.
				drawMap(shop);
			
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Shop shop) {
				// On any failure a short network-error toast is shown and the map is left as it
				// was.
				Toast.makeText(BaiduMapAddressActivity.this, "网络错误，请稍后再试",
						Toast.LENGTH_SHORT).show();
			}
		});
	}

}
