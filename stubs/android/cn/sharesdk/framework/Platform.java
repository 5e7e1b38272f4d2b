package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Locale;

/**
 * Stand-in for ShareSDK's Platform: one sign-in service. showUser answers the listener on the main
 * looper with a fixed stand-in account of that service.
 */
public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int SHARE = 9;

    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name.toLowerCase(Locale.ROOT) + "-user-1");
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disabled) {
        ssoDisabled = disabled;
    }

    /**
     * The account argument is ignored and nothing is fetched. Every call reports the same fixed
     * account and never calls onError, unlike ShareSDK, which looks up the named user, or the
     * signed-in one for null.
     */
    public void showUser(String account) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onComplete(Platform.this, ACTION_USER_INFOR, userInfo());
            }
        });
    }

    /** The stand-in account, with the keys each service's user info carries. */
    private HashMap<String, Object> userInfo() {
        String id = db.getUserId();
        String icon = "http://img.shop.example/sharesdk/" + id + ".png";
        HashMap<String, Object> map = new HashMap<String, Object>();
        if ("SinaWeibo".equals(name)) {
            map.put("name", "微博用户");
            map.put("profile_image_url", icon);
            map.put("idstr", id);
        } else if ("Wechat".equals(name)) {
            map.put("nickname", "微信用户");
            map.put("headimgurl", icon);
            map.put("openid", id);
        } else {
            map.put("nickname", "QQ用户");
            map.put("figureurl_qq_1", icon);
        }
        return map;
    }
}
