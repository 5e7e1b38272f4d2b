/*
 * Drives the product detail screen under Robolectric against the test server from ShopTestBase. It
 * checks the product fields, the link to the product's shop, local collecting, likes kept on the
 * server and the list of users who liked a product. The static helpers are shared setup: open
 * builds the screen from an intent and waits until its first load has finished, text reads a
 * TextView, and logIn puts a user into AppContext. Each test then clicks views and waits for the
 * asynchronous results before asserting.
 */
package com.valtetor.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.valtetor.shop.R;
import com.valtetor.shop.ShopTestBase;
import com.valtetor.shop.activity.seting.CheckImageActivity;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.AndroidStorage;
import com.valtetor.shop.entity.ClientUserBase;
import com.valtetor.shop.entity.UserCollectProduct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shopserver.ShopServer;

public class ProductDetailActivityTest extends ShopTestBase {

    /** Opens the product page as the lists do: always the product code, the shop code when given. */
    static ProductDetailActivity open(String productCode, String shopCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("productCode", productCode);
        if (shopCode != null) {
            intent.putExtra("shopCode", shopCode);
        }
        // setup() takes the activity through create, start and resume, so the loads it starts are
        // already under way when the wait below begins.
        ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // The page counts as ready once either the name is filled or the not-found toast was
        // shown, and in both cases the like counter must have text; an unknown code such as p999
        // therefore still has to fill the counter, or this condition is never met.
        waitFor(() -> (text(page, R.id.product_name).length() > 0 || "没有找到该商品".equals(ShadowToast.getTextOfLatestToast()))
                && text(page, R.id.good_user_num).length() > 0);
        return page;
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * No server call is made here; the user exists only in AppContext, holding just a code and a
     * nick name.
     */
    static void logIn(String userCode, String nickName) {
        ClientUserBase user = new ClientUserBase();
        user.userCode = userCode;
        user.nickName = nickName;
        AppContext.setUserBase(user);
    }

    @Test
    public void showsProductAndOpensItsShopWithOrWithoutShopCode() {
        ProductDetailActivity page = open("p001", "s001");
        assertEquals("智利车厘子", text(page, R.id.product_name));
        assertEquals("￥99", text(page, R.id.product_news_price));
        assertEquals("￥128", text(page, R.id.product_price));
        assertEquals("鲜果时光水果店", text(page, R.id.product_detail_shop));

        // With no shop code in the intent the page still finds the product's shop, s002, and the
        // shop click below passes that code on.
        page = open("p006", null);
        assertEquals("针织开衫", text(page, R.id.product_name));
        assertEquals("￥259", text(page, R.id.product_news_price));
        assertEquals("潮流前线服饰", text(page, R.id.product_detail_shop));
        click(page, R.id.product_detail_shop);
        Intent shop = waitForStarted(page);
        assertEquals(ShopMainActivity_.class.getName(), shop.getComponent().getClassName());
        assertEquals("s002", shop.getStringExtra("shopCode"));

        // An unknown product leaves the name empty and shows the not-found toast instead.
        open("p999", null);
        assertEquals("没有找到该商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectSavesAndRemovesOnPhoneAndTellsMyPage() {
        ProductDetailActivity page = open("p003", "s001");
        assertEquals("收藏", text(page, R.id.product_collect_title));
        click(page, R.id.product_collect);
        assertEquals("已收藏", text(page, R.id.product_collect_title));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // executeSingle reads the one stored row, so the collect keeps the shop code and the
        // product's name, price and small image in the local database.
        UserCollectProduct saved = new Select().from(UserCollectProduct.class).executeSingle();
        assertEquals("s001", saved.shopCode);
        assertEquals("赣南脐橙", saved.productName);
        assertEquals(Double.valueOf(39.9), saved.productPrice);
        assertEquals("product/p003.jpg", saved.productSmallImage);
        // The collect must also send a collectChange broadcast, checked as the latest one sent.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("collectChange", sent.get(sent.size() - 1).getAction());

        // A second page opened for the same product without a shop code reads the saved state and
        // starts as collected.
        assertEquals("已收藏", text(open("p003", null), R.id.product_collect_title));
        click(page, R.id.product_collect);
        assertEquals("收藏", text(page, R.id.product_collect_title));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        // userIsCollectProduct now finds no stored row for p003.
        assertFalse(AndroidStorage.userIsCollectProduct("p003"));
        // Two broadcasts in all, one for the collect and one for the removal; opening the page a
        // second time sent none.
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
    }

    @Test
    public void loggedInUserLikesAndUnlikesOnServer() {
        logIn("u003", "王五");
        ProductDetailActivity page = open("p001", "s001");
        // The test expects p001 to start with three likes, one of them from u003, so the logged-in
        // page starts in the liked state.
        waitFor(() -> "3人赞过".equals(text(page, R.id.good_user_num)));
        assertEquals("已赞", text(page, R.id.give_good_text));
        // Clicking while liked removes the like: the count drops from 3 to 2 and the server no
        // longer holds u003's record.
        click(page, R.id.give_good_btn);
        waitFor(() -> "2人赞过".equals(text(page, R.id.good_user_num)));
        assertEquals("赞", text(page, R.id.give_good_text));
        assertFalse(server.likes().stream().anyMatch(l -> l.productCode.equals("p001") && l.userCode.equals("u003")));

        // A like by another user gives p002 a count of 1 first, so the click must add to the
        // server's count, 1 to 2, rather than show only the user's own like.
        ShopServer.Like like = new ShopServer.Like();
        like.productCode = "p002";
        like.userCode = "u001";
        server.likes().add(like);
        ProductDetailActivity other = open("p002", "s001");
        waitFor(() -> "1人赞过".equals(text(other, R.id.good_user_num)));
        click(other, R.id.give_good_btn);
        waitFor(() -> "2人赞过".equals(text(other, R.id.good_user_num)));
        assertEquals("已赞", text(other, R.id.give_good_text));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.likes().stream().anyMatch(l -> l.productCode.equals("p002") && l.userCode.equals("u003")));
        // Clears the static current user set by logIn.
        AppContext.setUserBase(null);
    }

    @Test
    public void loggedOutLikeAsksToLogIn() {
        // Makes sure no user is current, whatever an earlier test left behind.
        AppContext.setUserBase(null);
        ProductDetailActivity page = open("p001", "s001");
        click(page, R.id.give_good_btn);
        assertEquals("您还没有登录，请先登录再点赞", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), waitForStarted(page).getComponent().getClassName());
        // The refused click sends nothing, so p001 keeps its three likes on the server.
        assertEquals(3, server.likes().stream().filter(l -> l.productCode.equals("p001")).count());
    }

