/*
 * Tests the account settings screen and the screens it opens against the test ShopServer:
 * nickname, signature, head image crop and full view, third-party binds and logout. Most tests set
 * up a logged-in state directly with login; others go through the welcome screen with startAs so
 * the real login runs. Child screens are built from the intent the settings screen started, and
 * their result is fed back with receiveResult, so each step of the hand-off is checked. Native
 * graphics mode lets image bytes be decoded and drawn.
 */
package com.valtetor.shop.activity.seting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.aliyun.mbaas.oss.storage.OSSBucket;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valtetor.shop.R;
import com.valtetor.shop.ShopTestBase;
import com.valtetor.shop.activity.MainActivity;
import com.valtetor.shop.activity.WelcomeActivity_;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.BaseUserCode;
import com.valtetor.shop.entity.ClientUser;
import com.valtetor.shop.entity.ClientUserBase;
import com.valtetor.shop.entity.FirstVisitModel;
import com.valtetor.shop.entity.UserLoginBind;
import com.valtetor.shop.fragment.DynamicFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import shopserver.ShopServer;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountSetActivityTest extends ShopTestBase {

    /** What a login leaves: the seed user in AppContext, its binds stored with this bindStatus. */
    private void login(String code, int bindStatus) {
        // Only the name, signature and head key are copied; bindStatus 1 is what the unbind test
        // uses for the bind whose removal logs the user out.
        ShopServer.User u = server.user(code);
        ClientUserBase user = new ClientUserBase();
        user.userCode = code;
        user.nickName = u.nickName;
        user.signature = u.signature;
        user.userHeadImg = u.userHeadImg;
        AppContext.setUserBase(user);
        AppContext.setUserCode(code);
        for (ShopServer.Bind b : server.binds()) {
            if (b.userCode.equals(code)) {
                UserLoginBind bind = new UserLoginBind();
                bind.openId = b.openId;
                bind.userCode = code;
                bind.userBindType = b.userBindType;
                bind.bindStatus = bindStatus;
                bind.save();
            }
        }
    }

    /** Starts the app with this saved account: the welcome screen logs it in and opens the home screen. */
    private static Intent startAs(String code, String account, String password) {
        // The FirstVisitModel row makes this a later launch, the path that logs the saved account
        // in.
        new FirstVisitModel().save();
        new ClientUser(code, account, password, 1).save();
        return waitForStarted(Robolectric.buildActivity(WelcomeActivity_.class).setup().get());
    }

    private static AccountSetActivity_ open() {
        return Robolectric.buildActivity(AccountSetActivity_.class).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void assertShowing(Activity a, int id, String uri) {
        // The image loader keys a view's load by the uri followed by '_' and a size suffix, so the
        // prefix check matches the address whatever the view's size.
        String key = ImageLoader.getInstance().getLoadingUriForView((ImageView) a.findViewById(id));
        assertTrue(key, key.startsWith(uri + "_"));
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the click's handler, which is posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<UserLoginBind> localBinds() {
        return new Select().from(UserLoginBind.class).orderBy("userBindType").execute();
    }

    private static byte[] png(int rgb) throws Exception {
        // An 8x8 RGB PNG with only pixel (0,0) set to rgb, so different colors give different
        // bytes to compare after upload.
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Picks an image; the crop screen writes its output and answers RESULT_OK, or the caller answers. */
    private static IntentForResult pickAndCrop(AccountSetActivity_ a, byte[] cropped, boolean ok) throws Exception {
        // Tapping the head starts the picker for a result with request 9162; the picked file is a
        // real PNG in the cache dir, handed back as a file Uri.
        click(a, R.id.image_head);
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(9162, pick.requestCode);
        File picked = new File(a.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), png(0));
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The settings screen then starts the crop for a result with request 6709, naming an
        // output Uri; the test writes the cropped bytes there before any answer is given.
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(6709, crop.requestCode);
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(out.getPath()).toPath(), cropped);
        if (ok) {
            shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, out));
        }
        return crop;
    }

    @Test
    public void myPageOpensSettingsShowingNameSignatureHeadAndBinds() throws Exception {
        // The signature is stored URL-encoded twice on the server, and the screen must show it
        // fully decoded, with the space and the percent sign intact.
        server.user("u001").signature = URLEncoder.encode(URLEncoder.encode("爱逛街 100%", "UTF-8"), "UTF-8");
        login("u001", 0);
        // Settings are reached as a person does: the fourth tab, then the head image.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.actionBarTabFour);
        click(main, R.id.my_heard_image);
        Intent next = shadowOf(main).getNextStartedActivity();
        AccountSetActivity_ a = Robolectric.buildActivity(AccountSetActivity_.class, next).setup().get();
        assertEquals("张三", text(a, R.id.set_head_name));
        assertEquals("爱逛街 100%", text(a, R.id.set_head_slogan));
        // The head address is the image host, the stored key and a resize suffix.
        assertShowing(a, R.id.set_head_view, "http://ossimg.shop.example/clientUserHead/logo_u001.jpg@50w_50h_1e_1c_5-2ci.png");
        // u001 has no binds, so each platform shows the bind prompt; u002's sina bind shows the
        // unbind label.
        for (int id : new int[]{R.id.set_bind_sina_text, R.id.set_bind_weixin_text, R.id.set_bind_qq_text}) {
            assertEquals("点击绑定", text(a, id));
        }
        login("u002", 0);
        AccountSetActivity_ b = open();
        assertEquals("李四", text(b, R.id.set_head_name));
        assertEquals("今天也要开心", text(b, R.id.set_head_slogan));
        // Waiting for a drawable checks that u002's head image actually loads.
        waitFor(() -> ((ImageView) b.findViewById(R.id.set_head_view)).getDrawable() != null);
        assertEquals("取消绑定", text(b, R.id.set_bind_sina_text));
    }

    @Test
    public void nicknameRefusesEmptyThenSavesToServerAndSettings() {
        login("u001", 0);
        AccountSetActivity_ a = open();
        for (String name : new String[]{"小张", "Zhang San"}) {
            String before = text(a, R.id.set_head_name);
            // Each round opens the nickname editor from the settings row, and the editor starts
            // filled with the current name.
            click(a, R.id.details_nickname);
            Intent request = shadowOf(a).getNextStartedActivity();
            UpdaNickNameActivity n = Robolectric.buildActivity(UpdaNickNameActivity.class, request).setup().get();
            EditText edit = n.findViewById(R.id.nick_name);
            assertEquals(before, edit.getText().toString());
            // Blank input is refused with a toast and the server name stays as it was.
            edit.setText("  ");
            click(n, R.id.stn1);
            assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
            assertEquals(before, server.user("u001").nickName);
            edit.setText(name);
            click(n, R.id.stn1);
            // A valid name is saved, the editor finishes, and its result is handed back to
            // settings, which must then show it; the server and AppContext hold it too.
            waitFor(n::isFinishing);
            shadowOf(a).receiveResult(request, shadowOf(n).getResultCode(), shadowOf(n).getResultIntent());
            assertEquals(name, text(a, R.id.set_head_name));
            assertEquals(name, server.user("u001").nickName);
            assertEquals(name, AppContext.getUserBase().getNickName());
        }
        // Logging in again through the welcome screen fetches the user from the server, proving
        // the last name was stored there.
        AppContext.setUserBase(null);
        startAs("u001", "zhangsan", "123456");
        assertEquals("Zhang San", AppContext.getUserBase().getNickName());
    }

    @Test
    public void signatureIsSavedAndShownBackOnSettings() {
        login("u003", 0);
        AccountSetActivity_ a = open();
        for (String sign : new String[]{"每天都要开心", "Hello world"}) {
            click(a, R.id.details_signature);
            Intent request = shadowOf(a).getNextStartedActivity();
            SignatureActivity s = Robolectric.buildActivity(SignatureActivity.class, request).setup().get();
            EditText edit = s.findViewById(R.id.sign);
            // The editor starts filled with the signature shown in settings; after saving, the
            // result is passed back and the server holds the new text.
            assertEquals(text(a, R.id.set_head_slogan), edit.getText().toString());
            edit.setText(sign);
            click(s, R.id.btn1);
            waitFor(s::isFinishing);
            shadowOf(a).receiveResult(request, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
            assertEquals(sign, text(a, R.id.set_head_slogan));
            assertEquals(sign, server.user("u003").signature);
        }
        // A freshly built settings screen shows the last saved signature.
        assertEquals("Hello world", text(open(), R.id.set_head_slogan));
    }

    @Test
    public void croppedHeadIsUploadedRecordedAndOpensFullView() throws Exception {
        login("u001", 0);
        AccountSetActivity_ a = open();
        for (int rgb : new int[]{0xFF0000, 0x00FF00}) {
            String before = server.user("u001").userHeadImg;
            pickAndCrop(a, png(rgb), true);
            // Each upload gives the head a new key, so waiting for the server key to change marks
            // the end of the upload.
            waitFor(() -> !before.equals(server.user("u001").userHeadImg));
            String key = server.user("u001").userHeadImg;
            // The key is clientUserHead/logo_ followed by 36 digits, hex letters or dashes, then
            // .jpg, so it differs each round.
            assertTrue(key, key.matches("clientUserHead/logo_[-0-9a-f]{36}\\.jpg"));
            // The file stored under the bucket folder holds exactly the cropped bytes.
            assertArrayEquals(png(rgb), Files.readAllBytes(new File(AppContext.getOssBucket().getFolder(), key).toPath()));
            waitFor(() -> key.equals(AppContext.getUserBase().getUserHeadImg()));
            assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
            // Tapping the image opens the full view with the key as imageUrl, and that screen
            // loads an address containing the key.
            click(a, R.id.image);
            Intent view = shadowOf(a).getNextStartedActivity();
            assertEquals(CheckImageActivity.class.getName(), view.getComponent().getClassName());
            assertEquals(key, view.getStringExtra("imageUrl"));
            CheckImageActivity c = Robolectric.buildActivity(CheckImageActivity.class, view).setup().get();
            assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) c.findViewById(R.id.check_image)).contains(key));
        }
    }

    @Test
    public void cancelledOrFailedCropAndFailedUploadLeaveHeadUnchanged() throws Exception {
        login("u001", 0);
        AccountSetActivity_ a = open();
        IntentForResult crop = pickAndCrop(a, png(1), false);
        // A cancelled crop gives no toast and no upload.
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        crop = pickAndCrop(a, png(1), false);
        // Any other result code with an error extra shows that error's message.
        shadowOf(a).receiveResult(crop.intent, 404, new Intent().putExtra("error", new RuntimeException("图片裁剪失败")));
        assertEquals("图片裁剪失败", ShadowToast.getTextOfLatestToast());
        // A plain file given as storage root cannot hold the upload, so the third attempt fails
        // with the upload-failed toast.
        File notAFolder = new File(a.getCacheDir(), "oss-root");
        Files.write(notAFolder.toPath(), new byte[1]);
        OSSBucket.setStorageRoot(notAFolder);
        pickAndCrop(a, png(2), true);
        waitForToast("头像上传失败，请稍后再试");
        // After all three failed attempts, the head stays as seeded on screen, on the server and
        // in AppContext.
        assertShowing(a, R.id.set_head_view, "http://ossimg.shop.example/clientUserHead/logo_u001.jpg@50w_50h_1e_1c_5-2ci.png");
        assertEquals("clientUserHead/logo_u001.jpg", server.user("u001").userHeadImg);
        assertEquals("clientUserHead/logo_u001.jpg", AppContext.getUserBase().getUserHeadImg());
    }

    @Test
    public void bindsSinaAndQqThenUnbindsQq() {
        login("u001", 0);
        AccountSetActivity_ a = open();
        // Tapping a bind row binds that platform through the test server, and its label turns to
        // the unbind text.
        click(a, R.id.set_bind_sina_layout);
        waitFor(() -> "取消绑定".equals(text(a, R.id.set_bind_sina_text)));
        click(a, R.id.set_bind_qq_layout);
        waitFor(() -> "取消绑定".equals(text(a, R.id.set_bind_qq_text)));
        // Rows come sorted by userBindType, so sina's row comes before qq's.
        List<UserLoginBind> binds = localBinds();
        assertEquals(2, binds.size());
        assertEquals("sinaweibo-user-1", binds.get(0).openId);
        assertEquals("qzone-user-1", binds.get(1).openId);
        // Tapping a bound row asks for confirmation; after qq is unbound, one bind remains locally
        // and on the server, and the screen stays open.
        click(a, R.id.set_bind_qq_layout);
        confirm();
        waitForToast("解除绑定成功");
        assertEquals("点击绑定", text(a, R.id.set_bind_qq_text));
        assertEquals(1, localBinds().size());
        assertEquals(1, server.binds().stream().filter(b -> b.userCode.equals("u001")).count());
        assertFalse(a.isFinishing());
    }

    @Test
    public void unbindingTheLoginWayLogsOutAndUnbindingNothingIsRefused() {
        // A wechat bind already owned by u001 on the server makes u003's wechat bind attempt fail
        // with the already-bound toast.
        ShopServer.Bind taken = new ShopServer.Bind();
        taken.userCode = "u001";
        taken.bindStatus = 0;
        taken.userBindType = 1;
        taken.openId = "wechat-user-1";
        server.binds().add(taken);
        login("u003", 0);
        AccountSetActivity_ a = open();
        click(a, R.id.set_bind_weixin_layout);
        waitForToast("该微信账号已绑定其他用户");
        // Tapping again asks to unbind; confirming finds no bind for u003 and shows the no-bind
        // toast, leaving u001's bind on the server.
        click(a, R.id.set_bind_weixin_layout);
        confirm();
        assertEquals("没有查询到绑定信息", ShadowToast.getTextOfLatestToast());
        assertTrue(server.binds().contains(taken));

        // u002's sina bind is saved with status 1; unbinding it closes settings and logs out, and
        // the bind is gone both locally and on the server.
        login("u002", 1);
        AccountSetActivity_ b = open();
        click(b, R.id.set_bind_sina_layout);
        confirm();
        waitFor(b::isFinishing);
        assertNull(AppContext.getUserBase());
        assertTrue(localBinds().stream().noneMatch(x -> x.userBindType == 0));
        assertTrue(server.binds().stream().noneMatch(x -> "sina_1001".equals(x.openId)));
    }

    @Test
    public void logoutFromMyPageThenAnotherAccountLogsIn() {
        // Starting through the welcome screen means a real saved account and BaseUserCode row
        // exist before logout.
        Intent home = startAs("u001", "zhangsan", "123456");
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, home).setup();
        MainActivity main = mainController.get();
        click(main, R.id.actionBarTabFour);
        assertEquals("张三", text(main, R.id.my_heard_name));
        click(main, R.id.my_heard_image);
        AccountSetActivity_ a = Robolectric.buildActivity(AccountSetActivity_.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The flag is cleared first, so its becoming true shows that logout set it.
        DynamicFragment.isUpdateUi = false;
        click(a, R.id.set_logout);
        assertEquals("退出后将不能同步保存数据！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Confirming closes settings, clears the user and the BaseUserCode table, and leaves no
        // saved account with delFlag 1.
        confirm();
        assertTrue(a.isFinishing());
        assertNull(AppContext.getUserBase());
        assertTrue(DynamicFragment.isUpdateUi);
        assertEquals(0, new Select().from(BaseUserCode.class).count());
        assertEquals(0, new Select().from(ClientUser.class).where("delFlag=?", 1).count());
        // Pausing and resuming the main screen refreshes it into the logged-out layout.
        mainController.pause().resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_in_layout).getVisibility());

        // A different account can then log in, and the single BaseUserCode row holds its code.
        startAs("u002", "lisi", "lisi888");
        assertEquals("李四", AppContext.getUserBase().getNickName());
        assertEquals("u002", ((BaseUserCode) new Select().from(BaseUserCode.class).executeSingle()).userCode);
    }
}
