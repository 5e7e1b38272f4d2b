/*
 * Reports a user as logged in exactly when AppContext holds a non-null user record.
 */
package com.valtetor.shop.util;

import com.valtetor.shop.config.AppContext;

/**
 * 登录状态工具。
 */
public class LoginUtil {

    /**
     * 当前是否有登录用户。
     */
    public static boolean userIsLogin() {
        return AppContext.getUserBase() != null;
    }
}
