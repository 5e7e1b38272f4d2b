/*
 * Tests the global search screen: product and shop searches chosen through a type popup, paging of
 * results, the stored search history, and the empty, no-result and network-error states. The
 * static helpers set the box text and press search, pick a type from the popup, and read one
 * history row, reaching the activity's view fields directly. Results arrive asynchronously from
 * the test server, so each step waits on the list before checking. The list helpers pullUp, row,
 * rows and text come from the main screen tests.
 */
package com.valtetor.shop.activity;

import static com.valtetor.shop.activity.MainActivityTest.pullUp;
import static com.valtetor.shop.activity.MainActivityTest.row;
import static com.valtetor.shop.activity.MainActivityTest.rows;
import static com.valtetor.shop.activity.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.activeandroid.query.Select;
import com.valtetor.shop.R;
import com.valtetor.shop.ShopTestBase;
import com.valtetor.shop.entity.SearchHistory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shopserver.ShopServer;

public class SearchActivityTest extends ShopTestBase {

    static SearchActivity_ open() {
        return Robolectric.buildActivity(SearchActivity_.class).setup().get();
    }

    static void search(SearchActivity_ activity, String query) {
        // Setting the text alone already swaps the result list for the history list, as the first
        // test shows; the click then runs the search.
        activity.shop_main_search_box.setText(query);
        click(activity, R.id.search_btn);
    }

    static void chooseType(SearchActivity_ activity, int id) {
        click(activity, R.id.search_type_btn);
        // The popup must be showing before one of its options is clicked, since the option views
        // live in its content view.
        assertTrue(activity.pop.isShowing());
        activity.pop.getContentView().findViewById(id).performClick();
    }

    static String history(SearchActivity_ activity, int p) {
        ListView list = activity.history_view;
        // Builds a fresh row for position p and returns its key text, which joins the type name
        // and the key.
        return text(list.getAdapter().getView(p, null, list), R.id.history_key);
    }

    @Test
    public void searchesProductsAndShopsThroughTypePopupAndKeepsHistory() {
        SearchActivity_ activity = open();
        // With no stored history, the message view says there are no records yet.
        assertEquals(View.VISIBLE, activity.show_msg.getVisibility());
        assertEquals("还没有搜索记录", activity.showText.getText().toString());

        search(activity, "鲜");
        waitFor(() -> rows(activity.mPlvList) == 1);
        View product = row(activity.mPlvList, 0);
        assertEquals("鲜榨橙汁", text(product, R.id.search_item_name));
        // A product without a sale price shows a single price line with the list price.
        assertEquals("价格：￥15.0", text(product, R.id.search_two));
        product.performClick();
        Intent detail = waitForStarted(activity);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p004", detail.getStringExtra("productCode"));
        assertEquals("s001", detail.getStringExtra("shopCode"));

        // Switching to shop search reruns the current key without pressing search.
        chooseType(activity, R.id.search_by_shop);
        assertEquals("店铺", activity.search_type_btn.getText().toString());
        waitFor(() -> activity.shopAdapter.getCount() == 1);
        View shop = row(activity.mPlvList, 0);
        assertEquals("鲜果时光水果店", text(shop, R.id.search_item_name));
        assertEquals("每天新鲜到店", text(shop, R.id.search_two));
        shop.performClick();
        Intent main = waitForStarted(activity);
        assertEquals(ShopMainActivity_.class.getName(), main.getComponent().getClassName());
        assertEquals("s001", main.getStringExtra("shopCode"));
        // a shop without a slogan, bound to the row that showed one, shows none
        server.data().shops.stream().filter(s -> s.shopCode.equals("s002")).forEach(s -> s.slogan = null);
        search(activity, "潮流");
        waitFor(() -> "潮流前线服饰".equals(text(row(activity.mPlvList, 0), R.id.search_item_name)));
        // Binding position 0 again into the row view that showed the shop with a slogan checks
        // that a null slogan clears the old text instead of leaving it in place.
        activity.shopAdapter.getView(0, shop, activity.mPlvList.getRefreshableView());
        assertEquals("", text(shop, R.id.search_two));

        chooseType(activity, R.id.search_by_pro);
        // The type switch reloads the list, and this waits for that reload to finish before the
        // next search.
        waitFor(() -> !activity.mPlvList.isRefreshing());
        search(activity, "橙");
        waitFor(() -> rows(activity.mPlvList) == 2);
        // The second match has a sale price, so its row shows both the original price and the
        // current one.
        View sale = row(activity.mPlvList, 1);
        assertEquals("赣南脐橙", text(sale, R.id.search_item_name));
        assertEquals("原价：￥39.9", text(sale, R.id.search_one));
        assertEquals("现价：￥29.9", text(sale, R.id.search_two));

        // Typing without searching hides the results; the test expects only the two entries for
        // this key out of the four searches so far, the shop search first and then the product
        // search.
        activity.shop_main_search_box.setText("鲜");
        assertEquals(View.VISIBLE, activity.history_view.getVisibility());
        assertEquals(View.GONE, activity.mPlvList.getVisibility());
        assertEquals(2, activity.history_view.getAdapter().getCount());
        assertEquals("搜索  店铺：    鲜", history(activity, 0));
        assertEquals("搜索  商品：    鲜", history(activity, 1));
        // Emptying the box shows the result list again.
        activity.shop_main_search_box.setText("");
        assertEquals(View.VISIBLE, activity.mPlvList.getVisibility());
    }