    @Test
    public void likersRowListsThemAndHeadOpensImage() {
        ProductDetailActivity page = open("p001", "s001");
        // Tapping the likers row starts GoodUserListActivity with the product code; the test
        // builds that screen itself from the started intent.
        click(page, R.id.good_freame_layout);
        Intent intent = waitForStarted(page);
        assertEquals("p001", intent.getStringExtra("productCode"));
        GoodUserListActivity list = Robolectric.buildActivity(GoodUserListActivity.class, intent).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.fragment_simple_list_lv);
        // The list fills asynchronously; its three rows match the three likes on p001, and the
        // loading bar is hidden afterwards.
        waitFor(() -> listView.getAdapter().getCount() == 3);
        assertEquals(View.GONE, list.findViewById(R.id.good_pb_loadingbar).getVisibility());
        View row = listView.getAdapter().getView(0, null, listView);
        assertEquals("张三", ((TextView) row.findViewById(R.id.good_user_nick)).getText().toString());
        assertEquals("爱逛街的小张", ((TextView) row.findViewById(R.id.good_user_signature)).getText().toString());
        // Tapping a liker's head opens the image viewer with that user's head image path.
        row.findViewById(R.id.good_user_head).performClick();
        Intent image = waitForStarted(list);
        assertEquals(CheckImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("clientUserHead/logo_u001.jpg", image.getStringExtra("imageUrl"));
        row = listView.getAdapter().getView(1, null, listView);
        assertEquals("李四", ((TextView) row.findViewById(R.id.good_user_nick)).getText().toString());

        // Reusing the intent with p002, which the test expects to have no likes, checks that an
        // empty answer still hides the loading bar and leaves the list empty.
        intent.putExtra("productCode", "p002");
        GoodUserListActivity none = Robolectric.buildActivity(GoodUserListActivity.class, intent).setup().get();
        waitFor(() -> none.findViewById(R.id.good_pb_loadingbar).getVisibility() == View.GONE);
        assertEquals(0, ((ListView) none.findViewById(R.id.fragment_simple_list_lv)).getAdapter().getCount());
    }
}
