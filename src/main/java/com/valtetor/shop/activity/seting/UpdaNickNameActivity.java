/*
 * Edits the user's nickname. The field is prefilled from the "indexName" extra, blank input is
 * rejected on the device, and the value is posted with the user code to the server. When the
 * reply's Message reports success, the activity updates the cached user in AppContext, returns the
 * name to the caller under "nickName" with RESULT_OK, and finishes. Otherwise it stays open and
 * shows a toast. The intent field is assigned only in the success callback.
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
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.valtetor.shop.R;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.MsgVo.Message;
import com.valtetor.shop.net.HttpUtil;

import org.apache.http.Header;

public class UpdaNickNameActivity extends Activity {

	EditText editText;
    TextView textView;
	Button btnSub;
	Intent intent;
	RelativeLayout shop_main_head_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_upda_nick_name);
		shop_main_head_back = (RelativeLayout) findViewById(R.id.shop_main_head_back);
		// This requires the launching Intent to carry extras, because a null bundle throws here
		// before the layout is wired up.
		String nickName = this.getIntent().getExtras().getString("indexName");
		textView = (TextView) findViewById(R.id.nick_name);
		textView.setText(nickName);

		// the same view serves as the editable nickname field
		editText = (EditText) findViewById(R.id.nick_name);

		btnSub = (Button) findViewById(R.id.stn1);

		shop_main_head_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		btnSub.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Only the emptiness check trims. The untrimmed text is what gets sent, so " Ann "
				// passes the check and is saved with its spaces.
				if ("".equals(editText.getText().toString().trim())){
					Toast.makeText(UpdaNickNameActivity.this, "昵称不能为空", Toast.LENGTH_SHORT).show();
				}else {
					saveNickName(editText.getText().toString());
				}
			}
		});


	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_upda_nick_name, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}


	/**
	 * The nickName parameter is final so the anonymous handler can still read it when the reply
	 * arrives, to update the cache and the returned Intent.
	 */
	public void saveNickName(final String nickName){
		RequestParams requestParams = new RequestParams();
		requestParams.add("nickName", nickName);
		requestParams.add("userCode", AppContext.getUserCode());
		HttpUtil.getClient().post("http://shop.example/dynamic/updateNickName.htm", requestParams, new BaseJsonHttpResponseHandler<Message>() {
			@Override
			protected Message parseResponse(String rawJsonData, boolean isFailure) {
				return AppContext.getGson().fromJson(rawJsonData, Message.class);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Message errorResponse) {
				// Every transport or status failure gets the same generic toast, and the screen
				// stays open for a retry.
				Toast.makeText(UpdaNickNameActivity.this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response) {
				if (response.isSuccess()){
					Toast.makeText(UpdaNickNameActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
					// The cached profile is updated only after the server reports success, so a
					// rejected name never reaches local state.
					AppContext.getUserBase().setNickName(nickName);
                    // The launching Intent is returned with the new name added as "nickName".
                    // setResult must run before finish() for the caller to receive it.
                    intent = getIntent();
                    intent.putExtra("nickName",nickName);
                    setResult(RESULT_OK, intent);
					finish();
				}else{
					Toast.makeText(UpdaNickNameActivity.this, response.getMessage(), Toast.LENGTH_LONG).show();
				}
			}
		});
	}

}
