/*
 * Drives the product comment screen under Robolectric against the test ShopServer from
 * ShopTestBase. Each test reaches the screen from a product page, then checks the listed rows,
 * paging on pull-up, and posting. Helpers read rows straight from the activity's adapter, fill the
 * comment box and press send, and trigger the pull-up listener without a gesture. The server is
 * shared through the server field, so a test that stops it starts a new one on the same port
 * before going on. Login state lives in AppContext statics, which the posting tests set and clear.
 */
package com.valtetor.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.valtetor.shop.R;
import com.valtetor.shop.ShopTestBase;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.UserComment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import shopserver.ShopServer;

public class UserCommentActivityTest extends ShopTestBase {

    /** Opens the comments from the product page, as a person does. */
    private static UserCommentActivity_ openFromProduct(String productCode) {
        ProductDetailActivity page = ProductDetailActivityTest.open(productCode, null);
        click(page, R.id.product_comments);
        Intent intent = waitForStarted(page);
        assertEquals(UserCommentActivity_.class.getName(), intent.getComponent().getClassName());
        // The captured intent builds the real screen, so the screen gets the product and shop
        // extras the product page actually sent.
        UserCommentActivity_ screen = Robolectric.buildActivity(UserCommentActivity_.class, intent).setup().get();
        // The loading bar turning GONE marks the end of the first page load, whether it succeeded
        // or failed; callers read the adapter only after this.
        waitFor(() -> screen.mPbLoadingBar.getVisibility() == View.GONE);
        return screen;
    }

