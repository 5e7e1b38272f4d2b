/*
 * Shared strings for two error messages and for service URLs built by joining a host prefix, the
 * mall base URL and an endpoint path.
 */
package com.valtetor.shop.constant;

public interface ConstantLQH {
    String host = "";
    /** 網絡錯誤 */
    String interError = "网络错误，请稍后再试";

    /** 服務器錯誤 */
    String hostError = "服务器错误";

    String host_url = host + "http://mall.example/";

    String aliUrl = "http://ossimg.mall.example/";

    String updateCollectUrl = host_url + "webClientLogin/updateCollect.htm";

    String goodUserListUrl = host_url + "androidLQH/goodUserList.htm";
}
