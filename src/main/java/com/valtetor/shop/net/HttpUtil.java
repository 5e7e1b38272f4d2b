package com.valtetor.shop.net;

import com.loopj.android.http.AsyncHttpClient;

/**
 * 全局唯一的 AsyncHttpClient；设置了 http.proxyHost/http.proxyPort 时走该代理。
 */
public class HttpUtil {

    private static AsyncHttpClient client = new AsyncHttpClient();

    public static AsyncHttpClient getClient() {
        String proxyHost = System.getProperty("http.proxyHost");
        if (proxyHost != null && proxyHost.length() > 0) {
            client.setProxy(proxyHost, Integer.parseInt(System.getProperty("http.proxyPort", "80")));
        }
        return client;
    }
}
