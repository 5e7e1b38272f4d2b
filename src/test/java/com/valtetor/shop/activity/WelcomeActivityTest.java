/*
 * Launches the welcome screen under Robolectric against the test ShopServer and checks where it
 * leads: the first-launch splash, the version check and its update dialog, the error view with
 * reload, and automatic login from a saved account or a saved third-party bind. Whether a
 * FirstVisitModel row exists decides between first and later launch, so later-launch tests save
 * one before building the activity. Each of these paths ends by starting MainActivity, which the
 * tests read from the started intent.
 */
package com.valtetor.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.valtetor.shop.R;
import com.valtetor.shop.ShopTestBase;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.ClientUser;
import com.valtetor.shop.entity.FirstVisitModel;
import com.valtetor.shop.entity.UserLoginBind;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class WelcomeActivityTest extends ShopTestBase {

    @Test
    public void firstLaunchShowsSplashThenChecksVersionAndOpensMain() {
        ActivityController<WelcomeActivity_> controller = Robolectric.buildActivity(WelcomeActivity_.class).setup();
        WelcomeActivity_ activity = controller.get();
        // The first launch itself stores the FirstVisitModel row that marks later launches.
        assertNotNull(new Select().from(FirstVisitModel.class).executeSingle());
        // Advancing the main looper six seconds lets the splash's delayed step run, after which
        // the version check can open the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = waitForStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unreachableServerShowsErrorAndReloadRetries() {
        new FirstVisitModel().save();
        // Stopping the server makes the version check fail, which shows the error buttons and the
        // failure text.
        server.stop();
        WelcomeActivity_ activity = Robolectric.buildActivity(WelcomeActivity_.class).setup().get();
        View errors = activity.findViewById(R.id.error_button_layout);
        waitFor(() -> errors.getVisibility() == View.VISIBLE);
        assertEquals("检查版本失败,访问不到服务器", ((TextView) activity.findViewById(R.id.loading_text)).getText().toString());
        // The new server listens on the same port the app already uses, so the reload reaches it.
        server = shopserver.ShopServer.start(server.port());
        click(activity, R.id.welcome_reload_button);
        Intent next = waitForStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    private WelcomeActivity_ laterLaunch() {
        new FirstVisitModel().save();
        return Robolectric.buildActivity(WelcomeActivity_.class).setup().get();
    }

    private static void assertOpensMain(WelcomeActivity_ activity) {
        assertEquals(MainActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
    }

    @Test
    public void newerVersionOffersDownloadAndLaterGoesOn() {
        // The server reports a version newer than the app, so the update dialog appears with the
        // version name in its message.
        server.setVersion(6, "0.1.6");
        WelcomeActivity_ activity = laterLaunch();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 0.1.6，是否下载？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertOpensMain(activity);

        WelcomeActivity_ again = laterLaunch();
        // The second launch is told apart by waiting for a dialog other than the first one.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertOpensMain(again);
        // Accepting enqueues one download, id 0, whose address is built from the version name.
        assertEquals("http://shop.example/upload/app-release0.1.6.apk", enqueuedUri(again, 0).toString());
    }

    /** Once the dialog's click is handled: the address of the download request with this id, which must be the last one enqueued. */
    public static Uri enqueuedUri(Context context, long id) {
        // Idling runs the posted click handler, so the request exists before the count is read;
        // for id 0 the count must be 1.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(id + 1, downloads.getRequestCount());
        return shadowOf(downloads.getRequest(id)).getUri();
    }

    @Test
    public void savedAccountAndSavedBindLogInByThemselves() {
        // A saved account with the seed password logs in by itself on a later launch and fills
        // AppContext.
        new ClientUser("u001", "zhangsan", "123456", 1).save();
        assertOpensMain(laterLaunch());
        assertEquals("账号登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张三", AppContext.getUserBase().getNickName());

        // With the account removed, a saved sina bind (type 0, status 1) logs in instead; the
        // server answers with the bound user, and the single local bind row gets that user's code
        // filled in.
        new Delete().from(ClientUser.class).execute();
        UserLoginBind sina = new UserLoginBind();
        sina.setUserBindType(0);
        sina.setOpenId("sina_1001");
        sina.setBindStatus(1);
        sina.save();
        assertOpensMain(laterLaunch());
        assertEquals("新浪微博登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李四", AppContext.getUserBase().getNickName());
        assertEquals("u002", AppContext.getUserCode());
        List<UserLoginBind> binds = new Select().from(UserLoginBind.class).execute();
        assertEquals(1, binds.size());
        assertEquals("u002", binds.get(0).getUserCode());
    }

    @Test
    public void refusedSavedAccountSaysSoAndStillOpensMain() {
        // A wrong saved password shows the server's refusal and leaves AppContext empty, but the
        // main screen still opens.
        new ClientUser("u001", "zhangsan", "654321", 1).save();
        assertOpensMain(laterLaunch());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(AppContext.getUserBase());
    }
}
