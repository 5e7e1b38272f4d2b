/*
 * Application setup that runs before any screen starts. It initializes the database, the map SDK,
 * the image loader and the OSS storage root and bucket. It then loads or creates the single
 * BaseUserCode and Device rows and caches their values in static fields. Other code reads these
 * through the static getters. The database must be initialized first because both row lookups
 * query it.
 */
package com.valtetor.shop.config;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.aliyun.mbaas.oss.storage.OSSBucket;
import com.baidu.mapapi.SDKInitializer;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.valtetor.shop.entity.BaseUserCode;
import com.valtetor.shop.entity.ClientUserBase;
import com.valtetor.shop.entity.Device;

import java.util.UUID;

/**
 * 应用入口：初始化数据库、图片加载、地图和 OSS，保存当前登录用户、本机用户编码和设备编号。
 */
public class AppContext extends Application {

    /**
     * One shared Gson instance, used by the fragments to parse list responses.
     */
    private static final Gson gson = new Gson();
    private static ClientUserBase userBase;
    private static String userCode;
    private static String baseId;
    private static OSSBucket ossBucket;
    private static AppContext instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ActiveAndroid.initialize(this);
        SDKInitializer.initialize(getApplicationContext());
        // Guards against initializing the shared ImageLoader singleton a second time if it is
        // already set up.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
        // The storage root has to be set before the bucket object is created.
        OSSBucket.setStorageRoot(getFilesDir());
        ossBucket = new OSSBucket("shop-img");
        // A fresh process starts with no logged-in user until setUserBase is called.
        userBase = null;
        BaseUserCode code = new Select().from(BaseUserCode.class).executeSingle();
        if (code == null) {
            code = new BaseUserCode();
            // The random UUID with its dashes removed gives a 32-character code that is kept
            // across launches in the table.
            code.userCode = UUID.randomUUID().toString().replace("-", "");
            code.save();
        }
        userCode = code.userCode;
        Device device = new Select().from(Device.class).executeSingle();
        if (device == null) {
            // The device id keeps its dashes and is stored together with the time it was first
            // created.
            device = new Device(UUID.randomUUID().toString(), System.currentTimeMillis());
            device.save();
        }
        baseId = device.baseId;
    }

    /**
     * Null until onCreate has run.
     */
    public static AppContext getInstance() {
        return instance;
    }

    public static Gson getGson() {
        return gson;
    }

    public static ImageLoader getImageLoader() {
        return ImageLoader.getInstance();
    }

    public static ClientUserBase getUserBase() {
        return userBase;
    }

    public static void setUserBase(ClientUserBase user) {
        userBase = user;
    }

    public static String getUserCode() {
        return userCode;
    }

    /** 保存用户编码；注销时删除的 BaseUserCode 行在这里重建 */
    public static void setUserCode(String code) {
        // If a row already exists it is left unchanged, so only the cached field takes the new
        // value; a row is saved only when the table is empty.
        userCode = code;
        if (new Select().from(BaseUserCode.class).executeSingle() == null) {
            BaseUserCode row = new BaseUserCode();
            row.userCode = code;
            row.save();
        }
    }

    public static String getBaseId() {
        return baseId;
    }

    public static OSSBucket getOssBucket() {
        return ossBucket;
    }
}
