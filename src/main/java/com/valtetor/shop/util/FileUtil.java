/*
 * Finds the seller-app APK under this app's external files directory, checks whether a package is
 * installed, and launches the seller app. Both folder helpers resolve paths through
 * AppContext.getInstance().getExternalFilesDir, the same place UpdateManager downloads into. A
 * null directory, which that call returns when external storage is unavailable, counts as "not
 * downloaded" or "not created".
 */
package com.valtetor.shop.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.constant.ConstantLong;

import java.io.File;

/**
 * 卖家版 APK 的下载目录、安装检查和启动。
 */
public class FileUtil {

    /**
     * 卖家版 APK 是否已下载到本应用外部存储的 upload 目录下。
     */
    public static boolean apkIsDownLoad() {
        File folder = AppContext.getInstance().getExternalFilesDir(ConstantLong.APK_FOLDER);
        return folder != null && new File(folder, ConstantLong.APK_NAME).exists();
    }

    /**
     * 指定包名的应用是否已安装。
     */
    public static boolean isInstallSaleVersion(Context context, String packageName) {
        try {
            // Only whether the lookup succeeds matters; an unknown package surfaces as the
            // NameNotFoundException below.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 启动卖家版应用；没有安装时什么也不做。
     */
    public static void startSaleApp(Context context) {
        Intent intent = context.getPackageManager()
                .getLaunchIntentForPackage(ConstantLong.SALE_PACKAGE_NAME);
        if (intent == null) {
            return;
        }
        // NEW_TASK lets a context that is not an Activity, such as the application context, start
        // the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 在本应用的外部存储目录下建立文件夹（下载的去处），已存在或建立成功时返回 true。
     */
    public static boolean createFileFolder(String folderName) {
        File folder = AppContext.getInstance().getExternalFilesDir(folderName);
        // An existing directory returns true before mkdirs is tried. A plain file at that path
        // makes both checks fail, so the method returns false.
        return folder != null && (folder.isDirectory() || folder.mkdirs());
    }
}
