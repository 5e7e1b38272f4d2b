/*
 * Opens the main screen on its fourth action-bar tab and checks that page in three states: logged
 * out, logged in, and with a newer app version on the server. Logged out, the page lists
 * collections saved on the phone. After signing in through the login screen, it shows the user's
 * name, signature and collections that arrive from the test server. Each click is checked through
 * what Robolectric recorded: the next started activity intent, the latest toast or dialog, or the
 * request queued with DownloadManager.
 */
package com.valtetor.shop.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.valtetor.shop.R;
import com.valtetor.shop.ShopTestBase;
import com.valtetor.shop.activity.AboutActivity;
import com.valtetor.shop.activity.LoginActivity;
import com.valtetor.shop.activity.LoginActivityTest;
import com.valtetor.shop.activity.MainActivity;
import com.valtetor.shop.activity.RegActivity;
import com.valtetor.shop.activity.WelcomeActivityTest;
import com.valtetor.shop.activity.seting.AccountSetActivity_;
import com.valtetor.shop.activity.seting.FeedbackActivity;
import com.valtetor.shop.entity.AndroidStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class MyFragmentTest extends ShopTestBase {

    /**
     * Kept as a field so the login test can pause and resume this same main screen around the
     * login screen.
     */
    private ActivityController<MainActivity> main;

    /**
     * Builds and fully starts MainActivity, then clicks the fourth tab. Each test calls this
     * first, replacing the controller held above.
     */
    private MainActivity openMyPage() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.actionBarTabFour);
        return main.get();
    }

    /**
     * Reads a TextView's text below any root view. The Activity overload below starts from the
     * window's decor view, so it also serves screens built on their own, such as the about screen.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** What grid cell i shows in the given text view. */
    private static String cell(MainActivity page, int i, int id) {
        // Asks the adapter to build cell i afresh instead of reading a laid-out child, so the
        // result does not depend on what the grid has drawn. Which list it shows depends on the
        // collection tab clicked last.
        GridView grid = (GridView) page.findViewById(R.id.my_love_pro_grid);
        return text(grid.getAdapter().getView(i, null, grid), id);
    }

    /**
     * Clicks the view and returns the class name of the activity that click started.
     * getNextStartedActivity consumes the intent, so a later call sees only later starts.
     */
    private static String opened(MainActivity page, int id) {
        click(page, id);
        return shadowOf(page).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutPageShowsButtonsAndPhoneCollections() {
        // Collections are saved locally before the page opens, so the logged-out page has
        // something to list: one product at 99.0, shown as ￥99.0, and one shop.
        AndroidStorage.saveItem("s001", "p001", "智利车厘子", 99.0, "product/p001.jpg");
        AndroidStorage.saveShopItem("s002", "潮流前线服饰", null);
        MainActivity page = openMyPage();
        assertEquals(View.VISIBLE, page.findViewById(R.id.my_in_layout).getVisibility());
        assertEquals("这家伙很懒,签名都没留下", text(page, R.id.my_signer));
        assertEquals("￥99.0", cell(page, 0, R.id.m_collect_item_price));
        // Switches the grid from product to shop collections, so cell 0 now holds the shop's name.
        click(page, R.id.my_shop_collect_text);
        assertEquals("潮流前线服饰", cell(page, 0, R.id.m_collect_item_name));

        // While logged out, the head image leads to the login screen and a toast. The login test
        // checks that the same view opens account settings instead.
        assertEquals(LoginActivity.class.getName(), opened(page, R.id.my_heard_image));
        assertEquals("您还没有登录，请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(RegActivity.class.getName(), opened(page, R.id.my_heard_reg));
        assertEquals(FeedbackActivity.class.getName(), opened(page, R.id.my_grid_feedback));
        click(page, R.id.about);
        Intent about = shadowOf(page).getNextStartedActivity();
        // The about screen is built from the intent the click started, so its name and its version
        // 0.1.5 are what the app fills in.
        AboutActivity aboutPage = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("商圈", text(aboutPage, R.id.about_app_name));
        assertEquals("版本 0.1.5", text(aboutPage, R.id.about_version));
        // With the server's default version, the check ends in a toast only. waitForToast polls
        // because the answer comes after the click returns.
        click(page, R.id.my_heard_update);
        waitForToast("当前已是最新版本");
    }

    @Test
    public void loggingInFromThePageShowsUserAndServerCollections() {
        MainActivity page = openMyPage();
        // Main is paused while the login screen is in front and resumed after it finishes,
        // imitating a return from login. The page is expected to show the signed-in user only
        // after that.
        click(page, R.id.my_heard_login);
        Intent loginIntent = shadowOf(page).getNextStartedActivity();
        main.pause();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        LoginActivityTest.submit(login, R.id.logo_username_input, R.id.logo_pwd_input, R.id.logo_ok, "zhangsan", "123456");
        waitFor(login::isFinishing);
        main.resume();

        assertEquals(View.GONE, page.findViewById(R.id.my_in_layout).getVisibility());
        assertEquals("张三", text(page, R.id.my_heard_name));
        assertEquals("爱逛街的小张", text(page, R.id.my_signer));
        GridView grid = (GridView) page.findViewById(R.id.my_love_pro_grid);
        // These collections come from the server, so the test waits until the adapter holds both
        // products before reading their prices, 128.0 and 199.0.
        waitFor(() -> grid.getAdapter().getCount() == 2);
        assertEquals("￥128.0", cell(page, 0, R.id.m_collect_item_price));
        assertEquals("￥199.0", cell(page, 1, R.id.m_collect_item_price));
        click(page, R.id.my_shop_collect_text);
        // The shop list is waited for in the same way after switching.
        waitFor(() -> grid.getAdapter().getCount() == 2);
        assertEquals("鲜果时光水果店", cell(page, 0, R.id.m_collect_item_name));
        assertEquals(AccountSetActivity_.class.getName(), opened(page, R.id.my_heard_image));
    }

    @Test
    public void updateAndSellerButtonsOfferDownloadsAndLaterStaysOnPage() throws IOException {
        // The server now reports version code 6, named 0.1.6, which is newer than the 0.1.5 the
        // about screen shows, so the check offers a download.
        server.setVersion(6, "0.1.6");
        MainActivity page = openMyPage();
        click(page, R.id.my_heard_update);
        // The dialog appears only after the server answers, so the test polls for it.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 0.1.6，是否下载？", shadowOf(update).getMessage().toString());
        // The negative button closes the dialog without downloading. The second click must open a
        // new dialog, which is why the wait compares against the first one.
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !update.isShowing());
        click(page, R.id.my_heard_update);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != update);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button queues the 0.1.6 APK with DownloadManager. enqueuedUri(page, 0)
        // reads that first request, and the seller download below becomes request 1.
        assertEquals("http://shop.example/upload/app-release0.1.6.apk", WelcomeActivityTest.enqueuedUri(page, 0).toString());

        click(page, R.id.seller);
        // SweetAlertDialog extends Dialog rather than AlertDialog, so it is taken from
        // ShadowDialog instead of ShadowAlertDialog.
        SweetAlertDialog seller = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否要下载优商圈卖家版？", seller.getTitleText());
        // Cancel closes the dialog and starts no activity. The later steps keep using this same
        // dialog object, so each seller click is expected to show it again rather than build
        // another.
        seller.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        waitFor(() -> !seller.isShowing());
        assertNull(shadowOf(page).getNextStartedActivity());
        click(page, R.id.seller);
        seller.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Confirm queues the seller APK as the second request.
        assertEquals("http://shop.example/upload/app-release0.1.5.apk", WelcomeActivityTest.enqueuedUri(page, 1).toString());

        // the finished download is found where it went, and the installed seller app is offered
        DownloadManager downloads = (DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE);
        // Request 1 is the seller download queued above, and an empty file at its destination path
        // stands in for the finished APK.
        new File(shadowOf(shadowOf(downloads).getRequest(1)).getDestination().getPath()).createNewFile();
        PackageInfo sellerApp = new PackageInfo();
        sellerApp.packageName = "com.trade.bluehole.trad";
        // Robolectric's package manager now reports a package with this name as installed, which
        // is what the page looks up.
        shadowOf(page.getPackageManager()).installPackage(sellerApp);
        click(page, R.id.seller);
        // The same dialog object is read, so the third click is expected to retitle it to offer
        // launching the installed app.
        assertEquals("卖家版已安装，是否要启动应用？", seller.getTitleText());
    }
}
