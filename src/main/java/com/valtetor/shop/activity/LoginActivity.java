/*
 * Signs a user in with an account and password. The OK button checks both fields locally, login
 * posts them, and a successful reply goes to keepLoginUser. keepLoginUser stores the returned user
 * in AppContext, then rewrites the local bind rows and the saved credentials in one database
 * transaction before the screen closes. It is static so that RegActivity can reuse the same
 * storing step.
 */
package com.valtetor.shop.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.valtetor.shop.R;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.BaseUserCode;
import com.valtetor.shop.entity.ClientUser;
import com.valtetor.shop.entity.ClientUserBase;
import com.valtetor.shop.entity.MsgVo.Msg;
import com.valtetor.shop.entity.UserLoginBind;
import com.valtetor.shop.fragment.MyFragment;
import com.valtetor.shop.net.HttpUtil;

import org.apache.http.Header;

/**
 * 账号登录：成功后保存用户，下次启动自动登录，然后回到打开它的页面。
 */
public class LoginActivity extends Activity {

	EditText accountInput, pwdInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_logo);
		accountInput = (EditText) findViewById(R.id.logo_username_input);
		pwdInput = (EditText) findViewById(R.id.logo_pwd_input);
		findViewById(R.id.logo_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the account is trimmed; the password is sent exactly as typed, so
				// surrounding spaces count. An empty account is reported before an empty password.
				String account = accountInput.getText().toString().trim();
				String pwd = pwdInput.getText().toString();
				if ("".equals(account)) {
					Toast.makeText(LoginActivity.this, "请输入账号", Toast.LENGTH_SHORT).show();
				} else if ("".equals(pwd)) {
					Toast.makeText(LoginActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
				} else {
					login(account, pwd);
				}
			}
		});
	}

	void login(final String account, final String pwd) {
		RequestParams params = new RequestParams();
		params.put("account", account);
		params.put("password", pwd);
		HttpUtil.getClient().post("http://shop.example/dynamic/clientUserLogin.htm", params, new BaseJsonHttpResponseHandler<Msg>() {
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String errorResponse, Msg data) {
				Toast.makeText(LoginActivity.this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String response, Msg data) {
				// The server's message is shown for both outcomes. The screen closes only when the
				// reply marks success, so a rejected login leaves the inputs filled for another
				// try.
				Toast.makeText(LoginActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
				if (data.isSuccess()) {
					keepLoginUser(data, account, pwd);
					finish();
				}
			}

			@Override
			protected Msg parseResponse(String response, boolean isFailure) {
				return AppContext.getGson().fromJson(response, Msg.class);
			}
		});
	}

	/**
	 * 保存登录、自动登录或注册成功的用户：当前用户、用户编码、绑定，以及下次自动登录用的账号。
	 */
	static void keepLoginUser(Msg data, String account, String pwd) {
		ClientUserBase userBase = data.getClientUserBase();
		AppContext.setUserBase(userBase);
		String userCode = userBase.getUserCode();
		// 保存用户Code
		if (!userCode.equals(AppContext.getUserCode())) {
			AppContext.setUserCode(userCode);
			// The existing BaseUserCode row is read and overwritten; no new row is inserted.
			BaseUserCode ucode = new Select().from(BaseUserCode.class).executeSingle();
			ucode.userCode = userCode;
			ucode.save();
		}
		// The delete, the re-insert and the credential rewrite share one transaction. An exception
		// before setTransactionSuccessful rolls all of them back, so the old binds and credentials
		// stay.
		ActiveAndroid.beginTransaction();
		try {
			new Delete().from(UserLoginBind.class).execute();
			if (data.getBinds() != null) {
				for (UserLoginBind ret : data.getBinds()) {
					UserLoginBind bind = new UserLoginBind();
					bind.setOpenId(ret.getOpenId());
					bind.setUserCode(ret.getUserCode());
					bind.setAccessToken(ret.getAccessToken());
					bind.setBindStatus(ret.getBindStatus());
					bind.setExpiresIn(ret.getExpiresIn());
					bind.setUserBindType(ret.getUserBindType());
					bind.setDelFlag(ret.getDelFlag());
					bind.setCreateDate(ret.getCreateDate());
					bind.save();
				}
			}
			// Every bind row, including those just copied from the reply, ends up with bindStatus
			// 0.
			new Update(UserLoginBind.class).set("bindStatus=?", 0).execute();
			// Deleting all ClientUser rows first leaves exactly one saved account: the one just
			// signed in.
			new Delete().from(ClientUser.class).execute();
			new ClientUser(userCode, account, pwd, 1).save();
			ActiveAndroid.setTransactionSuccessful();
		} finally {
			ActiveAndroid.endTransaction();
		}
		// The flag is raised only after the transaction has ended, whether it committed or not.
		MyFragment.collectChange = true;
	}
}
