/*
 * Runs the launch screen: it reads local ActiveAndroid records to pick a splash and a silent
 * sign-in, then opens MainActivity. On the first launch it saves a FirstVisitModel marker, shows a
 * full-screen image scaled over five seconds, and then swaps in the activity_welcome layout. Later
 * launches show that layout at once. Both paths start an UpdateManager check in Jump mode. The
 * jump action calls initData, which chooses between an account login, a third-party login or going
 * straight to the main screen. The CollectChangeReceiver lives from onCreate to onDestroy.
 */
package com.valtetor.shop.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.valtetor.shop.R;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.BaseUserCode;
import com.valtetor.shop.entity.ClientUser;
import com.valtetor.shop.entity.ClientUserBase;
import com.valtetor.shop.entity.FirstVisitModel;
import com.valtetor.shop.entity.MsgVo.Msg;
import com.valtetor.shop.entity.UserLoginBind;
import com.valtetor.shop.fragment.MyFragment;
import com.valtetor.shop.net.HttpUtil;
import com.valtetor.shop.util.update.UpdateManager;
import com.nineoldandroids.view.animation.AnimatorProxy;

import org.apache.http.Header;

import java.util.Random;

public class WelcomeActivity extends BaseActivity implements Animator.AnimatorListener {
	/**
	 * 如果需要3D旋转或者其他复杂的动画，可以在这里操作
	 */
	ImageView mView;
	/**
	 * Index of the next PHOTO entry; createNewView wraps it back to 0, so with one entry it stays
	 * 0.
	 */
	int mIndex = 0;
	// 背景图片
	Integer[] PHOTO = { R.drawable.shop_bg };

	// 随机数控制动画
	Random mRandom = new Random();
	/**
	 * Upper bound for mRandom.nextInt in nextAnimation; a value of 2 yields only cases 0 and 1.
	 */
	int ANIM_COUNT = 2;
	FrameLayout mContainer;
	TextView loading_text;
	LinearLayout error_button_layout;
	IntentFilter intentFilter;
	private CollectChangeReceiver collectChangeReceiver;
	/**
	 * initData derives the state from stored records; a null state means no stored login was
	 * found.
	 */
	public  enum LoginType {
		QQ, WeiXin, SinaWeibo, Account
	}
	private String openId;
	String token;
	private String account, pwd;
	String expires;
	LoginType state;

