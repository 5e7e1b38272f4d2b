/*
 * Tests a shop's home screen: its header and counts, the top products, the sell and collect tabs,
 * the product grid, the local collect of a shop, and each button that starts another screen.
 * openShop builds the screen from an intent carrying a shop code and waits until the shop record
 * and the grid have loaded. clickAndGetStarted clicks a view and returns the intent that click
 * started. Other test classes reuse these two helpers and text.
 */
package com.valtetor.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.valtetor.shop.R;
import com.valtetor.shop.ShopTestBase;
import com.valtetor.shop.adapter.ShopMainGridViewAdapter;
import com.valtetor.shop.activity.promotion.PromotionListActivity_;
import com.valtetor.shop.activity.seting.CoverTypeActivity;
import com.valtetor.shop.entity.AndroidStorage;
import com.valtetor.shop.entity.Shop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ShopMainActivityTest extends ShopTestBase {

    static ShopMainActivity_ openShop(String shopCode) {
        // The intent comes from the intent builder on ShopMainActivity_, with shopCode as its only
        // extra.
        Intent intent = ShopMainActivity_.intent(RuntimeEnvironment.getApplication()).extra("shopCode", shopCode).get();
        ShopMainActivity_ shop = Robolectric.buildActivity(ShopMainActivity_.class, intent).setup().get();
        GridView grid = (GridView) shop.findViewById(R.id.inner_grid_view);
        // An unknown shop never meets this condition, which is why the unknown-shop test builds
        // its screen without openShop.
        waitFor(() -> shop.shopBase != null && grid.getAdapter().getCount() > 0);
        return shop;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Intent clickAndGetStarted(Activity activity, int id) {
        click(activity, id);
        // Returns null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeShowsShopTopProductsAndGridAndOpensEachPage() {
        // p001 loses its cover image before the page loads, so one grid item has no picture to
        // show.
        server.data().products.stream().filter(p -> p.productCode.equals("p001")).forEach(p -> p.coverBigImage = null);
        ShopMainActivity_ shop = openShop("s001");
        assertEquals("鲜果时光水果店", text(shop, R.id.shop_name));
        assertEquals("每天新鲜到店", text(shop, R.id.shop_slogan));
        // Product count, collect count, hot count and promotion count, in that order.
        assertEquals("4 1 2 2", text(shop, R.id.shop_pro_num) + " " + text(shop, R.id.shop_collect_num) + " "
                + text(shop, R.id.shop_hot_num) + " " + text(shop, R.id.shop_activity_num));
        // The two top lists fill after the shop itself, so both are awaited.
        waitFor(() -> text(shop, R.id.info_one_price).length() > 0 && text(shop, R.id.shop_top_two_sale_price).length() > 0);
        // hot products, newest first, at their sale price; the second tab ranks by likes
        assertEquals("￥99 ￥29.9 ", text(shop, R.id.shop_top_one_sale_price) + " "
                + text(shop, R.id.shop_top_two_sale_price) + " " + text(shop, R.id.shop_top_three_sale_price));
        // Two hot products, matching the hot count of 2, leave the third top slot empty, while the
        // second list fills all three.
        assertEquals("￥99 ￥29.9 ￥15", text(shop, R.id.info_one_price) + " " + text(shop, R.id.info_two_price)
                + " " + text(shop, R.id.info_three_price));

        assertEquals(View.VISIBLE, shop.findViewById(R.id.ll_sell_content).getVisibility());
        // The collect tab hides the sell content, shows its own and moves the underline; the sell
        // tab reverses this.
        click(shop, R.id.rl_tab_collect);
        assertEquals(View.GONE, shop.findViewById(R.id.ll_sell_content).getVisibility());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.ll_collect_content).getVisibility());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.rl_tab_collect_line).getVisibility());
        assertEquals(View.INVISIBLE, shop.findViewById(R.id.rl_tab_sell_line).getVisibility());
        click(shop, R.id.rl_tab_sell);
        assertEquals(View.VISIBLE, shop.findViewById(R.id.ll_sell_content).getVisibility());

        GridView grid = (GridView) shop.findViewById(R.id.inner_grid_view);
        // The grid holds all four products of s001.
        assertEquals(4, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("鲜榨橙汁", ((TextView) cell.findViewById(R.id.like_pro_name)).getText().toString());
        cell.performClick();
        Intent detail = shadowOf(shop).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p004", detail.getStringExtra("productCode"));
        // the product without an image, bound to the cell that showed one, shows the placeholder
        assertNull(((ShopMainGridViewAdapter) grid.getAdapter()).getItem(1).getCoverBigImage());
        assertEquals(R.drawable.img_load, ShopPagesTest.rebindImage(grid, cell, 1, R.id.like_pro_img));

        Intent search = clickAndGetStarted(shop, R.id.pro_search_pro);
        assertEquals(ShopIndexSearchActivity_.class.getName(), search.getComponent().getClassName());
        assertEquals("s001", search.getStringExtra("shopCode"));
        Intent promotions = clickAndGetStarted(shop, R.id.shop_activity);
        assertEquals(PromotionListActivity_.class.getName(), promotions.getComponent().getClassName());
        assertEquals("s001", promotions.getStringExtra("shopCode"));
        Intent types = clickAndGetStarted(shop, R.id.show_cover_type_list);
        assertEquals(CoverTypeActivity.class.getName(), types.getComponent().getClassName());
        assertEquals("s001", types.getStringExtra("shopCode"));
        Intent all = clickAndGetStarted(shop, R.id.show_pro_list);
        assertEquals(ProListActivity.class.getName(), all.getComponent().getClassName());
        // The full list and the hot list start the same activity, and only the hot one carries an
        // isHot extra.
        assertEquals("s001 false", all.getStringExtra("shopCode") + " " + all.hasExtra("isHot"));
        Intent hot = clickAndGetStarted(shop, R.id.shop_hot_view);
        assertEquals("s001 true", hot.getStringExtra("shopCode") + " " + hot.hasExtra("isHot"));
        Intent msg = clickAndGetStarted(shop, R.id.shop_msg_btn);
        assertEquals(ShopMsgActivity.class.getName(), msg.getComponent().getClassName());
        // The profile gets the shop, shiMing and shopBase as extras.
        assertEquals("s001", ((Shop) msg.getSerializableExtra("shop")).getShopCode());
        assertEquals(1, msg.getIntExtra("shiMing", 0));
        assertNotNull(msg.getSerializableExtra("shopBase"));
        Intent call = clickAndGetStarted(shop, R.id.call_phone_btn);
        assertEquals("android.intent.action.CALL tel:0315-2812345", call.getAction() + " " + call.getData());
        // Home starts MainActivity and finishes this page.
        Intent home = clickAndGetStarted(shop, R.id.home_btn);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(shop.isFinishing());
    }

    @Test
    public void collectSavesAndRemovesTheShopAndTellsTheApp() {
        // s002 is not collected at the start.
        ShopMainActivity_ shop = openShop("s002");
        assertEquals("潮流前线服饰", text(shop, R.id.shop_name));
        assertEquals("收藏", text(shop, R.id.tv_collect));
        click(shop, R.id.tv_collect);
        assertEquals("已收藏", text(shop, R.id.tv_collect));
        // Collecting stores the shop locally through AndroidStorage and sends a collectChange
        // broadcast.
        assertEquals("潮流前线服饰", AndroidStorage.getShop("s002").shopName);
        assertEquals("collectChange", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        // a reopened page shows the saved state; collecting again removes it
        ShopMainActivity_ again = openShop("s002");
        assertEquals("已收藏", text(again, R.id.tv_collect));
        click(again, R.id.tv_collect);
        assertEquals("收藏", text(again, R.id.tv_collect));
        assertNull(AndroidStorage.getShop("s002"));
        // Two broadcasts in total, one for each change; reopening the page sent none.
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
        click(again, R.id.rl_back);
        assertTrue(again.isFinishing());
    }

    @Test
    public void unknownShopSaysSoAndCollectsNothing() {
        // Built without openShop, whose wait needs a loaded shop and would not be met for an
        // unknown code.
        Intent intent = ShopMainActivity_.intent(RuntimeEnvironment.getApplication()).extra("shopCode", "s999").get();
        ShopMainActivity_ shop = Robolectric.buildActivity(ShopMainActivity_.class, intent).setup().get();
        waitForToast("没有找到该店铺");
        // With no shop loaded, collect stores nothing, and the call button has no number, so it
        // shows the no-phone toast instead of starting a call.
        click(shop, R.id.tv_collect);
        assertNull(AndroidStorage.getShop("s999"));
        click(shop, R.id.call_phone_btn);
        waitForToast("店主还没有填写联系电话");
        assertEquals(0, ((GridView) shop.findViewById(R.id.inner_grid_view)).getAdapter().getCount());
    }
}
