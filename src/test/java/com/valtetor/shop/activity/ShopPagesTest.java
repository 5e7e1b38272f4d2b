/*
 * Tests the pages opened from a shop's home: the owner profile with sharing and the map, the map
 * screen on its own, the category list, the full product list with paging, sorting and a failed
 * page, and the search inside one shop. The static helpers are shared with other test classes:
 * adapter and row reach the real adapter behind a list, rebindImage checks that a reused row
 * replaces its picture, open builds a screen from an intent, and pullUp drags a pull-to-refresh
 * scroll view to load more. addProducts and sorted set up and judge the product-list tests.
 */
package com.valtetor.shop.activity;

import static com.valtetor.shop.activity.ShopMainActivityTest.clickAndGetStarted;
import static com.valtetor.shop.activity.ShopMainActivityTest.openShop;
import static com.valtetor.shop.activity.ShopMainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valtetor.shop.R;
import com.valtetor.shop.ShopTestBase;
import com.valtetor.shop.activity.seting.BaiduMapAddressActivity;
import com.valtetor.shop.activity.seting.CoverTypeActivity;
import com.valtetor.shop.entity.Product;
import com.valtetor.shop.view.OrderTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.ToDoubleFunction;

import shopserver.ShopServer;

public class ShopPagesTest extends ShopTestBase {

    static ListAdapter adapter(AdapterView<?> list) {
        ListAdapter a = (ListAdapter) list.getAdapter();
        // List views with header or footer views wrap their adapter in a HeaderViewListAdapter,
        // whose positions count the headers; unwrapping gives positions that match the data.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    static View row(AdapterView<?> list, int position) {
        // Passing null as the convert view makes the adapter inflate a new row on each call.
        return adapter(list).getView(position, null, list);
    }

