/*
 * Registers a new account in two requests. checkAccount asks the server whether the account is
 * free, and only a successful answer triggers reg, which sends the account, the password and
 * AppContext's baseId. A successful registration is stored through LoginActivity.keepLoginUser
 * exactly like a login, so the new user is signed in before the screen closes. A network failure
 * on either request shows a generic error toast and leaves the form filled.
 */
package com.valtetor.shop.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.valtetor.shop.R;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.constant.ConstantLong;
import com.valtetor.shop.entity.MsgVo.Message;
import com.valtetor.shop.entity.MsgVo.Msg;
import com.valtetor.shop.net.HttpUtil;

import org.apache.http.Header;

/**
 * 注册：先检查账号是否可用，注册成功后按登录保存用户，然后关闭。
 */
public class RegActivity extends Activity {

	EditText accountInput, pwdInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_reg);
		accountInput = (EditText) findViewById(R.id.reg_username_input);
		pwdInput = (EditText) findViewById(R.id.reg_pwd_input);
		findViewById(R.id.reg_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same validation as login: the account is trimmed, the password is kept as typed,
				// and the account is checked first.
				String account = accountInput.getText().toString().trim();
				String pwd = pwdInput.getText().toString();
				if ("".equals(account)) {
					Toast.makeText(RegActivity.this, "请输入账号", Toast.LENGTH_SHORT).show();
				} else if ("".equals(pwd)) {
					Toast.makeText(RegActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
				} else {
					checkAccount(account, pwd);
				}
			}
		});
	}

	void checkAccount(final String account, final String pwd) {
		RequestParams params = new RequestParams();
		params.put("account", account);
		HttpUtil.getClient().post(ConstantLong.regCheckAccountUrl, params, new BaseJsonHttpResponseHandler<Message>() {
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String errorResponse, Message data) {
				Toast.makeText(RegActivity.this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String response, Message data) {
				// An available account proceeds straight to registration with no message; a taken
				// one shows the server's reason and stops.
				if (data.isSuccess()) {
					reg(account, pwd);
				} else {
					Toast.makeText(RegActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			protected Message parseResponse(String response, boolean isFailure) {
				return AppContext.getGson().fromJson(response, Message.class);
			}
		});
	}

	void reg(final String account, final String pwd) {
		RequestParams params = new RequestParams();
		params.put("account", account);
		params.put("password", pwd);
		// The baseId from AppContext is the one value reg sends beyond the login fields.
		params.put("baseId", AppContext.getBaseId());
		HttpUtil.getClient().post("http://shop.example/dynamic/clientUserReg.htm", params, new BaseJsonHttpResponseHandler<Msg>() {
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String errorResponse, Msg data) {
				Toast.makeText(RegActivity.this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String response, Msg data) {
				// The server's message is shown on success and refusal alike; only success stores
				// the user and closes the screen.
				Toast.makeText(RegActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
				if (data.isSuccess()) {
					// Reusing keepLoginUser leaves the local user, binds and saved credentials in
					// the same state a login would.
					LoginActivity.keepLoginUser(data, account, pwd);
					finish();
				}
			}

			@Override
			protected Msg parseResponse(String response, boolean isFailure) {
				return AppContext.getGson().fromJson(response, Msg.class);
			}
		});
	}
}