    @Test
    public void historyKeepsTenWithoutDuplicatesAndAHistoryRowSearchesFromTheFirstPage() throws Exception {
        // Twelve extra products in s002, each with a createDate equal to its number, so t12 is the
        // newest.
        for (int i = 1; i <= 12; i++) {
            ShopServer.Product p = new ShopServer.Product();
            p.productCode = "t" + i;
            p.shopCode = "s002";
            p.productName = "测试商品" + i;
            p.productPrice = 10.0;
            p.createDate = (long) i;
            server.data().products.add(p);
        }
        // Ten stored history rows with createDate 0 to 9; the newest, 9, holds the key that is
        // expected first on open.
        for (int i = 0; i < 10; i++) {
            SearchHistory h = new SearchHistory();
            h.searchKey = i == 9 ? "鲜" : "k" + i;
            h.searchType = 0;
            h.searchTypeName = "商品";
            h.createDate = (long) i;
            h.save();
        }
        SearchActivity_ activity = open();
        assertEquals(10, activity.history_view.getAdapter().getCount());
        assertEquals("搜索  商品：    鲜", history(activity, 0));

        search(activity, "测试");
        // The first page holds ten rows, newest product first, and pulling up loads the remaining
        // two.
        waitFor(() -> rows(activity.mPlvList) == 10);
        assertEquals("测试商品12", text(row(activity.mPlvList, 0), R.id.search_item_name));
        pullUp(activity.mPlvList);
        waitFor(() -> rows(activity.mPlvList) == 12);
        // Searching the same key again resets the list to the first page of ten rows.
        search(activity, "测试");
        waitFor(() -> rows(activity.mPlvList) == 10);
        // The history stays at ten: the first search for this key added one row and dropped the
        // oldest, k0, and the repeated search added none, so k1 is now the oldest row and the new
        // key the newest.
        List<SearchHistory> saved = new Select().from(SearchHistory.class).orderBy("createDate desc").execute();
        assertEquals(10, saved.size());
        assertEquals("测试", saved.get(0).searchKey);
        assertEquals("k1", saved.get(9).searchKey);

        pullUp(activity.mPlvList);
        waitFor(() -> rows(activity.mPlvList) == 12);
        activity.shop_main_search_box.setText("鲜");
        ListView list = activity.history_view;
        // After paging to twelve rows, clicking the top history entry runs that search from the
        // first page, leaving the single matching product.
        list.getAdapter().getView(0, null, list).findViewById(R.id.history_key).performClick();
        waitFor(() -> !activity.mPlvList.isRefreshing());
        assertEquals(1, rows(activity.mPlvList));
        assertEquals("鲜榨橙汁", text(row(activity.mPlvList, 0), R.id.search_item_name));
    }

    @Test
    public void emptyBoxNoResultAndNetworkErrorAreShown() {
        SearchActivity_ activity = open();
        // A key of only spaces counts as empty: it is refused with a toast and nothing enters the
        // history.
        search(activity, "  ");
        assertEquals("请输入要查询的关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new Select().from(SearchHistory.class).count());

        search(activity, "不存在的商品");
        waitFor(() -> activity.show_msg.getVisibility() == View.VISIBLE);
        assertEquals("没有查询到结果", activity.showText.getText().toString());
        assertEquals(View.GONE, activity.mPlvList.getVisibility());

        // With the server stopped the request fails, and the refresh must still end.
        server.stop();
        search(activity, "鲜");
        waitForToast("网络错误，请稍后再试");
        assertFalse(activity.mPlvList.isRefreshing());
    }
}
