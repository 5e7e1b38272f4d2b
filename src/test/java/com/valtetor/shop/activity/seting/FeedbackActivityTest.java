/*
 * Drives the feedback screen through Robolectric by filling its content and contact fields,
 * pressing the send button, then checking the latest toast, whether the screen closed and what the
 * test server holds among its stored feedbacks. One accepted submission is checked field by field.
 * Five refused ones run in turn on a single screen.
 */
package com.valtetor.shop.activity.seting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.valtetor.shop.R;
import com.valtetor.shop.ShopTestBase;
import com.valtetor.shop.config.AppContext;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

public class FeedbackActivityTest extends ShopTestBase {

    private static void send(FeedbackActivity screen, String content, String contact) {
        ((EditText) screen.findViewById(R.id.context)).setText(content);
        ((EditText) screen.findViewById(R.id.contact)).setText(contact);
        click(screen, R.id.btn);
    }

    @Test
    public void feedbackIsStoredAndScreenCloses() {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        send(screen, "配送很快，水果也很新鲜，好评", "13800000009");
        // The screen finishes only once the send has been handled, so the test waits for that
        // before it reads the toast and the stored entry.
        waitFor(screen::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        ShopServer.Feedback stored = server.feedbacks().get(0);
        assertEquals("配送很快，水果也很新鲜，好评", stored.feedbackContent);
        assertEquals("13800000009", stored.contact);
        assertEquals(AppContext.getUserCode(), stored.userCode);
    }

    @Test
    public void shortOrMissingContentAndContactAreRefused() {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        String ok = "希望能增加更多的店铺分类";
        String[][] cases = {
                {"", ok, "请输入要反馈的内容"},
                {"太慢了", "13800000009", "最少输入10字符"},
                {ok, " ", "请输入您的联系方式"},
                {ok, "12345", "联系信息不能少于6字符"},
                {ok, "123456789012345678901", "太多了装不下了~"}};
        // Each row holds content, contact and expected toast, for example a 3-character content
        // under the 10-character minimum, or a 21-digit contact refused as too long. The same
        // screen is reused, so every refusal must leave it open, and the next send overwrites both
        // fields.
        for (String[] c : cases) {
            send(screen, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // This is checked only after all five cases, so a stray store from any one of them fails
        // here without saying which.
        assertEquals(0, server.feedbacks().size());
        assertFalse(screen.isFinishing());
    }
}
