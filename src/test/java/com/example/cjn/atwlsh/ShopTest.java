/*
 * Drives the app's shop flow under Robolectric, from the tab bar through a shop and the confirm
 * screen to WeChat's pay answer and the order screens, and checks each screen against the server's
 * shared State. The helpers chain together: confirm() walks the tab, a shop row and an item row,
 * buy() adds the buy tap and a paid answer, and orders() and detail() reach the order list and an
 * order's page. Tests seed orders with order() before launch(), or change an item or spec between
 * steps so that the app's next request sees the change. Rows are found by adapter position and
 * tapped on their at_itemclick view.
 */
package com.example.cjn.atwlsh;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cjn.atwlsh.Activity.Order.AT_Order_Activity;
import com.example.cjn.atwlsh.Activity.Order.AT_Order_JiLu_Activity;
import com.example.cjn.atwlsh.Activity.Order.AT_Order_MenDian_Activity;
import com.example.cjn.atwlsh.Activity.Order.AT_Order_OK_Activity;
import com.example.cjn.atwlsh.Activity.Order.AT_Order_XiangQing_Activity;
import com.example.cjn.atwlsh.Activity.Shop.AT_Confirm_Order_Activity;
import com.example.cjn.atwlsh.Activity.Shop.AT_Shop_Item_Activity;
import com.example.cjn.atwlsh.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import atwlsh.server.ShopApi;
import atwlsh.server.User;

import static com.example.cjn.atwlsh.LoginTest.PHONE;
import static com.example.cjn.atwlsh.LoginTest.backTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The shop tab, shop, confirm and pay, WeChat's pay result, the orders and their detail. */
public class ShopTest extends AppTestBase {
    protected ShopApi.Shops shops() {
        // The shop area of the server's State, shared with the running server: tests read from it
        // the orders the app created, and they write items, specs and orders into it directly.
        return server.state.part(ShopApi.Shops.class);
    }

