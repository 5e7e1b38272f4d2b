/*
 * Account settings screen: it lets the signed-in user change nickname and signature through child
 * screens, pick and crop a new head image, and bind or unbind Sina Weibo, WeChat and QQ accounts
 * through ShareSDK. Binding goes click handler, which sets type, then ShareSDK authorization, then
 * MyPlatformActionListener, which posts to handleMessage on the UI thread, which calls
 * bindOtherUserMsg; a successful server reply replaces the local UserLoginBind table in
 * updateLocData and initData redraws the labels. The bind_* flags mirror what initData found in
 * that table and decide whether a click binds or unbinds. The head image goes pick, then
 * beginCrop, then handleCrop, then doUploadFile to object storage, then updateHeadImg on the
 * server.
 */
package com.valtetor.shop.activity.seting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.aliyun.mbaas.oss.callback.SaveCallback;
import com.aliyun.mbaas.oss.model.OSSException;
import com.aliyun.mbaas.oss.storage.OSSData;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.valtetor.shop.R;
import com.valtetor.shop.activity.BaseActivity;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.BaseUserCode;
import com.valtetor.shop.entity.ClientUser;
import com.valtetor.shop.entity.ClientUserBase;
import com.valtetor.shop.entity.MsgVo.Msg;
import com.valtetor.shop.entity.UserLoginBind;
import com.valtetor.shop.entity.db.OtherLoginDB;
import com.valtetor.shop.fragment.DynamicFragment;
import com.valtetor.shop.net.HttpUtil;
import com.valtetor.shop.util.StreamUtil;
import com.soundcloud.android.crop.Crop;

import de.hdodenhof.circleimageview.CircleImageView;

import org.apache.http.Header;

import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 账号设置界面
 */
