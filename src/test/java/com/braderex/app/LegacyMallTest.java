/*
 * Walks the legacy shell's older mall screens from start to finish. Each screen is opened through
 * open, which keeps its controller in opened, and the test moves between screens with follow.
 * follow takes the intent the last tap started, checks its target class and builds that screen
 * from it, so extras carry over. Logins happen on legacy login screens, either reached from a tap
 * (personalTab, logIn) or opened directly. Some tests reset backend route stores before or after
 * they change orders, carts or trusts. The tear-down finishes pending work, clears
 * MainActivity.appShow and clears the stored user.
 */
package com.braderex.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.braderex.app.act.LianruiContractActivity;
import com.braderex.app.act.PaymentActivity;
import com.braderex.app.act.Type12ProductDetailActivity;
import com.braderex.app.act.Type2ProductDetailActivity;
import com.braderex.app.act.entry.ProductDetailsActivityEntry;
import com.braderex.app.home.act.MainActivity;
import com.braderex.app.home.service.AddressService;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.membercentre.act.NewSettingsActivity;
import com.braderex.app.membercentre.fragment.PersonZhiFragment;
import com.braderex.app.mine.act.EditAddressActivity;
import com.braderex.app.mine.act.MemberRightActivity;
import com.braderex.app.mine.act.ReceiveAddressActivity;
import com.braderex.app.orm.dao.AreaDao;
import com.braderex.app.servicemall.act.EntrustPersonActivity;
import com.braderex.app.servicemall.act.MallConfirmOrderActivity;
import com.braderex.app.servicemall.act.MyEvaluateActivity;
import com.braderex.app.servicemall.act.NewOrderDetailActivity;
import com.braderex.app.servicemall.act.NewOrderListActivity;
import com.braderex.app.servicemall.act.PayOrderActivity;
import com.braderex.app.servicemall.act.ShopCartActivity;
import com.braderex.app.servicemall.act.ShopDetailActivity;
import com.braderex.app.serviceshop.act.GoodsHomeActivity;
import com.braderex.app.serviceshop.act.GoodsDetailsActivity;
import com.braderex.app.serviceshop.act.PictureListActivity;
import com.braderex.app.shopcart.act.OrderConfirmActivity;
import com.braderex.app.shopcart.act.OrderPaymentActivity;
import com.braderex.app.shopcart.act.PaymentResultActivity;
import com.braderex.app.store.order.act.MyOrderDetailsActivity;
import com.braderex.app.store.order.act.OrderEntryDetailsActivity;
import com.braderex.app.utils.UserInfo;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import backend.MallRoutes;
import backend.MemberDetailRoutes;
import backend.MemberRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older mall of the legacy shell (home/act/MainActivity): its personal tab's order list, evaluations,
 * cart and settings' address editor, a bought order of the member rights with a goods entry, the shop of
 * the older goods detail, buying from the service shop's goods detail with the older cashier, and the
 * oldest checkout of a legacy product detail with a service's contract subjects. The user logs in on the
 * legacy log-in screens.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyMallTest extends AppTestSupport {

    /**
     * Every controller built through open, plus the old login screen's, so a test can later drive
     * an earlier screen's lifecycle; the address test pauses and resumes the list screen this way.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void enableClicks() throws Exception {
        // Runs before every test, so each test can tap through its screens.
        LoginTest.enableClicks();
    }

    @After
    public void logOut() throws Exception {
        // Pending replies are answered before the user is cleared, so none lands on a logged-out
        // state.
        finishWork();
        // Cleared because the shell's static flag would otherwise carry into the next test.
        MainActivity.appShow = false;
        UserInfo.getUserInfo(app()).clear();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * setup takes the activity through create, start and resume, so its views exist and its first
     * requests are sent when this returns.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The screen the last tap started, opened. */
    private <T extends Activity> T follow(Activity from, Class<T> screen) throws Exception {
        // Fails if the last tap started nothing of the expected class, so each step of a walk is
        // checked as it goes.
        Intent next = SettingsTest.nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    /** Logs in on the legacy log-in screen the last tap opened. */
    private void logIn(Activity from, String name, String password) throws Exception {
        // The login screen must be the one the tap on from started; it is then filled in and
        // submitted.
        logIn(follow(from, LoginActivity.class), name, password);
    }

    private static void logIn(LoginActivity login, String name, String password) throws Exception {
        LoginTest.type(login, R.id.et_login_user_name, name);
        LoginTest.type(login, R.id.et_login_user_psw, password);
        LoginTest.click(login, R.id.tv_login);
        // A successful login finishes the login screen; a refusal leaves it open and the assertion
        // fails.
        assertTrue(waitFor(login::isFinishing));
    }

    /** The legacy shell as its openers start it, on its personal tab, with the user logged in from it. */
    private PersonZhiFragment personalTab(String name, String password) throws Exception {
        // Started with a plain intent, as the shell's openers start it.
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        GridView nav = main.findViewById(R.id.main_gridview_nav);
        // Position 4 of the bottom navigation grid is the personal tab; performItemClick needs the
        // item's view, built here from the adapter.
        nav.performItemClick(nav.getAdapter().getView(4, null, nav), 4, 4);
        PersonZhiFragment[] tab = new PersonZhiFragment[1];
        // The tab appears only once the shell's fragments are attached. The array carries the
        // found fragment out of the lambda, and the wait also needs its view to exist before the
        // login button is tapped.
        assertTrue(waitFor(() -> (tab[0] = personalTabOf(main)) != null && tab[0].getView() != null));
        tab[0].getView().findViewById(R.id.tv_login).performClick();
        // The tab's login button starts the login screen from the shell's activity, so logIn
        // follows from main.
        logIn(main, name, password);
        return tab[0];
    }

    private static PersonZhiFragment personalTabOf(MainActivity main) {
        // Looks only one level down: in the child fragment managers of each added top-level
        // fragment. The first PersonZhiFragment found is returned, and null if none is there yet.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded()) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof PersonZhiFragment) {
                        return (PersonZhiFragment) page;
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void theAddressEditorSavesAnAddressPickedInItsAreaPicker() throws Exception {
        PersonZhiFragment tab = personalTab("qian_ba", "qian123456");
        // the area list the shell fetches as it starts (AddressService) fills the pickers' table
        Intent service;
        // Several services may have been started; those ahead of AddressService are skipped until
        // its intent is found.
        do {
            service = shadowOf(app()).getNextStartedService();
        } while (!AddressService.class.getName().equals(service.getComponent().getClassName()));
        // Robolectric does not run started services, so AddressService is created and its command
        // run here from the intent the shell gave it.
        Robolectric.buildService(AddressService.class, service).create().startCommand(0, 1);
        // The pickers read their data from this table, so the test waits until the query returns
        // three rows before opening the picker.
        assertTrue(waitFor(() -> new AreaDao(app()).queryByParentId("").size() == 3));

        tab.getView().findViewById(R.id.iv_setting).performClick();
        NewSettingsActivity settings = follow(tab.getActivity(), NewSettingsActivity.class);
        ListView rows = settings.findViewById(R.id.lv_account_settings);
        // Row 3 of the account settings list is the receiving-address entry, as the follow below
        // checks.
        rows.performItemClick(rows.getAdapter().getView(3, null, rows), 3, 3);
        ReceiveAddressActivity addresses = follow(settings, ReceiveAddressActivity.class);
        MallOfflinePayTest.tap(addresses, R.id.rl_receive_address_add);
        EditAddressActivity edit = follow(addresses, EditAddressActivity.class);

        TextView area = edit.findViewById(R.id.tv_edit_receive_userarea);
        area.performClick();
        // The area picker opens as a dialog, and its confirm button is found by its text in the
        // dialog window.
        Dialog picker = ShadowDialog.getLatestDialog();
        ArrayList<View> sure = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(sure, "确定", View.FIND_VIEWS_WITH_TEXT);
        // Confirming without changing the wheels takes the picker's first choices, which produce
        // the area text asserted next.
        sure.get(0).performClick();
        assertEquals("广东省深圳南山区", area.getText().toString());

        ((EditText) edit.findViewById(R.id.et_edit_receive_username)).setText("钱八");
        ((EditText) edit.findViewById(R.id.et_edit_receive_usermoblie)).setText("13800000011");
        ((EditText) edit.findViewById(R.id.et_edit_receive_useraddress)).setText("科技园十一号");
        MallOfflinePayTest.tap(edit, R.id.tv_confirm);
        assertTrue(waitFor(edit::isFinishing));

        // the list, shown again, holds the new address
        for (ActivityController<?> controller : opened) {
            if (controller.get() == addresses) {
                controller.pause().resume();
            }
        }
        ListView list = addresses.findViewById(R.id.lv_receive_address);
        // The row text joins the picked area and the typed street address, which is what the
        // assertion looks for.
        assertTrue(waitFor(() -> textOf(list).contains("广东省深圳南山区科技园十一号")));
    }

    @Test
    public void theOrderDetailOfABoughtOrderOfTheMemberRightsShowsTheOrder() throws Exception {
        // The legacy login screen is opened directly here rather than reached through the shell.
        logIn(open(LoginActivity.class, new Intent(app(), LoginActivity.class)), "zhang_san", "abc123456");
        // the rights page as the legacy personal centre opens it, with the member's bought orders
        MemberRightActivity rights = open(MemberRightActivity.class, new Intent(app(), MemberRightActivity.class)
                .putExtra(MemberRightActivity.USER_NAME, "zhang_san").putExtra(MemberRightActivity.GRADE, "40"));
        // The screen's text is read from its whole window, since the bought-orders section comes
        // from the backend after it opens.
        assertTrue(waitFor(() -> textOf(rights.getWindow().getDecorView()).contains("我购买的")));
        rights.findViewById(R.id.wiv_member_right_one).performClick();
        MyOrderDetailsActivity detail = follow(rights, MyOrderDetailsActivity.class);
        TextView id = detail.findViewById(R.id.myorder_details_id_tv);
        // The order number is filled in from the backend, so the detail is waited for before its
        // subject line is read.
        assertTrue(waitFor(() -> "订单编号： MO1001".equals(id.getText().toString())));
        assertEquals("主体信息： 【企业】青柳贸易有限公司",
                ((TextView) detail.findViewById(R.id.myorder_details_main_info_tv)).getText().toString());

        // a goods row of the order opens its entry, with the goods
        ListView goods = detail.findViewById(R.id.myorder_details_goods_lv);
        // The goods row's view is built from the adapter for the item click, since the list may
        // not have laid out its children.
        goods.performItemClick(goods.getAdapter().getView(0, null, goods), 0, 0);
        OrderEntryDetailsActivity entry = follow(detail, OrderEntryDetailsActivity.class);
        assertEquals("青柳第25类商标转让", ((TextView) entry.findViewById(R.id.myorder_details_item_title_tv)).getText().toString());
    }

    @Test
    public void aCopyrightServiceOfTheOldestCheckoutOpensTheServiceContractSubjects() throws Exception {
        // another user than the other checkout's, whose order numbers stay as they were
        assertTrue(ActOldShellTest.loggedIn("13800000003", "wang123456"));
        Activity host = open(Activity.class, new Intent(app(), Activity.class));
        // The plain host activity only serves as the starter; the follow below fails unless the
        // type-12 product detail screen was started.
        ProductDetailsActivityEntry.toActivity(host, 71201, 12);
        Type12ProductDetailActivity service = follow(host, Type12ProductDetailActivity.class);
        assertTrue(waitFor(() -> textOf(service.getWindow().getDecorView()).contains("软件著作权登记")));
        // The buy button is found by its tag rather than an id.
        service.getWindow().getDecorView().findViewWithTag("buy").performClick();
        PaymentActivity payment = follow(service, PaymentActivity.class);
        // The button may not exist until the order loads, so the wait checks it exists before
        // checking it is shown.
        assertTrue(waitFor(() -> payment.findViewById(R.id.bt_all) != null && payment.findViewById(R.id.bt_all).isShown()));
        // the service is signed on a contract subject: the button opens the service-kind subjects
        payment.findViewById(R.id.bt_all).performClick();
        LianruiContractActivity subjects = follow(payment, LianruiContractActivity.class);
        // The title tells which subject list opened; here it is the service-kind list.
        assertEquals("服务类合同主体列表", ((TextView) subjects.findViewById(R.id.head_title_row_textview)).getText().toString());
    }

    @Test
    public void theBuyersOrderListShowsTheOrders() throws Exception {
        NewOrderListActivity orders = orderList("zhang_san", "abc123456");
        // The list view itself may not exist at first, so it is checked for null before its text
        // is read.
        assertTrue(waitFor(() -> orders.findViewById(R.id.orderlist_listview) != null
                && textOf(orders.findViewById(R.id.orderlist_listview)).contains("商标注册申请")));
    }

    @Test
    public void anUnpaidOrderPastItsDayToPayShowsItHasExpired() throws Exception {
        NewOrderListActivity orders = orderList("zhang_san", "abc123456");
        // the unpaid order of the trademark application was made long before the last 24 hours
        ListView all = allOrdersShowing(orders, "商标注册申请");
        View row = rowWith(all, "商标注册申请");
        assertEquals("订单已过期", ((TextView) row.findViewById(R.id.nopay_time)).getText().toString());
        // With the time to pay past, the row shows the expired text and hides its amount, keeping
        // its space.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.pay_money).getVisibility());
    }

    @Test
    public void theEvaluationsOfThePersonalTabShowTheBuyersEvaluationWithItsReply() throws Exception {
        PersonZhiFragment tab = personalTab("zhang_san", "abc123456");
        tab.getView().findViewById(R.id.ll_my_evaluate).performClick();
        MyEvaluateActivity evaluations = follow(tab.getActivity(), MyEvaluateActivity.class);
        View screen = evaluations.getWindow().getDecorView();
        // Both the evaluation and its reply come from the same load, so once the first shows the
        // second is read without waiting.
        assertTrue(waitFor(() -> textOf(screen).contains("设计很用心，修改及时")));
        assertTrue(textOf(screen).contains("感谢您的认可"));
    }

    @Test
    public void aStateTabListsOnlyItsOrdersAndARowOpensItsDetailWithItsGoods() throws Exception {
        NewOrderListActivity orders = orderList("zhang_san", "abc123456");
        ArrayList<View> done = new ArrayList<>();
        // The state tabs are found by their labels inside the tab bar.
        orders.findViewById(R.id.tab).findViewsWithText(done, "已完成", View.FIND_VIEWS_WITH_TEXT);
        done.get(0).performClick();
        // the tab's own page lists its one finished order (a header row, then the rows)
        ListView[] rows = new ListView[1];
        // The finished-orders page sits at position 3 of the pager. The wait needs more than the
        // header row before finishWork lets the remaining loads settle; then the exact count is
        // checked.
        assertTrue(waitFor(() -> (rows[0] = rowsOf(orders, 3)) != null && rows[0].getAdapter() != null
                && rows[0].getAdapter().getCount() > 1));
        finishWork();
        assertEquals(2, rows[0].getAdapter().getCount());
        // Position 1 is the first order row, after the header at 0.
        View row = rows[0].getAdapter().getView(1, null, rows[0]);
        assertTrue(textOf(row).contains("设计工作室"));

        // The same row view is passed to the click, so the list's item listener opens that order's
        // detail.
        rows[0].performItemClick(row, 1, 1);
        NewOrderDetailActivity detail = follow(orders, NewOrderDetailActivity.class);
        ListView goods = detail.findViewById(R.id.listview);
        assertTrue(waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 1
                && textOf(goods.getAdapter().getView(0, null, goods)).contains("LOGO设计")));
    }

    @Test
    public void anItemOfTheOrderDetailIsEntrustedToAnAgent() throws Exception {
        // Clears the stored trusts first, so the count below sees only this test's one entry.
        MemberDetailRoutes.reset();
        NewOrderListActivity orders = orderList("qian_qi", "qian713713");
        ListView rows = allOrdersShowing(orders, "潮汐");
        // Position 1 is the first order row below the header.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        NewOrderDetailActivity detail = follow(orders, NewOrderDetailActivity.class);
        ListView goods = detail.findViewById(R.id.listview);
        assertTrue(waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 2));
        // the brand trade in service shows 立即委托, which opens the agent form
        goods.getAdapter().getView(0, null, goods).findViewById(R.id.tv_entrust_person).performClick();
        EntrustPersonActivity entrust = follow(detail, EntrustPersonActivity.class);
        ((EditText) entrust.findViewById(R.id.demand_description_tv)).setText("请代办潮汐商标的转让过户手续");
        ((EditText) entrust.findViewById(R.id.tv_name)).setText("钱七");
        ((EditText) entrust.findViewById(R.id.tv_phone)).setText("13800000013");
        ((EditText) entrust.findViewById(R.id.tv_budget_price)).setText("1500");
        // Submitting finishes the screen once the backend has stored the trust under user 1013.
        entrust.findViewById(R.id.tv_head_infor).performClick();
        assertTrue(waitFor(entrust::isFinishing));
        assertEquals(1, MemberDetailRoutes.trusts("1013").size());
        JsonObject trust = MemberDetailRoutes.trusts("1013").get(0).getAsJsonObject();
        // The trust carries the main order, sub-order and SKU of the goods row it was made from,
        // as stored by the backend.
        assertEquals("M5013", trust.get("mainOrderNo").getAsString());
        assertEquals("6013", trust.get("subOrderNo").getAsString());
        assertEquals("9713", trust.get("skuId").getAsString());
    }

    /** The older order list, opened from the personal tab of the user logged in on the legacy log-in screen. */
    private NewOrderListActivity orderList(String name, String password) throws Exception {
        PersonZhiFragment tab = personalTab(name, password);
        tab.getView().findViewById(R.id.ll_order).performClick();
        return follow(tab.getActivity(), NewOrderListActivity.class);
    }

    /** The rows of the list of all orders once they show the text, the list's pending loads answered. */
    private ListView allOrdersShowing(NewOrderListActivity orders, String text) throws Exception {
        // The page view does not exist until the pager makes it, so rowsOf is retried inside the
        // wait.
        ListView[] all = new ListView[1];
        assertTrue(waitFor(() -> (all[0] = rowsOf(orders, 0)) != null && textOf(all[0]).contains(text)));
        // Loads still pending after the text shows are answered before the caller reads rows.
        finishWork();
        return all[0];
    }

    /** The order rows of the list's page at that position, once its view is made. */
    private static ListView rowsOf(NewOrderListActivity orders, int position) {
        Fragment page = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":" + position);
        return page == null || page.getView() == null ? null
                : ((PullToRefreshListView) page.getView().findViewById(R.id.orderlist_listview)).getRefreshableView();
    }

    @Test
    public void theCartOfThePersonalTabShowsItsGoods() throws Exception {
        PersonZhiFragment tab = personalTab("zhang_san", "abc123456");
        tab.getView().findViewById(R.id.ll_shopping_cart).performClick();
        ShopCartActivity cart = follow(tab.getActivity(), ShopCartActivity.class);
        // The pull-to-refresh wrapper holds the real ListView, and that inner list is what is read
        // and scrolled.
        ListView rows = ((PullToRefreshListView) cart.findViewById(R.id.slv_shop_cart)).getRefreshableView();
        // the first shop of the cart, then its goods as the list is scrolled down
        assertTrue(waitFor(() -> textOf(rows).contains("示例知识产权旗舰店")));
        // setSelection moves the list to that adapter position before each wait, so the rows
        // further down are made and can be read.
        rows.setSelection(2);
        assertTrue(waitFor(() -> textOf(rows).contains("商标注册申请")));
        rows.setSelection(3);
        assertTrue(waitFor(() -> textOf(rows).contains("发明专利申请")));
    }

    @Test
    public void aCancelledOrderIsBoughtAgainIntoTheCart() throws Exception {
        NewOrderListActivity orders = orderList("zhang_san", "abc123456");
        // The test changes the backend's orders and cart, so the finally block resets both stores
        // even if an assertion fails.
        try {
            // the unpaid order of the trademark application is cancelled from the list of all orders
            ListView all = allOrdersShowing(orders, "商标注册申请");
            rowWith(all, "商标注册申请").findViewById(R.id.nopay_delete).performClick();
            // Cancelling asks for confirmation, and the dialog's button does the cancel.
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete).performClick();
            // String.valueOf guards the comparison while no toast has shown yet.
            assertTrue(waitFor(() -> "取消成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));

            ArrayList<View> cancelled = new ArrayList<>();
            orders.findViewById(R.id.tab).findViewsWithText(cancelled, "已取消", View.FIND_VIEWS_WITH_TEXT);
            cancelled.get(0).performClick();
            ListView[] rows = new ListView[1];
            // The cancelled page sits at position 4; the wait needs the cancelled order's row to
            // be there.
            assertTrue(waitFor(() -> (rows[0] = rowsOf(orders, 4)) != null && rows[0].getAdapter() != null
                    && rowWith(rows[0], "商标注册申请") != null));
            finishWork();
            // The buy-again button on the cancelled row puts the goods back in the cart and opens
            // it.
            rowWith(rows[0], "商标注册申请").findViewById(R.id.chongqing_pay).performClick();
            // its goods are in the cart again, once more than the cart held
            follow(orders, ShopCartActivity.class);
            // The cart line now has quantity 2: the one the cart already held plus the one bought
            // again.
            assertTrue(MallRoutes.cartLines("1001").contains("{\"skuId\":1001,\"quantity\":2,\"selected\":true}"));
        } finally {
            finishWork();
            MemberRoutes.reset();
            MallRoutes.reset();
        }
    }

    /** The order row (after the list's header row) whose text holds the goods name, or null. */
    private static View rowWith(ListView rows, String goods) {
        for (int i = 1; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (textOf(row).contains(goods)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void theCartsSelectedGoodsAreOrderedFromTheOlderConfirmation() throws Exception {
        PersonZhiFragment tab = personalTab("zhang_san", "abc123456");
        tab.getView().findViewById(R.id.ll_shopping_cart).performClick();
        ShopCartActivity cart = follow(tab.getActivity(), ShopCartActivity.class);
        try {
            // The cart's first shop shows once the load is in; the remaining work is answered
            // before the settle-up tap.
            assertTrue(waitFor(() -> textOf(cart.findViewById(R.id.slv_shop_cart)).contains("示例知识产权旗舰店")));
            finishWork();
            MallOfflinePayTest.tap(cart, R.id.tv_balance);
            MallConfirmOrderActivity confirm = follow(cart, MallConfirmOrderActivity.class);
            // The confirm button appears only after the confirmation screen has loaded, so it is
            // waited for.
            assertTrue(waitFor(() -> confirm.findViewById(R.id.tv_confirm_order).isShown()));
            finishWork();
            MallOfflinePayTest.tap(confirm, R.id.tv_confirm_order);
            // the order of the cart's selected line (the trademark application, 1200) goes to the cashier
            Intent pay = SettingsTest.nextStarted(confirm);
            assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
            assertTrue(pay.getStringExtra("orderId").startsWith("M2026"));
            // Only the selected line is ordered, so the amount is that one line's 1200.
            assertEquals(1200.0, pay.getDoubleExtra("payAmount", 0), 0.001);
            // The backend's stored order must hold that line's SKU.
            assertTrue(MallRoutes.order(pay.getStringExtra("orderId")).contains("\"skuId\":1001"));
        } finally {
            finishWork();
            // The order and cart the test made are reset even if an assertion fails.
            MallRoutes.reset();
        }
    }

    @Test
    public void theShopOfTheOlderGoodsDetailIsShownAndEntered() throws Exception {
        // the goods as RedirectActivityEntry opens it (its id in "productId")
        ShopDetailActivity goods = open(ShopDetailActivity.class, new Intent(app(), ShopDetailActivity.class).putExtra("productId", "102"));
        TextView store = goods.findViewById(R.id.shop_detail_store_name);
        assertTrue(waitFor(() -> "示例知识产权旗舰店".equals(store.getText().toString())));
        // Entering the shop opens the shop's home screen, which loads the same shop name.
        goods.findViewById(R.id.shop_detail_store_enter).performClick();
        GoodsHomeActivity home = follow(goods, GoodsHomeActivity.class);
        TextView shopName = home.findViewById(R.id.goods_home_name);
        assertTrue(waitFor(() -> "示例知识产权旗舰店".equals(shopName.getText().toString())));
    }

    @Test
    public void goodsBoughtFromTheOlderGoodsDetailArePaidFromTheBalanceWithThePayPassword() throws Exception {
        PictureListActivity list = open(PictureListActivity.class, new Intent(app(), PictureListActivity.class));
        View listScreen = list.getWindow().getDecorView();
        // The recycler's content comes from the backend, so its text is waited for before its
        // first child is tapped.
        assertTrue(waitFor(() -> listScreen.findViewById(R.id.rv_picturelist) != null
                && textOf(listScreen.findViewById(R.id.rv_picturelist)).contains("厂房结构施工图纸设计")));
        ((RecyclerView) listScreen.findViewById(R.id.rv_picturelist)).getChildAt(0).performClick();
        GoodsDetailsActivity goods = follow(list, GoodsDetailsActivity.class);
        assertTrue(waitFor(() -> textOf(goods.getWindow().getDecorView()).contains("3200.00")));
        // Nobody is logged in yet, so buying first opens the legacy login screen, which logIn
        // follows and completes.
        goods.findViewById(R.id.tv_map_detail_bottom_buy_now).performClick();
        logIn(goods, "zhao_liu", "zhao123456");

        // After logging in the same button is tapped again; this time it goes to the order
        // confirmation.
        goods.findViewById(R.id.tv_map_detail_bottom_buy_now).performClick();
        OrderConfirmActivity confirm = follow(goods, OrderConfirmActivity.class);
        // the contract subject the order is signed on
        assertTrue(waitFor(() -> textOf(confirm.findViewById(R.id.order_sure_main_body_ll)).contains("【企业/个体工商户】")));
        MallOfflinePayTest.tap(confirm, R.id.order_commit_btn);
        OrderPaymentActivity pay = follow(confirm, OrderPaymentActivity.class);
        // the cashier creates the order and shows what it costs
        TextView orderId = pay.findViewById(R.id.order_id);
        // The order id appears only once the cashier has created the order at the backend.
        assertTrue(waitFor(() -> orderId.getText().toString().startsWith("OW")));
        assertEquals("3200.0", ((TextView) pay.findViewById(R.id.order_payment_price)).getText().toString());

        ListView ways = pay.findViewById(R.id.order_payment_lv);
        // Position 2 of the payment methods is the balance; choosing it shows the password field
        // inside the list.
        ways.performItemClick(ways.getAdapter().getView(2, null, ways), 2, 2);
        EditText password = ways.findViewById(R.id.order_recharge_et);
        password.setText("000000");
        MallOfflinePayTest.tap(pay, R.id.order_pay_btn2);
        assertTrue(waitFor(() -> "支付密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // peek leaves the queue untouched, so the later follow still finds the result screen
        // started by the right password.
        assertEquals(null, shadowOf(pay).peekNextStartedActivity());

        password.setText("864209");
        MallOfflinePayTest.tap(pay, R.id.order_pay_btn2);
        PaymentResultActivity result = follow(pay, PaymentResultActivity.class);
        // The result screen receives the order id the cashier showed.
        assertEquals(orderId.getText().toString(), result.getIntent().getStringExtra("orderID"));
        assertEquals(View.VISIBLE, result.findViewById(R.id.payment_result_order_details).getVisibility());
        assertEquals("¥3200.00", ((TextView) result.findViewById(R.id.payment_result_price)).getText().toString());
    }

    @Test
    public void theOldestCheckoutLoadsTheOrderOfAProduct() throws Exception {
        // the old API's log-in (its token) of the oldest shell
        ActivityController<com.braderex.app.act.LoginActivity> oldLogIn = Robolectric.buildActivity(com.braderex.app.act.LoginActivity.class).setup();
        opened.add(oldLogIn);
        LoginTest.type(oldLogIn.get(), R.id.editText_name, "13800000001");
        LoginTest.type(oldLogIn.get(), R.id.editText_pwd, "abc123456");
        oldLogIn.get().findViewById(R.id.button_logon).performClick();
        // A successful login finishes the old login screen.
        assertTrue(waitFor(oldLogIn.get()::isFinishing));

        Activity host = open(Activity.class, new Intent(app(), Activity.class));
        // The follow below fails unless this starts the type-2 product detail screen.
        ProductDetailsActivityEntry.toActivity(host, 7201, 2);
        Type2ProductDetailActivity brand = follow(host, Type2ProductDetailActivity.class);
        assertTrue(waitFor(() -> textOf(brand.getWindow().getDecorView()).contains("青岚织造商标")));
        brand.getWindow().getDecorView().findViewWithTag("buy").performClick();
        PaymentActivity payment = follow(brand, PaymentActivity.class);
        ListView orders = payment.findViewById(R.id.payment_listview);
        assertTrue(waitFor(() -> textOf(orders).contains("青岚织造商标")));
        assertTrue(textOf(orders).contains("第25类 服装鞋帽"));
        // The payment list shows the product, its class and the sub-order number built from the
        // order the checkout loaded.
        assertTrue(textOf(orders).contains("订单号：AO1001-1"));
        assertEquals("￥12800.0", ((TextView) payment.findViewById(R.id.payment_textview_totalprice)).getText().toString());
        // An enabled pay button means the checkout loaded an order it can pay.
        assertTrue(payment.findViewById(R.id.payment_button_go_payment).isEnabled());
    }
}
