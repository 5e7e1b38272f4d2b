/*
 * Drives LoginActivity against the test shop server. A successful login must keep the user in
 * memory and store the user code, a single saved account, the login binding and the collect-change
 * flag, and a later welcome start must log in from that stored account alone. Blank fields, a
 * wrong password and a stopped server must each show their toast and store nothing.
 */
package com.valtetor.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.activeandroid.query.Select;
import com.valtetor.shop.R;
import com.valtetor.shop.ShopTestBase;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.BaseUserCode;
import com.valtetor.shop.entity.ClientUser;
import com.valtetor.shop.entity.FirstVisitModel;
import com.valtetor.shop.entity.UserLoginBind;
import com.valtetor.shop.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shopserver.ShopServer;

public class LoginActivityTest extends ShopTestBase {

    /** Types into the two fields of the login or register screen and presses its button. */
    public static void submit(Activity screen, int accountId, int pwdId, int okId, String account, String pwd) {
        ((EditText) screen.findViewById(accountId)).setText(account);
        ((EditText) screen.findViewById(pwdId)).setText(pwd);
        // click idles the looper once, so toasts from checks made on the device are readable at
        // once, while server answers need waitFor.
        click(screen, okId);
    }

    private static void login(LoginActivity screen, String account, String pwd) {
        submit(screen, R.id.logo_username_input, R.id.logo_pwd_input, R.id.logo_ok, account, pwd);
    }

    @Test
    public void loginKeepsUserAndNextStartLogsInByItself() {
        // An account saved for another user beforehand. Expecting exactly one ClientUser
        // afterwards, for lisi, requires login to replace earlier saved accounts rather than add
        // to them.
        new ClientUser("u003", "wangwu", "ww2015", 1).save();
        // The static flag is reset so that assertTrue below proves this login set it.
        MyFragment.collectChange = false;
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(screen, "lisi", "lisi888");
        // The screen finishing marks the end of a successful login.
        waitFor(screen::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李四", AppContext.getUserBase().getNickName());
        assertEquals("u002", new Select().from(BaseUserCode.class).<BaseUserCode>executeSingle().userCode);
        List<ClientUser> saved = new Select().from(ClientUser.class).execute();
        assertEquals(1, saved.size());
        assertEquals("lisi", saved.get(0).account);
        UserLoginBind bind = new Select().from(UserLoginBind.class).executeSingle();
        assertEquals("sina_1001", bind.openId);
        assertEquals(Integer.valueOf(0), bind.bindStatus);
        assertTrue(MyFragment.collectChange);

        // The in-memory user is cleared and a FirstVisitModel row is saved; the welcome screen
        // must then open MainActivity and restore 李四 using only what the login stored.
        AppContext.setUserBase(null);
        new FirstVisitModel().save();
        WelcomeActivity_ next = Robolectric.buildActivity(WelcomeActivity_.class).setup().get();
        assertEquals(MainActivity.class.getName(), waitForStarted(next).getComponent().getClassName());
        assertEquals("李四", AppContext.getUserBase().getNickName());
    }

    @Test
    public void emptyFieldsWrongPasswordAndUnreachableServerAreRefused() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A lone space is refused like an empty account, so the account is checked after trimming.
        // This toast appears without waiting, since no request is sent.
        login(screen, " ", "123456");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        login(screen, "zhangsan", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // This pair reaches the server, which refuses it, so the toast needs waitForToast.
        login(screen, "zhangsan", "654321");
        waitForToast("账号或密码错误");
        // With the server stopped, the request fails and must end in the network-error toast, with
        // no user and no saved account.
        server.stop();
        login(screen, "zhangsan", "123456");
        waitForToast("网络错误，请稍后再试");
        assertFalse(screen.isFinishing());
        assertNull(AppContext.getUserBase());
        assertEquals(0, new Select().from(ClientUser.class).count());

        // Restarting on the same port keeps the proxy properties valid. The field now holds the
        // new server, so the @After step stops that one.
        server = ShopServer.start(server.port());
        login(screen, "zhangsan", "123456");
        waitFor(screen::isFinishing);
        assertEquals("张三", AppContext.getUserBase().getNickName());
    }
}