public class AccountSetActivity extends BaseActivity implements Handler.Callback {
    RelativeLayout relativeLayout;
    RelativeLayout relativeLayout_signature;
    TextView set_head_name;
    TextView set_head_slogan;
    CircleImageView set_head_view;
    CircleImageView checkHeadImg;
    LinearLayout setHeadImg;
    LinearLayout set_bind_sina_layout;
    LinearLayout set_bind_weixin_layout;
    LinearLayout set_bind_qq_layout;
    TextView set_bind_sina_text;
    TextView set_bind_weixin_text;
    TextView set_bind_qq_text;
    /**
     * True when initData found a UserLoginBind row of type 0; onClickSinaBind uses it to choose
     * between the unbind dialog and a new authorization. The weixin and qq flags work the same way
     * for types 1 and 2.
     */
    boolean bind_sina;
    boolean bind_weixin;
    boolean bind_qq;
    ClientUserBase userBase;
    /**
     * Bind type of a row with bindStatus 1, set only when initData finds such a row (the last one
     * wins); while null, unbinding never triggers logOut.
     */
    Integer currentLoginType = null;
    /**
     * nickName, imageUrl and idStr are filled from the platform profile by bindOtherUserMsg and
     * sent as request parameters right after.
     */
    String nickName;
    String imageUrl;
    String idStr;
    /**
     * Object key built by doUploadFile and read again in its success callback, so a second upload
     * started before the first finishes replaces it.
     */
    String fileName;//图片地址
    /**
     * Set to 0, 1 or 2 by the Sina, WeChat and QQ click handlers before authorization starts, and
     * read later by MyPlatformActionListener and handleMessage; nothing else records which
     * platform a callback belongs to.
     */
    Integer type;//要绑定的平台类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_accountseting);
        checkHeadImg = (CircleImageView) findViewById(R.id.image);
        setHeadImg = (LinearLayout) findViewById(R.id.image_head);
        relativeLayout_signature = (RelativeLayout) findViewById(R.id.details_signature);
        relativeLayout = (RelativeLayout) findViewById(R.id.details_nickname);
        // 点击修改名称控件
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String indexName = (String) set_head_name.getText();
                Intent intentName = new Intent();
                intentName.setClass(AccountSetActivity.this, UpdaNickNameActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("indexName", indexName);
                intentName.putExtras(bundle);
                // The nickname and signature screens share request code 0, so onActivityResult
                // reads both extras in one branch and updates whichever one came back non-empty.
                startActivityForResult(intentName, 0);
            }
        });
        // 点击修改签名控件
        relativeLayout_signature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String indexText = (String) set_head_slogan.getText();
                Intent intentText = new Intent();
                intentText.setClass(AccountSetActivity.this, SignatureActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("indexText", indexText);
                intentText.putExtras(bundle);
                startActivityForResult(intentText, 0);
            }
        });
        // 点击修改头像控件
        setHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Opens the image picker with Crop.REQUEST_PICK; the result continues in
                // onActivityResult, which hands the picked URI to beginCrop.
                Crop.pickImage(AccountSetActivity.this);
            }
        });
        //查看图像
        checkHeadImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the head image from AppContext rather than from the view, so after a
                // successful updateHeadImg this is the newly uploaded object key.
                String imageUrl = AppContext.getUserBase().getUserHeadImg();
                Intent intent = new Intent();
                intent.setClass(AccountSetActivity.this, CheckImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("imageUrl", imageUrl);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * 裁剪选中的图片
     */
    private void beginCrop(Uri source) {
        // The output file name is fixed, so each crop overwrites the previous one in the cache
        // directory.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        // Forces a 1:1 crop; the result comes back to onActivityResult with Crop.REQUEST_CROP.
        Crop.of(source, destination).asSquare().start(this);
    }

    /**
     * 截取图像
     */
    private void handleCrop(int resultCode, Intent result) {
        ContentResolver cr = this.getContentResolver();
        if (resultCode == RESULT_OK) {
            Uri uri = Crop.getOutput(result);
            // Clearing the drawable first makes the view reload, because the crop output always
            // has the same URI and setImageURI with an unchanged URI would keep the old picture.
            set_head_view.setImageDrawable(null);
            set_head_view.setImageURI(Crop.getOutput(result));
            byte[] imageByte = null;
            InputStream in;
            try {
                in = cr.openInputStream(uri);
                // The whole cropped file is read into memory and handed to doUploadFile as one
                // byte array.
                imageByte = StreamUtil.readStream(in);
                doUploadFile(imageByte);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "头像上传失败，请稍后再试", Toast.LENGTH_SHORT).show();
                // The preview was already swapped above, so initData restores the image and texts
                // from AppContext after a failed read.
                initData();
            }
        } else if (resultCode == Crop.RESULT_ERROR) {
            // A cancelled crop matches neither branch and does nothing.
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pick branch needs RESULT_OK, while the crop branch passes every result code to
        // handleCrop, which sorts success from error itself.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            beginCrop(data.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, data);
        } else if (requestCode == 0 && resultCode == RESULT_OK) {
            String nickName = data.getExtras().getString("nickName");
            String signature = data.getExtras().getString("Signature");
            if (nickName != null && !"".equals(nickName)) {
                this.set_head_name.setText(nickName);
            } else {
                // An empty nickname shows a placeholder hint; an empty signature leaves the
                // current text unchanged.
                this.set_head_name.setHint("未填写");
            }
            if (signature != null && !"".equals(signature)) {
                this.set_head_slogan.setText(signature);
            }
        }
    }

    void clickLogOut() {
        // Only the positive button calls logOut; the negative button just logs.
        new AlertDialog.Builder(this).setTitle("系统提示").setMessage("退出后将不能同步保存数据！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                logOut();
            }
        }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                Log.i("alertdialog", "取消退出！");
            }
        }).show();
    }

    /**
     * 退出登录
     */
    void logOut() {
        // Clears the in-memory user, marks every bind row as not logged in, sets delFlag to 0 on
        // every ClientUser row, and deletes all stored user codes before closing the screen.
        AppContext.setUserBase(null);
        new Update(UserLoginBind.class).set("bindStatus=0").execute();
        new Update(ClientUser.class).set("delFlag=0").execute();
        new com.activeandroid.query.Delete().from(BaseUserCode.class).execute();
        // Static flag that tells DynamicFragment to refresh its UI the next time it checks.
        DynamicFragment.isUpdateUi = true;
        finish();
    }


    /**
     * 微信绑定事件
     */
    void onClickWeixinBind() {
        if (bind_weixin) {
            new AlertDialog.Builder(this).setTitle("系统提示").setMessage("确定要解除微信绑定吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Type 1 is WeChat; the row's openId is what the server expects as idstr for
                    // unbinding.
                    UserLoginBind bind = new Select().from(UserLoginBind.class).where("userBindType=?", 1).executeSingle();
                    if (bind != null) {
                        unbindOtherUserMsg(bind.openId, bind.userBindType);
                        // The label changes right away, before the server answers; on success
                        // initData or logOut takes over the screen state anyway.
                        set_bind_weixin_text.setText("点击绑定");
                        set_bind_weixin_text.setTextColor(getResources().getColor(R.color.list_font_color_membr));
                    } else {
                        Toast.makeText(AccountSetActivity.this, "没有查询到绑定信息", Toast.LENGTH_SHORT).show();
                    }
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {
                }
            }).show();
        } else {
            Toast.makeText(this, "绑定微信", Toast.LENGTH_SHORT).show();
            // Must be set before showUser, because the listener and handleMessage read it when the
            // asynchronous result arrives.
            type = 1;
            Platform weixin = ShareSDK.getPlatform(this, Wechat.NAME);
            /** 设置授权事件回调 */
            weixin.setPlatformActionListener(new MyPlatformActionListener());
            weixin.SSOSetting(true);  //设置false表示使用SSO授权方式
            /** 获取用户资料 */
            weixin.showUser(null);
        }

    }

    /**
     * 新浪绑定事件
     */
    void onClickSinaBind() {
        if (bind_sina) {
            new AlertDialog.Builder(this).setTitle("系统提示").setMessage("确定要解除新浪微博绑定么！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Same unbind lookup as for WeChat, here for type 0.
                    UserLoginBind bind = new Select().from(UserLoginBind.class).where("userBindType=?", 0).executeSingle();
                    if (bind != null) {
                        unbindOtherUserMsg(bind.openId, bind.userBindType);
                        set_bind_sina_text.setText("点击绑定");
                        set_bind_sina_text.setTextColor(getResources().getColor(R.color.list_font_color_membr));
                    } else {
                        Toast.makeText(AccountSetActivity.this, "没有查询到绑定信息", Toast.LENGTH_SHORT).show();
                    }
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                }
            }).show();
        } else {
            Toast.makeText(this, "绑定新浪", Toast.LENGTH_SHORT).show();
            // Set before authorization for the same reason as in onClickWeixinBind.
            type = 0;
            Platform weibo = ShareSDK.getPlatform(this, SinaWeibo.NAME);
            /** 设置授权事件回调 */
            weibo.setPlatformActionListener(new MyPlatformActionListener());
            weibo.SSOSetting(false);  //设置false表示使用SSO授权方式
            /** 获取用户资料 */
            weibo.showUser(null);

        }
    }

    /**
     * QQ绑定事件
     */
    void onClickQQBind() {
        if (bind_qq) {
            new AlertDialog.Builder(this).setTitle("系统提示").setMessage("确定要解除腾讯QQ绑定么！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Same unbind lookup, here for type 2.
                    UserLoginBind bind = new Select().from(UserLoginBind.class).where("userBindType=?", 2).executeSingle();
                    if (bind != null) {
                        unbindOtherUserMsg(bind.openId, bind.userBindType);
                        set_bind_qq_text.setText("点击绑定");
                        set_bind_qq_text.setTextColor(getResources().getColor(R.color.list_font_color_membr));
                    } else {
                        Toast.makeText(AccountSetActivity.this, "没有查询到绑定信息", Toast.LENGTH_SHORT).show();
                    }
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                }
            }).show();
        } else {
            Toast.makeText(this, "绑定QQ", Toast.LENGTH_SHORT).show();
            type = 2;
            // QZone serves the QQ binding, and unlike the other two platforms no SSO setting is
            // made before showUser.
            Platform qq = ShareSDK.getPlatform(this, QZone.NAME);
            /** 设置授权事件回调 */
            qq.setPlatformActionListener(new MyPlatformActionListener());
            qq.showUser(null);
        }
    }


    /**
     * 第三方平台授权回调
     */
    class MyPlatformActionListener implements PlatformActionListener {
        /**
         * Results are turned into messages for UIHandler so that handleMessage, which shows toasts
         * and calls the network code, runs on the UI thread. what is 1 for success, 2 for error
         * and 3 for cancel.
         */
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {

            Message msg = new Message();
            msg.what = 1;
            msg.obj = data;
            // bindOtherUserMsg reads the QQ id from the key idstr, so the user id the platform
            // stored after authorization is put under that key.
            if (type == 2) {
                String uid = platform.getDb().getUserId();
                data.put("idstr", uid);
            }

            UIHandler.sendMessage(msg, AccountSetActivity.this);
        }

        @Override
        public void onError(Platform platform, int action, Throwable t) {
            // 操作失败的处理代码
            Message msg = new Message();
            msg.what = 2;
            msg.obj = platform;
            UIHandler.sendMessage(msg, AccountSetActivity.this);
            // The platform object goes in the message, but handleMessage only uses type to pick
            // the toast.
            t.printStackTrace();

        }

        @Override
        public void onCancel(Platform platform, int action) {
            // 操作取消的处理代码
            Message msg = new Message();
            msg.what = 3;
            msg.obj = platform;
            UIHandler.sendMessage(msg, AccountSetActivity.this);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A successful authorization is bound using the current type; a failed cast or any
        // exception thrown while reading the profile map is only logged, and no toast is shown.
        if (msg.what == 1) {
            try {
                HashMap<String, Object> hashMap = (HashMap<String, Object>) msg.obj;
                bindOtherUserMsg(hashMap, type);
            } catch (Exception e) {
                Log.e("error", "msg not hashMap");
            }
        } else if (msg.what == 2) {

            // A type outside 0 to 2 shows no toast.
            if (type == 0) {
                Toast.makeText(this, "新浪微博授权失败", Toast.LENGTH_SHORT).show();
            } else if (type == 1) {
                Toast.makeText(this, "微信授权失败", Toast.LENGTH_SHORT).show();
            } else if (type == 2) {
                Toast.makeText(this, "QQ授权失败", Toast.LENGTH_SHORT).show();
            }

        } else if (msg.what == 3) {
            if (type == 0) {
                Toast.makeText(this, "取消新浪微博授权", Toast.LENGTH_SHORT).show();
            } else if (type == 1) {
                Toast.makeText(this, "取消微信授权", Toast.LENGTH_SHORT).show();
            } else if (type == 2) {
                Toast.makeText(this, "取消QQ授权", Toast.LENGTH_SHORT).show();
            }

        }

        // Returning false reports the message as not consumed.
        return false;
    }

    void initData() {
        // With no signed-in user nothing is drawn or reset.
        userBase = AppContext.getUserBase();
        if (userBase != null) {
            set_head_name.setText(userBase.getNickName());
            if (userBase.getSignature() != null && !"".equals(userBase.getSignature())) {
                try {
                    // The signature is decoded twice, so a value stored as "a%2520b" is shown as
                    // "a b" (first pass "a%20b", second "a b").
                    this.set_head_slogan.setText(URLDecoder.decode(URLDecoder.decode(userBase.getSignature(), "UTF-8"), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                this.set_head_slogan.setText("");
            }
            String imgPath = userBase.getUserHeadImg();
            // Keys uploaded by doUploadFile begin with "clientUserHead/", so they are relative
            // object keys and get the image host prefix plus a resize suffix. Any other non-null
            // value, such as a third-party avatar URL, is loaded as-is, and null shows the bundled
            // default.
            if (imgPath != null && imgPath.contains("clientUserHead/")) {
                AppContext.getImageLoader().displayImage("http://ossimg.shop.example/" + imgPath + "@50w_50h_1e_1c_5-2ci.png", set_head_view);
            } else if (imgPath != null) {
                AppContext.getImageLoader().displayImage(imgPath, set_head_view);
            } else {
                AppContext.getImageLoader().displayImage("drawable://" + R.drawable.image_defaul, set_head_view);
            }
            // All three flags and labels are reset before the loop so that a platform with no row
            // shows as unbound.
            bind_sina = false;
            set_bind_sina_text.setText("点击绑定");

            bind_weixin = false;
            set_bind_weixin_text.setText("点击绑定");

            bind_qq = false;
            set_bind_qq_text.setText("点击绑定");
            // Every stored bind row is read; a platform counts as bound when its row exists,
            // whatever its bindStatus.
            List<UserLoginBind> binds = new Select().from(UserLoginBind.class).execute();
            for (UserLoginBind bind : binds) {
                // A bindStatus of 1 marks the method used for the current login;
                // unbindOtherUserMsg compares against it.
                if (bind.getBindStatus() == 1) {
                    currentLoginType = bind.getUserBindType();
                    Log.e("currentLoginType", "value is --->" + currentLoginType);
                }
                if (bind.getUserBindType() == 0) {
                    bind_sina = true;
                    set_bind_sina_text.setText("取消绑定");
                    set_bind_sina_text.setTextColor(getResources().getColor(R.color.noData_text));
                } else if (bind.getUserBindType() == 1) {
                    bind_weixin = true;
                    set_bind_weixin_text.setText("取消绑定");
                    set_bind_weixin_text.setTextColor(getResources().getColor(R.color.noData_text));
                } else if (bind.getUserBindType() == 2) {
                    bind_qq = true;
                    set_bind_qq_text.setText("取消绑定");
                    set_bind_qq_text.setTextColor(getResources().getColor(R.color.noData_text));
                }
            }
        }
    }

    void mRlBackClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops ShareSDK before the activity tears down.
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }

    /**
     * 上传图片
     */
    public void doUploadFile(byte[] data) {
        // A random UUID gives every upload a new key, such as "clientUserHead/logo_<uuid>.jpg";
        // the prefix is what initData tests to build the image URL.
        fileName = "clientUserHead/" + "logo_" + UUID.randomUUID() + ".jpg";
        OSSData ossData = new OSSData(AppContext.getOssBucket(), fileName);
        ossData.setData(data, "raw");
        // Asks the storage client to verify the upload with an MD5 checksum.
        ossData.enableUploadCheckMd5sum();
        ossData.uploadInBackground(new SaveCallback() {

            @Override
            public void onProgress(String arg0, int arg1, int arg2) {
            }

            @Override
            public void onFailure(String arg0, OSSException arg1) {
                Toast.makeText(AccountSetActivity.this, "头像上传失败，请稍后再试", Toast.LENGTH_SHORT).show();
                // Nothing was saved, so initData puts back the previous head image that handleCrop
                // had replaced in the preview.
                initData();
            }

            @Override
            public void onSuccess(String arg0) {
                // The server is told about the new image only after storage confirms the upload.
                updateHeadImg(fileName);
            }
        });
    }

    public void updateHeadImg(final String imgPath) {
        RequestParams params = new RequestParams();
        // The relative object key is sent, not a full URL.
        params.add("userHeadImg", imgPath);
        params.add("userCode", AppContext.getUserBase().getUserCode());
        HttpUtil.getClient().post("http://shop.example/Android_api/updateHeadImg.htm", params, new BaseJsonHttpResponseHandler<com.valtetor.shop.entity.MsgVo.Message>() {
            @Override
            public void onFailure(int arg0, Header[] arg1, Throwable arg2, String arg3, com.valtetor.shop.entity.MsgVo.Message arg4) {
                Toast.makeText(AccountSetActivity.this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int arg0, Header[] arg1, String arg2, com.valtetor.shop.entity.MsgVo.Message msg) {
                // AppContext is updated only when the server reports success, so a rejected update
                // keeps the old key for initData and the image viewer.
                if (msg.isSuccess()) {
                    Toast.makeText(AccountSetActivity.this, msg.getMessage(), Toast.LENGTH_SHORT).show();
                    AppContext.getUserBase().setUserHeadImg(imgPath);
                } else {
                    Toast.makeText(AccountSetActivity.this, msg.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            protected com.valtetor.shop.entity.MsgVo.Message parseResponse(String arg0, boolean arg1) throws Throwable {
                // The response body is parsed with the shared Gson instance; a parse failure ends
                // in onFailure.
                return AppContext.getGson().fromJson(arg0, com.valtetor.shop.entity.MsgVo.Message.class);
            }

        });
    }


    // 更新绑定信息
    public void bindOtherUserMsg(final Map<String, Object> hashMap, final int comingType) {
        // Each platform names its profile fields differently, so the switch maps them into the
        // shared fields. The bound flag is set before the request is sent and stays true even if
        // the request fails. Any other comingType reuses the values from the previous binding.
        switch (comingType) {
            case 0://新浪
                bind_sina = true;
                nickName = hashMap.get("name").toString();
                imageUrl = hashMap.get("profile_image_url").toString();
                idStr = hashMap.get("idstr").toString();
                break;
            case 1://微信
                Log.e("weixin data", AppContext.getGson().toJson(hashMap));
                bind_weixin = true;
                nickName = hashMap.get("nickname").toString();
                imageUrl = hashMap.get("headimgurl").toString();
                idStr = hashMap.get("openid").toString();
                break;
            case 2://QQ
                bind_qq = true;
                nickName = hashMap.get("nickname").toString();
                imageUrl = hashMap.get("figureurl_qq_1").toString();
                idStr = hashMap.get("idstr").toString();
                break;
        }
        // The binding is attached to the account identified by userCode and baseId from
        // AppContext.
        String userCode = AppContext.getUserCode();
        RequestParams params = new RequestParams();
        params.add("baseId", AppContext.getBaseId());
        params.add("nickName", nickName);
        params.add("userHeadImg", imageUrl);
        // put is used for the int type and add for the strings.
        params.put("comingType", comingType);
        params.add("idstr", idStr);
        params.put("userCode", userCode);
        HttpUtil.getClient().post("http://shop.example/shopjson/bindOtherLoginUser.do", params, new BaseJsonHttpResponseHandler<Msg>() {

            @Override
            protected Msg parseResponse(String arg0, boolean arg1) throws Throwable {
                return AppContext.getGson().fromJson(arg0, Msg.class);
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, Throwable arg2, String arg3, Msg arg4) {
                Toast.makeText(AccountSetActivity.this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int arg0, Header[] arg1, String arg2, Msg msg) {
                if (msg.isSuccess()) {
                    // The reply carries the account's full bind list, which updateLocData writes
                    // over the local table before initData redraws the labels and flags from it.
                    updateLocData(msg);
                    initData();
                } else {
                    Toast.makeText(AccountSetActivity.this, msg.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    void updateLocData(Msg msg) {
        // Deleting and re-inserting happen in one transaction, so if an insert throws, the old
        // rows are kept.
        com.activeandroid.ActiveAndroid.beginTransaction();
        try {
            new com.activeandroid.query.Delete().from(UserLoginBind.class).execute();
            // A null or empty list from the server leaves the table empty, so every platform then
            // shows as unbound.
            if (msg.getBinds() != null && msg.getBinds().size() > 0) {
                for (UserLoginBind bind : msg.getBinds()) {
                    // Each server row is copied field by field into a new entity and saved.
                    UserLoginBind entity = new UserLoginBind();
                    entity.setOpenId(bind.getOpenId());
                    entity.setUserCode(bind.getUserCode());
                    entity.setAccessToken(bind.getAccessToken());
                    entity.setBindStatus(bind.getBindStatus());
                    entity.setExpiresIn(bind.getExpiresIn());
                    entity.setUserBindType(bind.getUserBindType());
                    entity.setDelFlag(bind.getDelFlag());
                    entity.setCreateDate(bind.getCreateDate());
                    entity.save();
                }
            }
            com.activeandroid.ActiveAndroid.setTransactionSuccessful();
        } finally {
            com.activeandroid.ActiveAndroid.endTransaction();
        }
        // The cached user is replaced only when the reply includes one.
        if (msg.getClientUserBase() != null) {
            AppContext.setUserBase(msg.getClientUserBase());
        }
    }

    //解除第三方绑定，若解除的是当前登录方式则退出登录
    public void unbindOtherUserMsg(final String idstr, final int comingType) {
        RequestParams params = new RequestParams();
        // Only the platform id and type are sent; the server works out which account they belong
        // to.
        params.add("idstr", idstr);
        params.put("comingType", comingType);
        HttpUtil.getClient().post("http://shop.example/shopjson/unbindOtherLoginUser.do", params, new BaseJsonHttpResponseHandler<Msg>() {

            @Override
            protected Msg parseResponse(String arg0, boolean arg1) throws Throwable {
                return AppContext.getGson().fromJson(arg0, Msg.class);
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, Throwable arg2, String arg3, Msg arg4) {
                Toast.makeText(AccountSetActivity.this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int arg0, Header[] arg1, String arg2, Msg msg) {
                if (msg.isSuccess()) {
                    // The table is replaced from the reply before the flags are cleared and the
                    // type's stored data is removed through OtherLoginDB.
                    updateLocData(msg);
                    if (comingType == 0) {
                        bind_sina = false;
                    } else if (comingType == 1) {
                        bind_weixin = false;
                    } else if (comingType == 2) {
                        bind_qq = false;
                    }
                    OtherLoginDB.removeBindData(comingType);
                    Toast.makeText(AccountSetActivity.this, "解除绑定成功", Toast.LENGTH_LONG).show();
                    // The null check comes first because comparing a null Integer with an int
                    // would throw. For example, if the user logged in with WeChat (1), unbinding
                    // WeChat logs out and closes the screen, while unbinding QQ (2) only redraws.
                    if (currentLoginType != null && currentLoginType == comingType) {// 解除绑定后退出登录
                        logOut();
                    } else {
                        initData();
                    }
                } else {
                    Toast.makeText(AccountSetActivity.this, msg.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