	/** get a new view */
	private ImageView createNewView() {
		ImageView v = new ImageView(this);
		v.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));
		v.setScaleType(ScaleType.FIT_XY);
		v.setImageResource(PHOTO[mIndex]);
		// Advance and wrap, e.g. with PHOTO.length 1: 0 becomes 1, which is reset to 0.
		mIndex = mIndex + 1;
		if (mIndex >= PHOTO.length) {
			mIndex = 0;
		}
		return v;
	}

	/** animation frame */
	private void nextAnimation() {
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator tranx;
		// Case 0 zooms out from 1.5x to 1x and case 1 zooms in from 1x to 1.5x; both axes change
		// together so the aspect stays fixed.
		switch (mRandom.nextInt(ANIM_COUNT)) {
		case 0:
			tranx = ObjectAnimator.ofFloat(mView, "scaleX", 1.5f, 1.0f);
			ObjectAnimator trany = ObjectAnimator.ofFloat(mView, "scaleY",
					1.5f, 1f);
			set.playTogether(tranx, trany);
			break;
		case 1:
			tranx = ObjectAnimator.ofFloat(mView, "scaleX", 1f, 1.5f);
			ObjectAnimator tranY = ObjectAnimator.ofFloat(mView, "scaleY",
					1f, 1.5f);
			set.playTogether(tranx, tranY);
			break;
		default:
			// This branch is reached only if ANIM_COUNT is raised above 2: it pre-scales the view
			// and then pans it 40 px to the right.
			AnimatorProxy.wrap(mView).setScaleX(1.5f);
			AnimatorProxy.wrap(mView).setScaleY(1.5f);
			tranx = ObjectAnimator.ofFloat(mView, "translationX", 0, 40);
			set.playTogether(tranx);
			break;
		}

		// The 5000 ms duration matches the delay WelcomeActivity_ puts on doUpdate; this activity
		// is the listener, so onAnimationEnd fires afterwards.
		set.setDuration(5 * 1000).addListener(this);
		set.start();
	}

	@Override
	public void onAnimationEnd(Animator animation) {

		// Replaces the animated container with the normal layout, which lets the subclass bind
		// loading_text, error_button_layout and the buttons.
		setContentView(R.layout.activity_welcome);

	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The window feature has to be requested before either branch below calls setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		intentFilter = new IntentFilter();
		intentFilter.addAction("collectChange");
		collectChangeReceiver = new CollectChangeReceiver();
		// This registration pairs with the unregisterReceiver call in onDestroy.
		registerReceiver(collectChangeReceiver, intentFilter);
		
		// 判断是否是第一次打开app
		FirstVisitModel firstVisit = new Select().from(
				FirstVisitModel.class).executeSingle();

		// A missing FirstVisitModel row marks the first launch; saving one right away makes every
		// later launch take the else branch.
		if (firstVisit == null) {
			
			// 保存第一次启动模型
			new FirstVisitModel().save();
			mContainer = new FrameLayout(this);
			mContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			mView = createNewView();
			mContainer.addView(mView);
			nextAnimation();
			// doUpdate, not a direct check, is called here so that the subclass can delay the
			// update check until the animation ends.
			setContentView(mContainer);
			//检查更新
			doUpdate();

		} else {
			setContentView(R.layout.activity_welcome);
			//检查更新
			new UpdateManager(this).checkUpdate(UpdateManager.State.Jump);
		}
	}

	// 检查更新，WelcomeActivity_ 中延时 5 秒执行
	void doUpdate() {
		//检查更新
		new UpdateManager(this).checkUpdate(UpdateManager.State.Jump);
	}

	public void showError() {
		// The fields are bound only from activity_welcome, so this call is valid only after that
		// layout has been set.
		error_button_layout.setVisibility(View.VISIBLE);
		loading_text.setText("检查版本失败,访问不到服务器");
	}

	// 重新加载
	void clickReload() {
		new UpdateManager(this).checkUpdate(UpdateManager.State.Jump);
	}

	void goToMain() {
		Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
		startActivity(intent);
	}

	void clickJump() {
		 initData();
	}
	
	 public void initData(){
		 // A third-party bind with bindStatus 1 takes priority over a saved account with delFlag
		 // 1.
		 UserLoginBind bind=new Select().from(UserLoginBind.class)
				 .where("bindStatus= ?",1).executeSingle();
	 	 if(bind!=null){
	 		 // A userBindType outside 0 to 2 sets no state, so that bind is treated like no login.
	 		 if(bind.getUserBindType()==0){
	 			 state=LoginType.SinaWeibo;
	 		 }else if(bind.getUserBindType()==1){
	 			 state=LoginType.WeiXin;
	 		 }else if(bind.getUserBindType()==2){
	 			 state=LoginType.QQ;
	 		 }
	 		 openId=bind.openId;
	 		 token=bind.accessToken;
	 		 expires=bind.expiresIn;
	 	 }else{
	 		ClientUser user=new Select().from(ClientUser.class)
	  				.where("delFlag= ?",1)
	  				.executeSingle();
	 		if(user!=null){
	 			state=LoginType.Account;
	 			account=user.account;
	 			pwd=user.password;
	 		}
	 	 }
		 
		 // With no usable record the main screen opens without any network call.
		 if(state==null){
			 goToMain();
		 }else if(state==LoginType.Account){
			 // 登陆账号账号账号密码
			 accountLogin();
		 }else{
			// 第三方登陆
			 otherLogin();
		 }
		 
	 }
	 void accountLogin(){
		 RequestParams params=new RequestParams();
		params.put("account", account);
		params.put("password", pwd);
		HttpUtil.getClient().post("http://shop.example/dynamic/clientUserLogin.htm", params, new BaseJsonHttpResponseHandler<Msg>() {
			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, String errorResponse,
					Msg data) {
				Toast.makeText(WelcomeActivity.this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String response, Msg data) {

				// The main screen opens whether or not the login succeeds; only a successful login
				// is saved through keepLoginUser.
				if (data.isSuccess()) {
					Toast.makeText(WelcomeActivity.this, "账号登录成功", Toast.LENGTH_SHORT).show();
					LoginActivity.keepLoginUser(data, account, pwd);
					goToMain();
				} else {
					Toast.makeText(WelcomeActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
					goToMain();
				}
				
			}

			@Override
			protected Msg parseResponse(
					String response, boolean isFailure) {
				// The same body is parsed on both success and failure, so data can be null in
				// onFailure.
				return AppContext.getGson().fromJson(response,
						Msg.class);
			}

		});
	 
	 }
	 /**
	  * Kept in a field so the async success callback can build its toast text after otherLogin
	  * returns.
	  */
	 String loginTypeName;
	 void otherLogin(){
		 RequestParams params = new RequestParams();
			// The comingType values use the same 0/1/2 coding that initData reads from
			// userBindType.
			if (state == LoginType.SinaWeibo) {
				params.put("comingType", "0");
				loginTypeName = "新浪微博";
			} else if (state == LoginType.WeiXin) {
				params.put("comingType", "1");
				loginTypeName = "微信";
			} else if (state == LoginType.QQ) {
				params.put("comingType", "2");
				loginTypeName = "QQ";
			}
			params.add("baseId", AppContext.getBaseId());
			params.add("idstr", openId);
			HttpUtil.getClient().post("http://shop.example/dynamic/saveOtherLoginUser.htm",
					params, new BaseJsonHttpResponseHandler<Msg>() {
						@Override
						public void onFailure(int statusCode,
								Header[] headers, Throwable throwable,
								String errorResponse, Msg data) {
							Toast.makeText(WelcomeActivity.this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onSuccess(int statusCode,
								Header[] headers, String response, Msg data) {
							if (data.isSuccess()) {
								Toast.makeText(WelcomeActivity.this, loginTypeName+"登录成功", Toast.LENGTH_SHORT).show();
								ClientUserBase userBase = data
										.getClientUserBase();
								AppContext.setUserBase(userBase);
								String userCode = userBase
										.getUserCode();
								// 保存用户Code
								if (!userCode.equals(AppContext
										.getUserCode())) {
									AppContext.setUserCode(userCode);
									BaseUserCode ucode = new Select().from(
											BaseUserCode.class).executeSingle();
									ucode.userCode = userCode;
									ucode.save();
								}
								// The delete and the re-inserts share one transaction, so a
								// failure before setTransactionSuccessful rolls back and keeps the
								// old binds.
								ActiveAndroid.beginTransaction();
								try {
									if (data.getBinds() != null
											&& data.getBinds().size() > 0) {
										// The old binds are cleared only when the server returns
										// at least one bind; an empty or null list keeps the local
										// ones.
										new Delete().from(UserLoginBind.class).execute();
										for (UserLoginBind ret : data.getBinds()) {
											UserLoginBind bind = new UserLoginBind();
											bind.setOpenId(ret.getOpenId());
											bind.setUserCode(ret.getUserCode());
											bind.setAccessToken(ret
													.getAccessToken());
											bind.setBindStatus(ret
													.getBindStatus());
											bind.setExpiresIn(ret
													.getExpiresIn());
											bind.setUserBindType(ret
													.getUserBindType());
											bind.setDelFlag(ret.getDelFlag());
											bind.setCreateDate(ret
													.getCreateDate());
											bind.save();
										}
									}

									// Without this mark, endTransaction in the finally block would
									// roll back every insert.
									ActiveAndroid.setTransactionSuccessful();
								} finally {
									ActiveAndroid.endTransaction();
								}
								goToMain();
							} else {
								Toast.makeText(WelcomeActivity.this,"服务器错误", Toast.LENGTH_SHORT).show();
							}

						}

						@Override
						protected Msg parseResponse(String response,
								boolean isFailure) {
							return AppContext.getGson().fromJson(response,Msg.class);
						}

					});
		 
	 }

	 @Override
	    protected void onDestroy() {
	    	unregisterReceiver(collectChangeReceiver);
	        super.onDestroy();
	    }

	class CollectChangeReceiver extends BroadcastReceiver {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// This only raises a static flag that MyFragment can check later; no UI is touched
			// from here.
			MyFragment.collectChange = true;
		}

	}
}
