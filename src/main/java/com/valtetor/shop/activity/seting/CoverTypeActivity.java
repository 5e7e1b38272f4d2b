/*
 * Lists a shop's cover types fetched from the server and offers a shortcut to all of the shop's
 * products. onCreate attaches an adapter to the list, reads the shopCode extra and requests the
 * cover types. The success callback stores the list and hands it to the adapter. The all-products
 * row opens ProListActivity with the same shop code, and the back row closes the screen.
 */
package com.valtetor.shop.activity.seting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.valtetor.shop.R;
import com.valtetor.shop.adapter.CoverTypeAdapter;
import com.valtetor.shop.activity.ProListActivity;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.ShopCoverType;
import com.valtetor.shop.net.HttpUtil;

import org.apache.http.Header;

import java.lang.reflect.Type;
import java.util.List;

public class CoverTypeActivity extends Activity {
	ListView listView;
	CoverTypeAdapter adapter;
	RelativeLayout allPro,shop_main_head_back;
	/**
	 * Null until the first successful response; showCoverTypeList sends a request only while this
	 * is still null.
	 */
	public List<ShopCoverType> coverTypeList;
	String shopCode;
	 @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.activity_cover_type);
			allPro=(RelativeLayout) findViewById(R.id.all_pro);
			shop_main_head_back=(RelativeLayout) findViewById(R.id.shop_main_head_back);
			listView=(ListView) findViewById(R.id.cover_type_list);
			// The adapter is created while the list is still null; items arrive later through
			// adapter.add.
			adapter=new CoverTypeAdapter(CoverTypeActivity.this, coverTypeList);
			listView.setAdapter(adapter);
			// Requires a shopCode extra, since getExtras returns null when the intent has no
			// extras.
			shopCode=getIntent().getExtras().getString("shopCode");
			// The request is sent after the adapter is attached, so the success callback always
			// has an adapter to fill.
			showCoverTypeList(shopCode);
			shop_main_head_back.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					finish();
				}
			});
			allPro.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(CoverTypeActivity.this,ProListActivity.class);
					intent.putExtra("shopCode", shopCode);
					startActivity(intent);
				}
			});
		}
	  @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflate the menu; this adds items to the action bar if it is present.
	    	getMenuInflater().inflate(R.menu.menu_cover_type, menu);
	        return true;
	    }

	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	         switch (item.getItemId()) {
				case R.id.point_comp_server:
					return true;
				default:
					return super.onOptionsItemSelected(item);
				}
	    }
	    public void showCoverTypeList(String shopCode) {
	    	// Once a list has loaded, further calls do nothing; for example, calling this again
	    	// after a success sends no second request.
	    	if(coverTypeList==null){
			  RequestParams params = new RequestParams();
			  params.put("shopCode", shopCode);
			  HttpUtil.getClient().post("http://shop.example/dynamic/findCoverTypeList.htm",params ,new BaseJsonHttpResponseHandler<List<ShopCoverType>>() {
			  @Override
			  protected List<ShopCoverType> parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
				  // The TypeToken keeps the generic element type, so Gson builds ShopCoverType
				  // items rather than generic maps.
				  Type type=new TypeToken<List<ShopCoverType>>() {
				  }.getType();
				  return AppContext.getGson().fromJson(rawJsonData, type);
			  }

			  @Override
			  public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, List<ShopCoverType> coverTypeList) {
				  // Assigns the activity field, which the parameter of the same name would
				  // otherwise hide.
				  CoverTypeActivity.this. coverTypeList=coverTypeList;
				  adapter.add(CoverTypeActivity.this. coverTypeList);

			  }
			  @Override
			  public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, List<ShopCoverType> shopCate) {
				  // A failure leaves coverTypeList null, so a later call to showCoverTypeList will
				  // request the list again.
				  Toast.makeText(CoverTypeActivity.this, "网络错误，请稍后再试",
						  Toast.LENGTH_SHORT).show();
			  }
			});
		  }
		}

}