    /**
     * Asks the adapter for a fresh row view at position, parented to the inner ListView, and
     * returns the text of the child with the given id; no scrolling or layout pass is needed.
     */
    private static String row(UserCommentActivity screen, int position, int id) {
        View row = screen.adapter.getView(position, null, screen.mPlvList.getRefreshableView());
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void post(UserCommentActivity screen, String text) {
        screen.comment_context.setText(text);
        click(screen, R.id.comment_btn);
    }

    /** Releases a pull from the list's end: the library then calls the listener's onPullUpToRefresh. */
    @SuppressWarnings("unchecked")
    private static void pullUp(UserCommentActivity screen) throws Exception {
        // The listener field is private in the pull-to-refresh library, so reflection reads it and
        // onPullUpToRefresh is called directly; the wait then holds until the screen ends the
        // refresh.
        Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        field.setAccessible(true);
        ((OnRefreshListener2<ListView>) field.get(screen.mPlvList)).onPullUpToRefresh(screen.mPlvList);
        waitFor(() -> !screen.mPlvList.isRefreshing());
    }

    /**
     * Comment i is dated i minutes before now, so comment 0 is newest; with n = 12, the first page
     * of ten holds comments 0 to 9 and the next page holds 10 and 11.
     */
    private void addComments(String productCode, int n) {
        for (int i = 0; i < n; i++) {
            ShopServer.Comment c = new ShopServer.Comment();
            c.productCode = productCode;
            c.userCode = "u002";
            c.nickName = "李四";
            c.commentContent = "评论" + i;
            c.createDate = System.currentTimeMillis() - i * 60_000L;
            server.comments().add(c);
        }
    }

    @Test
    public void listsCommentsNewestFirstOrSaysNoneYet() {
        UserCommentActivity_ screen = openFromProduct("p001");
        // The product page passes both the product code and its shop code, s001 for p001, in the
        // intent.
        assertEquals("p001", screen.getIntent().getStringExtra("productCode"));
        assertEquals("s001", screen.getIntent().getStringExtra("shopCode"));
        assertEquals(2, screen.adapter.getCount());
        assertEquals("李四", row(screen, 0, R.id.comment_user_name));
        assertEquals("物流很快，包装完好", row(screen, 0, R.id.comment_context));
        assertEquals("车厘子很新鲜，个头大", row(screen, 1, R.id.comment_context));

        // p002 has no seeded comments, so the empty-list toast is the expected outcome.
        openFromProduct("p002");
        assertEquals("还没有人发表评论，快来成为第一个评论的人！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagesOfTenAndFailedPageIsAskedAgain() throws Exception {
        addComments("p003", 12);
        UserCommentActivity_ screen = openFromProduct("p003");
        assertEquals(10, screen.adapter.getCount());
        assertEquals("评论0", row(screen, 0, R.id.comment_context));

        // With the server stopped, the pull-up fails with the network-error toast and the ten rows
        // stay.
        server.stop();
        pullUp(screen);
        assertEquals("网络错误，请稍后再试", ShadowToast.getTextOfLatestToast());
        // The restarted server is given the same twelve comments again; the failed page was not
        // counted, so the next pull asks for page two again and appends its two rows, giving 12.
        server = ShopServer.start(server.port());
        addComments("p003", 12);
        pullUp(screen);
        assertEquals(12, screen.adapter.getCount());
        assertEquals("评论11", row(screen, 11, R.id.comment_context));
        // A third pull finds nothing past twelve: the no-more toast shows and the count is
        // unchanged.
        pullUp(screen);
        assertEquals("没有更多内容了!", ShadowToast.getTextOfLatestToast());
        assertEquals(12, screen.adapter.getCount());

        // a first load that fails ends the spinner and the refresh
        server.stop();
        UserCommentActivity_ offline = Robolectric.buildActivity(UserCommentActivity_.class, screen.getIntent()).setup().get();
        waitFor(() -> offline.mPbLoadingBar.getVisibility() == View.GONE);
        assertFalse(offline.mPlvList.isRefreshing());
    }

    @Test
    public void postNeedsTextAndLogin() {
        AppContext.setUserBase(null);
        UserCommentActivity_ screen = openFromProduct("p002");
        // Whitespace alone counts as empty, and this check comes before the login check, since the
        // user is logged out for both posts.
        post(screen, "   ");
        assertEquals("评论内容不允许为空！", ShadowToast.getTextOfLatestToast());
        post(screen, "不错");
        assertEquals("您还没有登录，请先登录再进行评论", ShadowToast.getTextOfLatestToast());
        // The login screen is opened with comment=true, and the server holds no comment for p002
        // afterward.
        Intent login = waitForStarted(screen);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("comment", false));
        assertTrue(server.comments().stream().noneMatch(c -> c.productCode.equals("p002")));
    }

    @Test
    public void postAppearsAtOnceAndSecondWithinTheHourIsRefused() {
        ProductDetailActivityTest.logIn("u003", "王五");
        UserCommentActivity_ screen = openFromProduct("p001");
        // The emoji checks that non-ASCII text survives the round trip to the server and back into
        // the list.
        post(screen, "很甜 😀");
        waitForToast("发表评论成功");
        // A successful post reloads the list: the new row appears on top, newest first, and the
        // input box is cleared.
        waitFor(() -> screen.adapter.getCount() == 3 && !screen.mPlvList.isRefreshing());
        assertEquals("王五", row(screen, 0, R.id.comment_user_name));
        assertEquals("很甜 😀", row(screen, 0, R.id.comment_context));
        assertEquals("", screen.comment_context.getText().toString());
        assertTrue(server.comments().stream().anyMatch(c -> "u003".equals(c.userCode) && "s001".equals(c.shopCode)
                && "很甜 😀".equals(c.commentContent)));

        // A second post straight after the first is refused with the wait toast and never reaches
        // the server.
        post(screen, "再来一条");
        assertEquals("您刚刚发表了评论，请过段时间再来评论", ShadowToast.getTextOfLatestToast());
        assertFalse(server.comments().stream().anyMatch(c -> "再来一条".equals(c.commentContent)));

        // The local UserComment row records the last post time; backdating it by 61 minutes,
        // 3,660,000 ms, puts it past the hour, so the next post is accepted.
        UserComment last = new Select().from(UserComment.class).executeSingle();
        last.createDate = System.currentTimeMillis() - 61 * 60_000L;
        last.save();
        post(screen, "再来一条");
        waitForToast("发表评论成功");
        waitFor(() -> screen.adapter.getCount() == 4 && !screen.mPlvList.isRefreshing());
        assertEquals("再来一条", row(screen, 0, R.id.comment_context));
        // The accepted post leaves a single local row, not one row per post.
        assertEquals(1, new Select().from(UserComment.class).count());
        // Clears the static login so later tests start logged out.
        AppContext.setUserBase(null);
    }
}
