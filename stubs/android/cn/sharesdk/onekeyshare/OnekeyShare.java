package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

/**
 * Stand-in for ShareSDK's OnekeyShare: collects the share fields; show() shares them to Sina Weibo
 * at once and answers the callback's onComplete on the main looper with those fields.
 */
public class OnekeyShare {
    private final HashMap<String, Object> fields = new HashMap<String, Object>();
    private PlatformActionListener callback;
    private boolean silent;

    public void setTitle(String title) {
        fields.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        fields.put("titleUrl", titleUrl);
    }

    public void setImageUrl(String imageUrl) {
        fields.put("imageUrl", imageUrl);
    }

    public void setText(String text) {
        fields.put("text", text);
    }

    public void setUrl(String url) {
        fields.put("url", url);
    }

    public void setComment(String comment) {
        fields.put("comment", comment);
    }

    public void setSite(String site) {
        fields.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        fields.put("siteUrl", siteUrl);
    }

    public void setLongitude(float longitude) {
        fields.put("longitude", longitude);
    }

    public void setLatitude(float latitude) {
        fields.put("latitude", latitude);
    }

    public void setAddress(String address) {
        fields.put("address", address);
    }

    /**
     * Stored but never read. In OnekeyShare, silent mode shares without showing the edit page.
     */
    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        final PlatformActionListener l = callback;
        // With no callback nothing happens at all, whereas OnekeyShare still opens its share page.
        if (l == null) {
            return;
        }
        final Platform platform = ShareSDK.getPlatform(context, SinaWeibo.NAME);
        final HashMap<String, Object> shared = new HashMap<String, Object>(fields);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onComplete(platform, Platform.SHARE, shared);
            }
        });
    }
}
