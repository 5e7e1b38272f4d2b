/*
 * Checks MainActivity against the test shop server. The feed must list nearby products with
 * distance and age text, open product detail from a row, page with pull-up and reload when
 * DynamicFragment.isUpdateUi is set. The tabs must switch between the feed, nearby shops and "my",
 * and open search. Server data is edited in place so each change shows up on the next request.
 */
package com.valtetor.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valtetor.shop.R;
import com.valtetor.shop.ShopTestBase;
import com.valtetor.shop.fragment.DynamicFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

public class MainActivityTest extends ShopTestBase {

    /** Number of data rows a pull-to-refresh list shows. */
    static int rows(PullToRefreshListView plv) {
        ListView list = plv.getRefreshableView();
        // The pull-to-refresh list adds header and footer views, so they are subtracted; e.g. a
        // count of 12 with one header and one footer gives 10 data rows.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The row view the list shows for data position p. */
    static View row(PullToRefreshListView plv, int p) {
        ListView list = plv.getRefreshableView();
        // A null convertView makes the adapter build a fresh row, wired with the adapter's own
        // listeners, not the one on screen.
        return list.getAdapter().getView(p + list.getHeaderViewsCount(), null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** What the list does when a person pulls past its end and lets go. */
    @SuppressWarnings("unchecked")
    static void pullUp(PullToRefreshListView plv) throws Exception {
        // The listener lives in a private field of the library. Reading it by reflection calls the
        // app's pull-up handler directly, with no touch gesture.
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2<ListView>) f.get(plv)).onPullUpToRefresh(plv);
    }

    @Test
    public void feedListsNearbyProductsOpensARowPagesAndReloadsWhenFlagged() throws Exception {
        // p001's cover image is cleared before launch, so a later rebind of that product must show
        // the placeholder.
        server.data().products.stream().filter(p -> p.productCode.equals("p001")).forEach(p -> p.coverBigImage = null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        PullToRefreshListView plv = activity.findViewById(R.id.dynamic_refresh_list_plv);
        // The first page holds 10 rows.
        waitFor(() -> rows(plv) == 10);
        View first = row(plv, 0);
        assertEquals("鲜榨橙汁", text(first, R.id.local_item_intro_title));
        assertEquals("鲜果时光水果店", text(first, R.id.local_item_name));
        // Short distances are expected in metres and longer ones in kilometres with two decimals,
        // as row 7 shows.
        assertEquals("140米", text(first, R.id.local_item_address_title));
        assertEquals("10分钟前", text(first, R.id.local_item_time_title));
        assertEquals("24小时前", text(row(plv, 3), R.id.local_item_time_title));
        View far = row(plv, 7);
        assertEquals("针织开衫", text(far, R.id.local_item_intro_title));
        assertEquals("1.42公里", text(far, R.id.local_item_address_title));
        assertEquals("3天前", text(far, R.id.local_item_time_title));
        first.performClick();
        // The first row holds product p004 from shop s001, so the click must carry those two
        // codes.
        Intent detail = waitForStarted(activity);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p004", detail.getStringExtra("productCode"));
        assertEquals("s001", detail.getStringExtra("shopCode"));
        // the product without an image, bound to the row that showed one, shows the placeholder
        assertEquals(R.drawable.img_load, ShopPagesTest.rebindImage(plv.getRefreshableView(), first, 1, R.id.local_item_image));
        // The rebind also replaces the title, so the same view now shows p001's name.
        assertEquals("智利车厘子", text(first, R.id.local_item_intro_title));

        pullUp(plv);
        // Pulling up appends the next page, which brings two more rows for 12 in all.
        waitFor(() -> rows(plv) == 12);
        assertEquals("红烧肉", text(row(plv, 11), R.id.local_item_intro_title));

        // With p004 removed and the flag set, pausing and resuming must reload the first page from
        // the server and clear the flag.
        server.data().products.removeIf(p -> p.productCode.equals("p004"));
        DynamicFragment.isUpdateUi = true;
        controller.pause().resume();
        // The title check proves the reload ran: after it, p004 is gone and 智利车厘子 leads.
        waitFor(() -> rows(plv) == 10 && "智利车厘子".equals(text(row(plv, 0), R.id.local_item_intro_title)));
        assertFalse(DynamicFragment.isUpdateUi);
    }

    @Test
    public void tabsSwitchToNearbyShopsAndMyAndSearchOpensSearch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, R.id.actionBarTabTwo);
        // Tab two must show the nearby-shop list and hide the feed.
        PullToRefreshListView plv = activity.findViewById(R.id.fragment_refresh_list_plv);
        assertTrue(plv.isShown());
        assertFalse(activity.findViewById(R.id.dynamic_refresh_list_plv).isShown());
        waitFor(() -> rows(plv) == 3);
        View near = row(plv, 0);
        assertEquals("鲜果时光水果店", text(near, R.id.address_shop_name));
        // Shop distances are expected with one decimal, e.g. "距离100.0米" and "距离22.1公里".
        assertEquals("距离100.0米", text(near, R.id.address_range));
        assertEquals("每天新鲜到店", text(near, R.id.address_slogan));
        View far = row(plv, 2);
        assertEquals("老街坊家常菜", text(far, R.id.address_shop_name));
        assertEquals("距离22.1公里", text(far, R.id.address_range));
        // The detail button inside the row opens the shop page for s001.
        near.findViewById(R.id.address_detail).performClick();
        Intent shop = waitForStarted(activity);
        assertEquals(ShopMainActivity_.class.getName(), shop.getComponent().getClassName());
        assertEquals("s001", shop.getStringExtra("shopCode"));

        // Tab four shows the "my" page; tab one brings the feed back; tab three opens
        // SearchActivity_ rather than switching the page.
        click(activity, R.id.actionBarTabFour);
        assertTrue(activity.findViewById(R.id.about).isShown());
        assertFalse(plv.isShown());
        click(activity, R.id.actionBarTabOne);
        assertTrue(activity.findViewById(R.id.dynamic_refresh_list_plv).isShown());
        assertFalse(activity.findViewById(R.id.about).isShown());
        click(activity, R.id.actionBarTabThree);
        assertEquals(SearchActivity_.class.getName(), waitForStarted(activity).getComponent().getClassName());
    }
}
