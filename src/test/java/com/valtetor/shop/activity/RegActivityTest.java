/*
 * Tests the registration screen against the test server. A free account is created on the server,
 * stored locally as a ClientUser and made the current user. Empty fields, or an account name that
 * is already taken, are refused with a toast and change nothing. reg fills the two inputs and
 * presses the confirm button through the login test's submit helper.
 */
package com.valtetor.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.activeandroid.query.Select;
import com.valtetor.shop.R;
import com.valtetor.shop.ShopTestBase;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.ClientUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

public class RegActivityTest extends ShopTestBase {

    private static void reg(RegActivity screen, String account, String pwd) {
        LoginActivityTest.submit(screen, R.id.reg_username_input, R.id.reg_pwd_input, R.id.reg_ok, account, pwd);
    }

    @Test
    public void freeAccountIsRegisteredAndLoggedIn() {
        RegActivity screen = Robolectric.buildActivity(RegActivity.class).setup().get();
        reg(screen, "xiaoming", "xm2016");
        // Registration answers asynchronously, and the screen finishes only after success.
        waitFor(screen::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        ShopServer.User user = server.userByAccount("xiaoming");
        assertEquals("xm2016", user.password);
        assertEquals(user.userCode, AppContext.getUserBase().getUserCode());
        ClientUser saved = new Select().from(ClientUser.class).executeSingle();
        assertEquals("xiaoming", saved.account);
        assertEquals(user.userCode, saved.userCode);
    }

    @Test
    public void emptyFieldsAndTakenAccountAreRefused() {
        RegActivity screen = Robolectric.buildActivity(RegActivity.class).setup().get();
        // The server's user count before the refused attempts, compared at the end to show that no
        // account was added.
        int users = server.users().size();
        reg(screen, "", "abc123");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        reg(screen, "xiaoming", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // That account already exists on the server, so the refusal comes back asynchronously and
        // leaves the screen open.
        reg(screen, "zhangsan", "abc123");
        waitForToast("该账号已被注册");
        assertFalse(screen.isFinishing());
        assertEquals(users, server.users().size());
        assertNull(AppContext.getUserBase());
    }
}
