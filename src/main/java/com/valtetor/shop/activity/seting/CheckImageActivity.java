/*
 * Shows one image full screen, chosen from the imageUrl extra. A path containing clientUserHead/
 * is prefixed with the image host, any other non-null value is loaded as given, and a missing
 * value shows the bundled default head picture.
 */
package com.valtetor.shop.activity.seting;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;

import com.valtetor.shop.R;
import com.valtetor.shop.config.AppContext;

public class CheckImageActivity extends Activity {
	ImageView imageView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.check_image);
		// getExtras returns null when the intent has no extras, so this screen expects to be
		// started with at least one extra.
		Bundle bundle=getIntent().getExtras();
		String imageUrl= bundle.getString("imageUrl");
		imageView=(ImageView) findViewById(R.id.check_image);
		// For example, a value of clientUserHead/a.jpg becomes the host prefix followed by that
		// path, while a full URL without that segment passes through unchanged.
		if(imageUrl!=null&&imageUrl.contains("clientUserHead/")){
			AppContext.getImageLoader().displayImage("http://img.shop.example/"+imageUrl,imageView);
		}else if(imageUrl!=null)
			AppContext.getImageLoader().displayImage(imageUrl,imageView);
		else
		  AppContext.getImageLoader().displayImage("drawable://" + R.drawable.shop_head_defalut_pic,imageView);
		
	}
	  @Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.menu_check_image, menu);
			return true;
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
}
