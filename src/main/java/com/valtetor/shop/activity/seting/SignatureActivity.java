/*
 * Lets the user edit a personal signature, prefilled from the launching Intent's "indexText"
 * extra, and saves it on the server. Submit posts the field text with the user code. A successful
 * Message reply updates the cached user in AppContext, returns the new value to the caller under
 * "Signature" with RESULT_OK, and finishes. A failure or rejection leaves the screen open with a
 * toast, and the back header simply finishes, so the caller receives no result data.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.valtetor.shop.R;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.MsgVo.Message;
import com.valtetor.shop.net.HttpUtil;

import org.apache.http.Header;

public class SignatureActivity extends Activity {

	EditText editText;
	Button btn;
	RelativeLayout shop_main_head_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_signature);
		shop_main_head_back = (RelativeLayout) findViewById(R.id.shop_main_head_back);

		// getExtras can return null when the launching Intent has no extras. In that case the next
		// call throws, so callers must start this screen with extras that include "indexText".
		Bundle bundle = this.getIntent().getExtras();

		//获取个性签名
		String indexText = bundle.getString("indexText");

		editText = (EditText) findViewById(R.id.sign);
		editText.setText(indexText);
		
		btn=(Button)findViewById(R.id.btn1);
		
		
		btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			// Nothing is checked on the device, so an empty or whitespace-only signature is sent
			// unchanged.
			saveSignature(editText.getText().toString());
				
			}
		});
		
		shop_main_head_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SignatureActivity.this.finish();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_signature, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// Selecting the settings item is reported as handled, but no action is taken.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * The signature parameter is final because the anonymous handler reads it after the request
	 * finishes, to update the cache and the result.
	 */
	public void saveSignature(final String signature){
		RequestParams requestParams = new RequestParams();
		requestParams.add("userCode", AppContext.getUserCode());
		requestParams.add("signature", signature);
		HttpUtil.getClient().post("http://shop.example/dynamic/updateSignature.htm", requestParams, new BaseJsonHttpResponseHandler<Message>() {
			@Override
			protected Message parseResponse(String rawJsonData, boolean isFailure) {
				return AppContext.getGson().fromJson(rawJsonData, Message.class);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Message errorResponse) {
				Toast.makeText(SignatureActivity.this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response) {
				if (response.isSuccess()){
					Toast.makeText(SignatureActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
					//修改签名
					AppContext.getUserBase().setSignature(signature);
					Intent intent = SignatureActivity.this.getIntent();
					// Reusing the launching Intent's extras means the returned Intent still
					// carries "indexText" alongside the new "Signature" key.
					Bundle bundle = intent.getExtras();
					bundle.putString("Signature", signature);
					intent.putExtras(bundle);
					// The result must be set before finish() for the caller's onActivityResult to
					// receive RESULT_OK and the data.
					SignatureActivity.this.setResult(Activity.RESULT_OK, intent);
					SignatureActivity.this.finish();
				}else{
					Toast.makeText(SignatureActivity.this, response.getMessage(), Toast.LENGTH_LONG).show();
				}
			}
		});
	}

}