    /** Taps the row of a list (its at_itemclick) as a user would. */
    protected static void tapRow(View root, int list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that has no view holder, so the
        // list is laid out first; a position past the laid-out rows fails with a
        // NullPointerException on the next line.
        RecyclerView recycler = laidOut(root.findViewById(list));
        recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.at_itemclick).performClick();
        // Runs what the click posted to the main looper, so a screen that the click starts is
        // there when next() is asked for it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    protected static int rows(View root, int list) {
        // Counts the adapter's items, not the laid-out children, so rows scrolled off screen count
        // too.
        return ((RecyclerView) root.findViewById(list)).getAdapter().getItemCount();
    }

    /** A text of a list's row. */
    protected static String row(View root, int position, int id) {
        // The list id is fixed to at_order_recy, so this works only inside an order list, and the
        // list is not laid out here: the row must already have a view holder, or the call fails on
        // null.
        RecyclerView recycler = root.findViewById(R.id.at_order_recy);
        return text(recycler.findViewHolderForAdapterPosition(position).itemView, id);
    }

    protected static TextView dialogView(int id) {
        // Reads from whichever dialog any screen showed last, so it must run after the dialog in
        // question opened and before another one does; a dismissed dialog is still the latest.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** The shop tab shows, selected in the tab bar. */
    protected static void assertShopTab(MainActivity main) {
        assertTrue(main.at_shops_fragment.isVisible());
        // In tab(main), 1 is the Shop tab; tabRules in StartTest shows 0 as Home and 3 as Loan.
        assertEquals(1, tab(main));
    }

    /** From the app's start through the shop tab and a shop to the confirm screen of the shop's item. */
    protected AT_Confirm_Order_Activity confirm(MainActivity main, int shop, int item) {
        click(main, R.id.at_shop_rl);
        // Each screen settles before a row is tapped, since tapRow needs that row laid out.
        settle();
        tapRow(main.at_shops_fragment.getView(), R.id.at_shop_recy, shop);
        AT_Shop_Item_Activity shopScreen = next(AT_Shop_Item_Activity.class);
        settle();
        tapRow(shopScreen.getWindow().getDecorView(), R.id.at_shop_item_recy, item);
        // When this returns, the app has already created the order on the server;
        // confirmCreatesTheOrderAndBuySendsItsPayRequest finds it as shops().orders.get(0).
        AT_Confirm_Order_Activity screen = next(AT_Confirm_Order_Activity.class);
        settle();
        return screen;
    }

    /** WeChat's answer to the pay request, as the WeChat app would hand it to WXPayEntryActivity. */
    protected static void payResult(int errCode) {
        // An empty Intent is enough, because the answer is handed straight to onResp rather than
        // read from the Intent.
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, new Intent());
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The entry screen closes itself after every answer; the paid (ERR_OK) and cancelled
        // (ERR_USER_CANCEL) cases both pass through this check.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void shopTabShopAndItem() {
        MainActivity main = launch();
        click(main, R.id.at_shop_rl);
        settle();
        assertShopTab(main);
        View tab = main.at_shops_fragment.getView();
        // The server's seed holds three shops, and row 0 is 悦享洗车（总店）, whose name and address
        // follow.
        assertEquals(3, rows(tab, R.id.at_shop_recy));
        tapRow(tab, R.id.at_shop_recy, 0);
        AT_Shop_Item_Activity shop = next(AT_Shop_Item_Activity.class);
        settle();
        assertEquals("悦享洗车（总店）", text(shop, R.id.at_title_tv));
        assertEquals("幸福路88号", text(shop, R.id.at_shop_item_address));
        assertEquals(3, rows(shop.getWindow().getDecorView(), R.id.at_shop_item_recy));
        tapRow(shop.getWindow().getDecorView(), R.id.at_shop_item_recy, 1);
        AT_Confirm_Order_Activity confirm = next(AT_Confirm_Order_Activity.class);
        // Row 1 of that shop's items carries spec 100102, and the confirm screen keeps that id for
        // its order.
        assertEquals("100102", confirm.itemSpecId);
        assertEquals("精致洗车（精洗）", text(confirm, R.id.at_item_name));
        assertEquals("悦享洗车（总店）", text(confirm, R.id.at_shop_name));
    }

    @Test
    public void confirmCreatesTheOrderAndBuySendsItsPayRequest() {
        loggedIn(new User(PHONE));
        MainActivity main = launch();
        AT_Confirm_Order_Activity confirm = confirm(main, 0, 1);
        // No order existed before, so the one the confirm screen created is first in the list.
        ShopApi.Order order = shops().orders.get(0);
        assertEquals(order.orderId, confirm.orderId);
        // The total is the spec's price, and the amount to pay is the price minus its discount, as
        // order() also computes: 68.00 − 10.00 = 58.00.
        assertEquals("68.00元", text(confirm, R.id.at_confirm_allmoney));
        assertEquals("58.00元", text(confirm, R.id.at_confirm_money));
        click(confirm, R.id.at_confirm_buy);
        settle();
        // the pay request went to the WeChat SDK; the loading dialog waits for WeChat's answer
        assertFalse(order.prepayId.isEmpty());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(order.paid);
        // "01" is what an unpaid order reports here; failedPay finds the same status after a
        // cancelled payment.
        assertEquals("01", order.status());
    }

    @Test
    public void refusedPayShowsItsDialogWhoseButtonsGoToTheShopTab() {
        loggedIn(new User(PHONE));
        MainActivity main = launch();
        // the item leaves the sale (8002) or runs out (8003) between the order and the tap on buy
        String[][] cases = {{"0", "100101", "抱歉，此商品已下架"}, {"2", "100401", "抱歉，此商品库存不足"}};
        for (String[] c : cases) {
            // The same MainActivity serves both cases, so the second confirm() taps the Shop tab
            // while it is already showing.
            AT_Confirm_Order_Activity confirm = confirm(main, Integer.parseInt(c[0]), 0);
            // The change comes after confirm() has created the order, so the order exists and only
            // the buy tap meets the refusal.
            if (c[0].equals("0")) {
                shops().item(c[1]).withdrawn = true;
            } else {
                shops().spec(c[1]).stock = 0;
            }
            click(confirm, R.id.at_confirm_buy);
            settle();
            assertEquals(c[2], dialogView(R.id.at_bay_tetle1).getText().toString());
            assertEquals("暂时无法购买", dialogView(R.id.at_bay_tetle2).getText().toString());
            assertEquals("查看其它好物", dialogView(R.id.at_bay_btn1).getText().toString());
            // Case 0 leaves through 查看其它好物 (btn1) and case 1 through btn2, so both buttons are
            // shown to end on the Shop tab.
            dialogView(c[0].equals("0") ? R.id.at_bay_btn1 : R.id.at_bay_btn2).performClick();
            backTo(main);
            assertShopTab(main);
        }
    }

    @Test
    public void leavingAsksFirst() {
        loggedIn(new User(PHONE));
        MainActivity main = launch();
        AT_Confirm_Order_Activity confirm = confirm(main, 2, 0);
        // The title bar's back opens a question instead of closing the screen.
        click(confirm, R.id.at_title_back);
        assertEquals("确认要放弃支付？", dialogView(R.id.at_bay_tetle1).getText().toString());
        // btn1 stays on the screen: the dialog closes and the screen does not finish.
        dialogView(R.id.at_bay_btn1).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(confirm.isFinishing());
        // A hardware back press, sent as a single ACTION_DOWN, opens the same question again.
        confirm.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("确认离开", dialogView(R.id.at_bay_btn2).getText().toString());
        dialogView(R.id.at_bay_btn2).performClick();
        assertTrue(confirm.isFinishing());
    }

    /** From the app's start to a bought order of the shop's item, WeChat's paid answer opening the result screen. */
    protected AT_Order_OK_Activity buy(MainActivity main, int shop, int item) {
        AT_Confirm_Order_Activity confirm = confirm(main, shop, item);
        click(confirm, R.id.at_confirm_buy);
        settle();
        // Marks the order paid in the server's state before WeChat's ERR_OK arrives, as a
        // completed payment would have done by then.
        ShopApi.paid(server.state, confirm.orderId);
        payResult(BaseResp.ErrCode.ERR_OK);
        // WeChat's answer closes the loading dialog that the buy tap left open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return next(AT_Order_OK_Activity.class);
    }

    @Test
    public void failedPayShowsItsDialogWhoseButtonGoesToTheShopTab() {
        loggedIn(new User(PHONE));
        MainActivity main = launch();
        AT_Confirm_Order_Activity confirm = confirm(main, 0, 0);
        click(confirm, R.id.at_confirm_buy);
        settle();
        // A cancelled payment gets one button: btn2 is gone and btn1 leads back to the Shop tab.
        payResult(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("购买失败", dialogView(R.id.at_bay_tetle1).getText().toString());
        assertEquals(View.GONE, dialogView(R.id.at_bay_btn2).getVisibility());
        dialogView(R.id.at_bay_btn1).performClick();
        backTo(main);
        assertShopTab(main);
        // The order the confirm screen made is still unpaid after the failure.
        assertEquals("01", shops().orders.get(0).status());
    }

    @Test
    public void resultScreenGoesToTheOrdersOrTheShopTab() {
        loggedIn(new User(PHONE));
        MainActivity main = launch();
        // Shop row 2, item 1 is an item of 好味面馆, which the order row must name.
        AT_Order_OK_Activity ok = buy(main, 2, 1);
        click(ok, R.id.at_wxok_order);
        AT_Order_Activity orders = next(AT_Order_Activity.class);
        settle();
        // Page 1 (可使用) holds the one paid, unused order, and page 2 (已使用) shows its empty view.
        assertEquals(1, rows(tab(orders, 1), R.id.at_order_recy));
        assertEquals("好味面馆", row(tab(orders, 1), 0, R.id.at_order_shop_name));
        assertEquals(View.VISIBLE, tab(orders, 2).findViewById(R.id.at_order_nodata).getVisibility());
        // The result screen is still alive under the orders screen, so its back button is clicked
        // directly.
        click(ok, R.id.at_wxok_back);
        backTo(main);
        assertShopTab(main);
    }

    /** Orders of the user in the server: paid or not, used so many times. */
    protected ShopApi.Order order(String specId, boolean paid, int uses) {
        ShopApi.Order order = new ShopApi.Order();
        // Ids are "2026" followed by the list's size before adding, so 20260, 20261 and so on;
        // they stay unique only while orders are just added.
        order.orderId = "2026" + shops().orders.size();
        order.phone = PHONE;
        order.item = shops().item(specId);
        order.spec = shops().spec(specId);
        // The same sums the confirm screen shows: for 100102, a total of 68.00 and 58.00 to pay.
        order.totalAmount = order.spec.price;
        order.amount = order.spec.price.subtract(order.spec.discount);
        shops().orders.add(order);
        // Payment and uses go through ShopApi.paid and ShopApi.use, the same paths the tests take
        // later. Uses come after paying, in the order a real order goes through them.
        if (paid) {
            ShopApi.paid(server.state, order.orderId);
        }
        for (int i = 0; i < uses; i++) {
            ShopApi.use(server.state, order.orderId);
        }
        return order;
    }

    /** The My tab's 我的订单. */
    protected static AT_Order_Activity orders(MainActivity main) {
        // The My tab's order entry exists only once that tab has settled.
        click(main, R.id.at_my_rl);
        settle();
        click(main, R.id.at_my_order);
        AT_Order_Activity orders = next(AT_Order_Activity.class);
        settle();
        return orders;
    }

    /** The list of the orders' page (全部, 可使用, 已使用). */
    protected static View tab(AT_Order_Activity orders, int page) {
        ViewPager pager = orders.findViewById(R.id.at_order_vp);
        // This relies on getItem handing back the fragment the pager already holds; a new fragment
        // would have no view, and getView() would be null.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
    }

    @Test
    public void ordersByStatusAndBackToTheMyTab() {
        loggedIn(new User(PHONE));
        // Three orders: one unpaid, one paid and unused, and one paid and used once.
        order("100101", false, 0);
        order("100401", true, 0);
        order("100501", true, 1);
        MainActivity main = launch();
        AT_Order_Activity orders = orders(main);
        // Page 0 (全部) lists all three, the unpaid one included, so its empty view is hidden.
        assertEquals(3, rows(tab(orders, 0), R.id.at_order_recy));
        assertEquals(View.GONE, tab(orders, 0).findViewById(R.id.at_order_nodata).getVisibility());
        // Page 1 holds only the paid, unused order and page 2 only the used one; the unpaid order
        // shows on neither.
        assertEquals(1, rows(tab(orders, 1), R.id.at_order_recy));
        assertEquals("招牌牛肉面（单人份）", row(tab(orders, 1), 0, R.id.at_order_item_name));
        assertEquals(1, rows(tab(orders, 2), R.id.at_order_recy));
        assertEquals("普通洗车（单次）", row(tab(orders, 2), 0, R.id.at_order_item_name));
        ViewGroup tabs = orders.findViewById(R.id.at_order_title);
        assertEquals("已使用", ((TextView) tabs.getChildAt(2)).getText().toString());
        // Tapping the third title moves the pager to page 2.
        tabs.getChildAt(2).performClick();
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.at_order_vp)).getCurrentItem());
        click(orders, R.id.at_title_back);
        backTo(main);
        assertTrue(main.at_my_fragment.isVisible());
    }

    /** The order detail of the orders tab's first row. */
    protected AT_Order_XiangQing_Activity detail(MainActivity main) {
        // Goes through orders(), so each call first taps the My tab again and opens a new orders
        // screen.
        tapRow(tab(orders(main), 0), R.id.at_order_recy, 0);
        AT_Order_XiangQing_Activity detail = next(AT_Order_XiangQing_Activity.class);
        settle();
        return detail;
    }

    @Test
    public void orderDetailAndItsStores() {
        loggedIn(new User(PHONE));
        // A single paid order of spec 100102, never used.
        order("100102", true, 0);
        MainActivity main = launch();
        AT_Order_XiangQing_Activity detail = detail(main);
        assertEquals("精致洗车（精洗）", text(detail, R.id.at_order_xq_item_mame));
        assertEquals("悦享洗车（总店）", text(detail, R.id.at_order_xq_shop_mame));
        assertEquals("58.00元", text(detail, R.id.at_order_xq_money));
        assertEquals("使用次数：1", text(detail, R.id.at_order_xq_cishu));
        // Two stores accept this item; row 1 of the store list is 悦享洗车（东城店）, which has a single
        // item.
        assertEquals("2家门店适用", text(detail, R.id.at_order_mendian_size));
        assertEquals(View.GONE, detail.findViewById(R.id.at_order_bottom).getVisibility());
        click(detail, R.id.at_order_mendian_rl);
        AT_Order_MenDian_Activity stores = next(AT_Order_MenDian_Activity.class);
        assertEquals(2, rows(stores.getWindow().getDecorView(), R.id.at_order_jelu_reyc));
        tapRow(stores.getWindow().getDecorView(), R.id.at_order_jelu_reyc, 1);
        AT_Shop_Item_Activity shop = next(AT_Shop_Item_Activity.class);
        settle();
        assertEquals("悦享洗车（东城店）", text(shop, R.id.at_title_tv));
        assertEquals(1, rows(shop.getWindow().getDecorView(), R.id.at_shop_item_recy));
    }

    @Test
    public void usageRecordsEmptyAndFilled() {
        loggedIn(new User(PHONE));
        order("100201", true, 0);
        MainActivity main = launch();
        click(detail(main), R.id.at_order_jilu);
        AT_Order_JiLu_Activity records = next(AT_Order_JiLu_Activity.class);
        // With no use recorded, the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, records.findViewById(R.id.at_order_nolist).getVisibility());
        assertEquals(View.GONE, records.findViewById(R.id.at_new_list).getVisibility());
        // Two uses are added to the server after the first visit, so a fresh detail() and a fresh
        // records screen must pick them up.
        ShopApi.use(server.state, shops().orders.get(0).orderId);
        ShopApi.use(server.state, shops().orders.get(0).orderId);
        click(detail(main), R.id.at_order_jilu);
        records = next(AT_Order_JiLu_Activity.class);
        assertEquals(View.GONE, records.findViewById(R.id.at_order_nolist).getVisibility());
        assertEquals(2, rows(records.getWindow().getDecorView(), R.id.at_order_jelu_reyc));
    }
}