    /** Binds position into a row whose picture showed another item, as a scrolled list does; returns the drawable then shown. */
    static int rebindImage(AdapterView<?> list, View row, int position, int imageId) {
        // Setting a different picture first means that a bind which leaves the image alone returns
        // shop_bg, while one that resets it returns the drawable it set.
        ImageView image = (ImageView) row.findViewById(imageId);
        image.setImageResource(R.drawable.shop_bg);
        adapter(list).getView(position, row, list);
        // The shadow reports the resource id the drawable was created from, so the result can be
        // compared with R.drawable ids.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Drags the scroll view's content up from its bottom edge and lets go, as a person loads more. */
    static void pullUp(PullToRefreshScrollView view) {
        // 1 << 20 is 1048576 pixels, far past any content height, so the scroll view clamps to its
        // bottom and the pull starts from the end.
        view.getRefreshableView().scrollTo(0, 1 << 20);
        long t = SystemClock.uptimeMillis();
        // All events share the time t: the press is at y 300, then 25 moves step by 20 from 280
        // down to -200, an upward drag of 500 pixels before the release at -200.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        for (int y = 280; y >= -200; y -= 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, -200, 0));
    }

    @Test
    public void profileShowsOwnerSharesAndOpensTheMap() {
        // The profile screen is built from the intent the shop page started, so it gets the same
        // extras the shop test checks.
        Intent msgIntent = clickAndGetStarted(openShop("s001"), R.id.shop_msg_btn);
        ShopMsgActivity msg = open(ShopMsgActivity.class, msgIntent);
        waitFor(() -> text(msg, R.id.nick_name).length() > 0);
        assertEquals("陈老板 13900000011 已认证", text(msg, R.id.nick_name) + " " + text(msg, R.id.mobile) + " "
                + text(msg, R.id.shop_name_tv));
        assertEquals("河北省唐山市路北区 建设北路12号 水果,鲜榨果汁", text(msg, R.id.city) + " "
                + text(msg, R.id.address) + " " + text(msg, R.id.shop_type));
        click(msg, R.id.shop_main_head_home);
        waitForToast("分享成功");
        // The cancel and error callbacks are called directly, with no share platform, and each
        // must show its own toast.
        msg.onCancel(null, 9);
        waitForToast("您取消了分享");
        msg.onError(null, 9, new Exception("offline"));
        waitForToast("分享失败");

        // the address opens the shop on the map; its marker's window opens the shop again
        BaiduMapAddressActivity map = open(BaiduMapAddressActivity.class, clickAndGetStarted(msg, R.id.address));
        MapView mapView = (MapView) map.findViewById(R.id.baidu_mapview);
        // A shop with a position draws one marker as the map's only child; clicking it adds the
        // info window, a Button, as a second child.
        assertEquals(1, mapView.getChildCount());
        mapView.getChildAt(0).performClick();
        Button window = (Button) mapView.getChildAt(1);
        assertEquals("鲜果时光水果店", window.getText().toString());
        window.performClick();
        // Clicking the window starts the shop page for the same code.
        assertEquals("s001", shadowOf(map).getNextStartedActivity().getStringExtra("shopCode"));

        // an owner without a mobile number, an unverified shop with no position: shared without one, no marker
        server.user("o002").mobile = "";
        server.data().shops.stream().filter(s -> s.shopCode.equals("s002")).forEach(s -> s.longitude = s.latitude = null);
        ShopMsgActivity other = open(ShopMsgActivity.class, clickAndGetStarted(openShop("s002"), R.id.shop_msg_btn));
        waitFor(() -> text(other, R.id.nick_name).length() > 0);
        // An empty mobile number shows as not filled in, and sharing still succeeds.
        assertEquals("刘店长 未填写 未认证", text(other, R.id.nick_name) + " " + text(other, R.id.mobile) + " "
                + text(other, R.id.shop_name_tv));
        click(other, R.id.shop_main_head_home);
        waitForToast("分享成功");
        BaiduMapAddressActivity nowhere = open(BaiduMapAddressActivity.class, clickAndGetStarted(other, R.id.address));
        // Without coordinates no marker is drawn.
        assertEquals(0, ((MapView) nowhere.findViewById(R.id.baidu_mapview)).getChildCount());
    }

    @Test
    public void mapLoadsAShopByCodeAndDrawsNothingForAnUnknownOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaiduMapAddressActivity.class);
        // Each map is opened with a copy of the base intent, so the two shop codes never share one
        // intent.
        BaiduMapAddressActivity map = open(BaiduMapAddressActivity.class, new Intent(intent).putExtra("shopCode", "s003"));
        // The address arrives as a toast once the shop loads, and the map then centres on the shop
        // at zoom 14.
        waitForToast("河北省唐山市丰润区曹雪芹大街166号");
        MapView mapView = (MapView) map.findViewById(R.id.baidu_mapview);
        assertEquals(14f, mapView.getMap().getMapStatus().zoom, 0);
        assertEquals(39.74, mapView.getMap().getMapStatus().target.latitude, 1e-9);
        mapView.getChildAt(0).performClick();
        assertEquals("老街坊家常菜", ((Button) mapView.getChildAt(1)).getText().toString());

