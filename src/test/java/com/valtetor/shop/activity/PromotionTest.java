/*
 * Checks the promotion list and detail screens reached from a shop's home page: the rows each shop
 * lists, the texts of one promotion, calling the shop, and the toast shown when no phone number is
 * stored. openRow is the shared step: it waits for a list row, checks its name, clicks it and
 * builds the detail screen from the intent that click started. The openShop, clickAndGetStarted,
 * text, open and row helpers come from the shop page tests.
 */
package com.valtetor.shop.activity;

import static com.valtetor.shop.activity.ShopMainActivityTest.clickAndGetStarted;
import static com.valtetor.shop.activity.ShopMainActivityTest.openShop;
import static com.valtetor.shop.activity.ShopMainActivityTest.text;
import static com.valtetor.shop.activity.ShopPagesTest.open;
import static com.valtetor.shop.activity.ShopPagesTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valtetor.shop.R;
import com.valtetor.shop.ShopTestBase;
import com.valtetor.shop.activity.promotion.PromotionDetailActivity_;
import com.valtetor.shop.activity.promotion.PromotionListActivity_;

import org.junit.Test;

public class PromotionTest extends ShopTestBase {

    static PromotionDetailActivity_ openRow(PromotionListActivity_ list, int position, String name) {
        ListView listView = (ListView) list.findViewById(R.id.lv_prolist);
        // The adapter fills asynchronously, so it must hold more than position items before the
        // row can be built; for position 1 that means at least two.
        waitFor(() -> listView.getAdapter().getCount() > position);
        View row = row(listView, position);
        assertEquals(name, ((TextView) row.findViewById(R.id.pm_list_name)).getText().toString());
        row.performClick();
        // getNextStartedActivity takes the intent started by the row click; the detail screen is
        // built from it and waited on until its title has loaded.
        Intent next = shadowOf(list).getNextStartedActivity();
        PromotionDetailActivity_ detail = open(PromotionDetailActivity_.class, next);
        waitFor(() -> text(detail, R.id.pm_title).length() > 0);
        return detail;
    }

    @Test
    public void listOpensDetailWithNoticeAndCallsTheShop() {
        PromotionListActivity_ list = open(PromotionListActivity_.class,
                clickAndGetStarted(openShop("s001"), R.id.shop_activity));
        PromotionDetailActivity_ detail = openRow(list, 0, "车厘子限时特惠");
        assertEquals("车厘子限时特惠|智利车厘子每斤直降29元|鲜果时光水果店|0km|河北省唐山市路北区建设北路12号",
                text(detail, R.id.pm_title) + "|" + text(detail, R.id.pm_title_short) + "|"
                        + text(detail, R.id.pm_shop_name) + "|" + text(detail, R.id.pm_dimen_name) + "|"
                        + text(detail, R.id.pm_shop_address));
        assertEquals("活动期间到店或线上购买智利车厘子均享特价。|每人限购5斤，售完即止。|特价商品不参与其他优惠。",
                text(detail, R.id.pm_detail) + "|" + text(detail, R.id.pm_rule) + "|" + text(detail, R.id.pm_notice));
        // The call button starts an ACTION_CALL intent whose data is a tel: URI holding the shop's
        // number.
        Intent call = clickAndGetStarted(detail, R.id.rtv_tuan_phone);
        assertEquals("android.intent.action.CALL tel:0315-2812345", call.getAction() + " " + call.getData());
        // Share is only clicked here, with nothing checked; back must finish the detail screen.
        click(detail, R.id.bt_fenxiang);
        click(detail, R.id.rl_back);
        assertTrue(detail.isFinishing());

        // the second promotion has no phone number
        PromotionDetailActivity_ noPhone = openRow(list, 1, "会员日满100减20");
        click(noPhone, R.id.rtv_tuan_phone);
        waitForToast("店主还没有填写联系电话");
        // The list's own back button finishes the list screen as well.
        click(list, R.id.rl_back);
        assertTrue(list.isFinishing());
    }

    @Test
    public void anotherShopListsItsOwnPromotionWithItsDistance() {
        PromotionListActivity_ list = open(PromotionListActivity_.class,
                clickAndGetStarted(openShop("s002"), R.id.shop_activity));
        PromotionDetailActivity_ detail = openRow(list, 0, "换季清仓五折起");
        // The distance label differs per shop: 1km here, against 0km for s001.
        assertEquals("1km 清仓商品不退不换。", text(detail, R.id.pm_dimen_name) + " " + text(detail, R.id.pm_rule));
        // Only one promotion belongs to s002.
        assertEquals(1, ((ListView) list.findViewById(R.id.lv_prolist)).getAdapter().getCount());
    }
}
