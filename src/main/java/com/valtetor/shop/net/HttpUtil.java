/*
 * Gives the whole app one shared AsyncHttpClient, and each getClient call points it at the proxy
 * named by the http.proxyHost and http.proxyPort system properties. Callers that take the client
 * through getClient pick up a proxy set after startup.
 */
package com.valtetor.shop.net;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * 全局唯一的 AsyncHttpClient；设置了 http.proxyHost/http.proxyPort 时走该代理。
 * 每个请求用自己的 HttpContext（父级为共享的那个）：同时进行的请求否则会读到彼此已释放的连接。
 */
public class HttpUtil {

    private static AsyncHttpClient client = new AsyncHttpClient() {
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient httpClient, HttpContext httpContext,
                HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler,
                Context context) {
            return super.newAsyncHttpRequest(httpClient, new BasicHttpContext(httpContext), uriRequest,
                    contentType, responseHandler, context);
        }
    };

    public static AsyncHttpClient getClient() {
        String proxyHost = System.getProperty("http.proxyHost");
        if (proxyHost != null && proxyHost.length() > 0) {
            // The port defaults to 80 when only the host is set. Nothing here removes a proxy once
            // set, so it stays on the shared client after the properties are cleared.
            client.setProxy(proxyHost, Integer.parseInt(System.getProperty("http.proxyPort", "80")));
        }
        return client;
    }
}
