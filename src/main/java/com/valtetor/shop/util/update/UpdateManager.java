/*
 * Posts to the update server for the latest version, compares its versionCode with the installed
 * one, and, if it is newer, asks whether to download the APK through the system DownloadManager.
 * The State given to checkUpdate settles every outcome. With Jump the context must be a
 * WelcomeActivity: it gets initData once the check or the dialog is done, or showError on failure.
 * With Rest the user only sees a toast and stays on the page. A successful response must carry
 * versionCode, versionName and apkUrl.
 */
package com.valtetor.shop.util.update;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.valtetor.shop.activity.WelcomeActivity;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.constant.ConstantLong;
import com.valtetor.shop.constant.MyContent;
import com.valtetor.shop.net.HttpUtil;
import com.valtetor.shop.util.FileUtil;

import org.apache.http.Header;

/**
 * 检查新版本：Jump 从欢迎页进入，检查完继续登录流程；Rest 从"我的"页面手动检查，检查完留在原页面。
 */
public class UpdateManager {

    public enum State {
        Jump, Rest
    }

    /**
     * Used for the package manager, toasts, the dialog and the download service; under State.Jump
     * it is also cast to WelcomeActivity.
     */
    private Context mContext;

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    public void checkUpdate(final State state) {
        // The request carries empty parameters; the server's answer alone decides whether an
        // update exists.
        HttpUtil.getClient().post(MyContent.UPDATE_SERVER_HOST + "dynamic/checkVersion.htm", new RequestParams(),
                new BaseJsonHttpResponseHandler<JsonObject>() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response, JsonObject data) {
                        // A null body counts as "no update". For example, a server versionCode of
                        // 12 against an installed 11 opens the dialog, while 11 or lower falls to
                        // the branches below.
                        if (data != null && data.get("versionCode").getAsInt() > getVersionCode()) {
                            showNoticeDialog(state, data.get("versionName").getAsString(), data.get("apkUrl").getAsString());
                        } else if (state == State.Jump) {
                            ((WelcomeActivity) mContext).initData();
                        } else {
                            Toast.makeText(mContext, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String errorResponse, JsonObject data) {
                        // Under Jump the welcome screen is told about the failure instead of
                        // continuing, so a failed check does not go on to initData.
                        if (state == State.Jump) {
                            ((WelcomeActivity) mContext).showError();
                        } else {
                            Toast.makeText(mContext, "检查版本失败,访问不到服务器", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected JsonObject parseResponse(String response, boolean isFailure) {
                        // Failure bodies are never parsed, so onFailure always receives null data.
                        // Success bodies become a generic JsonObject, and the fields are read by
                        // name.
                        return isFailure ? null : AppContext.getGson().fromJson(response, JsonObject.class);
                    }
                });
    }

    private int getVersionCode() {
        try {
            // versionCode is the installed package's integer build number. If the lookup fails, 0
            // makes any positive server versionCode look newer.
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must press one of the two buttons. Each button
     * calls goOn, so under Jump the welcome flow always continues.
     */
    private void showNoticeDialog(final State state, String versionName, final String apkUrl) {
        new AlertDialog.Builder(mContext)
                .setTitle("软件更新")
                .setMessage("发现新版本 " + versionName + "，是否下载？")
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The last path segment names both the saved file and the notification,
                        // e.g. a URL ending in "/files/shop.apk" gives "shop.apk".
                        String apkName = Uri.parse(apkUrl).getLastPathSegment();
                        // The folder is made first so the download has a destination directory; it
                        // is the same folder FileUtil.apkIsDownLoad looks in.
                        FileUtil.createFileFolder(ConstantLong.APK_FOLDER);
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
                        request.setDestinationInExternalFilesDir(mContext, ConstantLong.APK_FOLDER, apkName);
                        request.setTitle(apkName);
                        // The notification stays visible while downloading and after it completes.
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        ((DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                        // The download is only queued; the flow continues at once without waiting
                        // for it to finish.
                        goOn(state);
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goOn(state);
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Rest needs nothing more, since the user stays on the page that asked.
     */
    private void goOn(State state) {
        if (state == State.Jump) {
            ((WelcomeActivity) mContext).initData();
        }
    }
}