        BaiduMapAddressActivity none = open(BaiduMapAddressActivity.class, new Intent(intent).putExtra("shopCode", "s999"));
        // Nothing visible should happen for an unknown code, so the test waits a fixed 1.5 seconds
        // of wall time and then checks that no toast was added and no marker drawn.
        long answered = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > answered);
        // The one toast counted is the address from the first map.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(0, ((MapView) none.findViewById(R.id.baidu_mapview)).getChildCount());
    }

    @Test
    public void categoriesListCountsAndOpenTheirProducts() {
        CoverTypeActivity types = open(CoverTypeActivity.class, clickAndGetStarted(openShop("s001"), R.id.show_cover_type_list));
        AdapterView<?> list = (AdapterView<?>) types.findViewById(R.id.cover_type_list);
        // s001 has three categories, and each row shows a name with its product count in brackets.
        waitFor(() -> list.getAdapter().getCount() == 3);
        View first = row(list, 0);
        assertEquals("进口水果(2)", ((TextView) first.findViewById(R.id.cover_type_name)).getText() + ""
                + ((TextView) first.findViewById(R.id.pro_number)).getText());
        first.performClick();
        Intent next = shadowOf(types).getNextStartedActivity();
        // A category row passes its code and the shop code, and the list it opens shows that
        // category's two products.
        assertEquals("ct001 s001", next.getStringExtra("coverTypeCode") + " " + next.getStringExtra("shopCode"));
        ProListActivity pro = open(ProListActivity.class, next);
        waitFor(() -> pro.adapter.getCount() == 2);
        Intent all = clickAndGetStarted(types, R.id.all_pro);
        // The all-products button passes no category code, which the string concatenation prints
        // as null.
        assertEquals("null s001", all.getStringExtra("coverTypeCode") + " " + all.getStringExtra("shopCode"));

        CoverTypeActivity other = open(CoverTypeActivity.class, clickAndGetStarted(openShop("s002"), R.id.show_cover_type_list));
        AdapterView<?> otherList = (AdapterView<?>) other.findViewById(R.id.cover_type_list);
        // s002 has two categories.
        waitFor(() -> otherList.getAdapter().getCount() == 2);
    }

    /**
     * Adds count products to s001 with codes from x0 upward, price 50 plus the index and
     * createDate 0; with the four products the shop already has, seven extras make eleven.
     */
    private void addProducts(int count) {
        for (int i = 0; i < count; i++) {
            ShopServer.Product p = new ShopServer.Product();
            p.productCode = "x" + i;
            p.shopCode = "s001";
            p.productName = "水果礼盒" + i;
            p.productPrice = 50.0 + i;
            p.createDate = 0L;
            server.data().products.add(p);
        }
    }

    /**
     * Compares each neighbouring pair by key and fails on the first pair out of order; it also
     * needs exactly ten items, the first page, so an empty or part-loaded list never counts as
     * sorted.
     */
    private static boolean sorted(ProListActivity pro, ToDoubleFunction<Product> key, boolean ascending) {
        for (int i = 1; i < pro.adapter.getCount(); i++) {
            double a = key.applyAsDouble(pro.adapter.getItem(i - 1)), b = key.applyAsDouble(pro.adapter.getItem(i));
            if (ascending ? a > b : a < b) {
                return false;
            }
        }
        return pro.adapter.getCount() == 10;
    }

    @Test
    public void productListEndsTheRefreshOnAFailedPageAndLoadsItAgain() {
        addProducts(7);
        ProListActivity pro = open(ProListActivity.class, clickAndGetStarted(openShop("s001"), R.id.show_pro_list));
        // Eleven products fill a first page of ten.
        waitFor(() -> pro.adapter.getCount() == 10);
        server.stop();
        // The pull fails with the server stopped; the refresh must end and the progress bar must
        // hide.
        pullUp(pro.mPrScrollView);
        waitForToast("网络错误，请稍后再试");
        assertFalse(pro.mPrScrollView.isRefreshing());
        assertEquals(View.GONE, pro.findViewById(R.id.bar).getVisibility());
        // A new server on the same port receives the seven extras again, and the next pull loads
        // the second page that failed before, bringing the count to eleven.
        server = ShopServer.start(server.port());
        addProducts(7);
        pullUp(pro.mPrScrollView);
        waitFor(() -> pro.adapter.getCount() == 11);
    }

    @Test
    public void productListSortsByTabAndPagesUntilAnEmptyPage() {
        addProducts(7);
        ProListActivity pro = open(ProListActivity.class, clickAndGetStarted(openShop("s001"), R.id.show_pro_list));
        waitFor(() -> pro.adapter.getCount() == 10);
        // The product grid has two columns.
        assertEquals(2, pro.gridview.getNumColumns());
        // a product without a cover, bound to a cell that showed one, shows the placeholder
        assertEquals("product/p004.jpg null", pro.adapter.getItem(0).getCoverBigImage() + " " + pro.adapter.getItem(9).getCoverBigImage());
        assertEquals(R.drawable.img_load, rebindImage(pro.gridview, row(pro.gridview, 0), 9, R.id.pro_img));
        pullUp(pro.mPrScrollView);
        // Page two holds the eleventh product; a third pull gets an empty page and the no-more
        // toast, and the count stays at eleven.
        waitFor(() -> pro.adapter.getCount() == 11);
        pullUp(pro.mPrScrollView);
        waitForToast("没有更多内容了!");
        assertEquals(11, pro.adapter.getCount());

        // the tab shown as "价格" (orderType 0) sorts by price, the one shown as "时间" (orderType 2) by date; each click flips the order
        OrderTextView price = (OrderTextView) pro.findViewById(R.id.pa_list_order_time);
        OrderTextView time = (OrderTextView) pro.findViewById(R.id.pa_list_order_price);
        // Orders items by sale price when one is set, and otherwise by list price.
        ToDoubleFunction<Product> byPrice = p -> p.getSalePrice() != null ? p.getSalePrice() : p.getProductPrice();
        ToDoubleFunction<Product> byDate = p -> p.getCreateDate();
        // The first click on the price tab sorts high to low, and a second click low to high.
        price.performClick();
        waitFor(() -> sorted(pro, byPrice, false));
        price.performClick();
        waitFor(() -> sorted(pro, byPrice, true));
        time.performClick();
        // The list was ascending by price just before, so requiring that order to be gone shows
        // the date reload has replaced it, rather than the old list passing the date check by
        // chance.
        waitFor(() -> sorted(pro, byDate, false) && !sorted(pro, byPrice, true));
        // Only the last clicked tab is marked active.
        assertTrue(time.isTabActivated());
        assertFalse(price.isTabActivated());
        time.performClick();
        waitFor(() -> sorted(pro, byDate, true));

        // The hot list of s003 holds two products.
        ProListActivity hot = open(ProListActivity.class, clickAndGetStarted(openShop("s003"), R.id.shop_hot_view));
        waitFor(() -> hot.adapter.getCount() == 2);
    }

    @Test
    public void searchInShopFindsByNameAndSaysWhenNothingMatches() {
        ShopIndexSearchActivity_ search = open(ShopIndexSearchActivity_.class,
                clickAndGetStarted(openShop("s001"), R.id.pro_search_pro));
        PullToRefreshListView list = (PullToRefreshListView) search.findViewById(R.id.lv_search_history);
        EditText box = (EditText) search.findViewById(R.id.search_box);
        box.setText("橙");
        click(search, R.id.btn_search);
        // The results list is a pull-to-refresh list, so its inner ListView is read through the
        // unwrapping helper; two products of s001 match this key.
        waitFor(() -> adapter(list.getRefreshableView()).getCount() == 2);
        assertEquals("鲜榨橙汁", ((TextView) row(list.getRefreshableView(), 0).findViewById(R.id.search_item_name)).getText().toString());
        box.setText("车厘子");
        click(search, R.id.btn_search);
        waitFor(() -> adapter(list.getRefreshableView()).getCount() == 1);

        // A key with no match shows the toast and the empty view, and hides the list.
        box.setText("榴莲酥");
        click(search, R.id.btn_search);
        waitForToast("没有查询到结果");
        assertEquals(View.VISIBLE, search.findViewById(R.id.no_search_view).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        // With the server stopped the search fails, and the refresh indicator must still stop.
        server.stop();
        box.setText("橙");
        click(search, R.id.btn_search);
        waitForToast("网络错误，请稍后再试");
        assertFalse(list.isRefreshing());
        // The header view closes the search screen.
        click(search, R.id.search_head_view);
        assertTrue(search.isFinishing());
    }
}
