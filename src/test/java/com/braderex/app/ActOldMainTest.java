/*
 * Drives the older MainActivity shell and the pages it opens under Robolectric against the test
 * backend: the category, cart and personal tabs, payment and the choice of payment way, the order
 * list and detail, the welcome pager, keyword and trademark search, news paging, the captcha step
 * of a password change and the subject lists. Tests log in through ActOldShellTest.loggedIn, fill
 * the cart directly through CartAPI, then tap views and read adapters and started intents. The tab
 * fragments live in static fields, which newTabs resets by reflection before each test, and logOut
 * clears the stored user and the search history afterwards. Most tests keep their
 * ActivityControllers and end with finishWork, then pause, stop and destroy them.
 */
package com.braderex.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.CartAPI;
import com.braderex.android.core.net.api.bean.OperationItem;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.CartResp;
import com.braderex.android.core.net.api.bean.Profile;
import com.braderex.app.act.ContractAddressActivity;
import com.braderex.app.act.MainActivity;
import com.braderex.app.act.NewsActivity;
import com.braderex.app.act.NewContractAddressActivity;
import com.braderex.app.act.NewServeContractAddressActivity;
import com.braderex.app.act.NewTransfereeAddressActivity;
import com.braderex.app.act.OrderActivity;
import com.braderex.app.act.OrderDetailForLianruiActivity;
import com.braderex.app.act.PaymentActivity;
import com.braderex.app.act.PaymentSelectWayActivity;
import com.braderex.app.act.ProductGridActivity;
import com.braderex.app.act.ResetPasswordActivity;
import com.braderex.app.act.ResetPasswordCommitActivity;
import com.braderex.app.act.SearchActivity;
import com.braderex.app.act.TrademarkSearchActivity;
import com.braderex.app.act.TransfereeAddressActivity;
import com.braderex.app.act.WelcomeActivity;
import com.braderex.app.io.CacheManager;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.membercentre.view.Code;
import com.braderex.app.utils.UserInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The oldest act/ shell's home with its tabs and the personal tab's subject lists, its welcome guide, search page and captcha step. */
@RunWith(RobolectricTestRunner.class)
public class ActOldMainTest extends AppTestSupport {

    /**
     * Runs after every test: the user info store is cleared and the search history is set to an
     * empty string, so the next test starts logged out and with no keyword from the search test.
     */
    @After
    public void logOut() {
        UserInfo.getUserInfo(RuntimeEnvironment.getApplication()).clear();
        CacheManager.HistoryRearch.set("");
    }

    /** Each test is a new process: the shell's tab fragments, kept in static fields, start over. */
    @Before
    public void newTabs() throws Exception {
        // Two fragment fields are set to null and two get a new instance; searchOnTheTrademarkTab
        // later reads the TrademarkSearchFragment through getInstance().
        setStatic(com.braderex.app.act.fragment.CategoryFragment.class, "categoryFragment", null);
        setStatic(com.braderex.app.act.fragment.ShoppingCartFragment.class, "shoppingCartFragment", null);
        setStatic(com.braderex.app.act.fragment.MyFragment.class, "instance", new com.braderex.app.act.fragment.MyFragment());
        setStatic(com.braderex.app.act.fragment.TrademarkSearchFragment.class, "findFragment",
                new com.braderex.app.act.fragment.TrademarkSearchFragment());
    }

    /**
     * getDeclaredField searches only the named class, not its superclasses, and throws
     * NoSuchFieldException if the name is wrong; setAccessible allows private fields, and the null
     * target works because the field is static.
     */
    private static void setStatic(Class<?> c, String field, Object value) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    @Test
    public void homeShowsTheCategoriesAndTheCartAndPersonalTabsAskForALogIn() throws Exception {
        // The controller is kept so the activity can be paused, stopped and destroyed at the end.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = c.get();
        AdapterView<?> channels = (AdapterView<?>) home.findViewById(R.id.category_lift);
        assertTrue(waitFor(() -> channels.getAdapter() != null && channels.getAdapter().getCount() == 10));
        // Checked after the channel list is filled, so the category request has been sent by then.
        assertTrue(backend.getRequests().contains("POST /v1/category"));
        // the trademark channel is shown first, with its classes and its services
        AdapterView<?> classes = (AdapterView<?>) home.findViewById(R.id.category_right_trademark);
        // Read right after the channel wait with no wait of its own: the trademark channel's
        // classes are expected to be in place once the ten channels are.
        assertEquals(2, classes.getAdapter().getCount());
        assertTrue(textOf(classes.getAdapter().getView(0, null, classes)).contains("第25类 服装鞋帽"));
        AdapterView<?> services = (AdapterView<?>) home.findViewById(R.id.trademark_service);
        assertTrue(textOf(services.getAdapter().getView(0, null, services)).contains("商标注册代理服务"));

        // Logged out, the cart tab starts LoginActivity instead of showing the cart.
        home.findViewById(R.id.rb_shoppingcart).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The started LoginActivity is never built; the log-in goes through
        // ActOldShellTest.loggedIn, and its result is asserted.
        assertTrue(ActOldShellTest.loggedIn("13800000001", "abc123456"));
        home.findViewById(R.id.rb_mine).performClick();
        // The username view can be missing until the personal tab's fragment has its view, so null
        // is checked before its text.
        assertTrue(waitFor(() -> home.findViewById(R.id.my_textview_username) != null
                && "zhang_san".equals(((TextView) home.findViewById(R.id.my_textview_username)).getText().toString())));
        assertTrue(backend.getRequests().contains("POST /v1/user/profile"));
        finishWork();
        // Teardown runs pause, stop, destroy, the reverse of the order setup used.
        c.pause().stop().destroy();
    }

    @Test
    public void loggingOutOnThePersonalTabShowsTheCategoriesAgain() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = c.get();
        // Logged out, this tap queues a LoginActivity intent that the test never reads.
        home.findViewById(R.id.rb_shoppingcart).performClick();
        assertTrue(ActOldShellTest.loggedIn("13800000001", "abc123456"));
        home.findViewById(R.id.rb_mine).performClick();
        assertTrue(waitFor(() -> home.findViewById(R.id.my_quit) != null && home.findViewById(R.id.my_quit).isShown()));

        home.findViewById(R.id.my_quit).performClick();
        // The latest alert dialog is the one the quit tap opened; its positive button confirms the
        // log-out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> home.findViewById(R.id.category_lift).isShown()));
        // Both checks must hold: the category list is shown again and the quit button is no longer
        // shown.
        assertFalse(home.findViewById(R.id.my_quit).isShown());
        finishWork();
        c.pause().stop().destroy();
    }

    @Test
    public void theCategoriesAreShownAgainWhenTheHomeIsMadeAnewFromItsSavedState() throws Exception {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(waitFor(() -> first.get().findViewById(R.id.category_lift) != null));
        Bundle saved = new Bundle();
        // saveInstanceState fills the bundle that setup(saved) below passes to the new activity's
        // onCreate.
        first.saveInstanceState(saved);
        finishWork();
        first.pause().stop().destroy();

        // the process was ended in the background: its tabs start over, the saved state comes back
        newTabs();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup(saved);
        MainActivity home = c.get();
        assertTrue(waitFor(() -> home.findViewById(R.id.category_lift) != null
                && home.findViewById(R.id.category_lift).isShown()));
        finishWork();
        c.pause().stop().destroy();
    }

    @Test
    public void aLogInOnTheShellsLogInScreenOpensTheCartTabWithTheGoodsAndTheirTotal() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = c.get();
        home.findViewById(R.id.rb_shoppingcart).performClick();
        // Logged out, the cart tap must start LoginActivity; getNextStartedActivity also removes
        // that intent from the queue.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ActOldShellTest.loggedIn("13800000001", "abc123456"));
        // Two of product 7201 go in, and the list must show two rows.
        AdapterView<?> rows = cartOf(home, 2);
        // a shop row, then its goods
        assertTrue(textOf(rows.getAdapter().getView(1, null, rows)).contains("青岚织造商标"));
        assertEquals(View.GONE, home.findViewById(R.id.shoppingcart_nothing_ll).getVisibility());
        // 25600 is two of 7201 at the ￥12800.0 that the payment-way test shows for one: 2 × 12800
        // = 25600.
        assertTrue(textOf(home.findViewById(R.id.shoppingcart_bottom_subtotal_price)).contains("25600"));
        finishWork();
        c.pause().stop().destroy();
    }

    @Test
    public void tappingTheCartsShopRowOpensNothingAndAGoodsRowOpensItsDetail() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = c.get();
        home.findViewById(R.id.rb_shoppingcart).performClick();
        assertTrue(ActOldShellTest.loggedIn("13800000001", "abc123456"));
        // Removes the LoginActivity intent from the cart tap, so the next read sees only what the
        // row taps start.
        shadowOf(home).getNextStartedActivity();
        AdapterView<?> rows = cartOf(home, 1);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0); // the shop row
        // The shop row tap must leave the started-activity queue empty.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1); // its goods
        Intent detail = shadowOf(home).getNextStartedActivity();
        // The product id is passed as the string "7201".
        assertEquals("7201", detail.getStringExtra("productId"));
        finishWork();
        c.pause().stop().destroy();
    }

    /** Puts qty of the trademark 7201 into the logged-in user's cart, then shows the home's cart tab with its rows. */
    private static AdapterView<?> cartOf(MainActivity home, int qty) throws Exception {
        // The default row count of 2 is one shop row and one goods row for a single product.
        return cartOf(home, qty, 2);
    }

    /** As cartOf(home, qty), for a cart that then has that many rows. */
    private static AdapterView<?> cartOf(MainActivity home, int qty, int rows) throws Exception {
        // putInCart returns only after the API reports completion, so the cart holds the item
        // before the tab is shown again.
        putInCart(2, 7201, qty);

        // back on the home the tab is still checked: the user taps the categories, then the cart again
        home.findViewById(R.id.rb_classify).performClick();
        home.findViewById(R.id.rb_shoppingcart).performClick();
        // The three-part condition checks that the list view and its adapter exist before getCount
        // is called on them.
        assertTrue(waitFor(() -> home.findViewById(R.id.cart_lv_cart) != null
                && ((AdapterView<?>) home.findViewById(R.id.cart_lv_cart)).getAdapter() != null
                && ((AdapterView<?>) home.findViewById(R.id.cart_lv_cart)).getAdapter().getCount() == rows));
        return (AdapterView<?>) home.findViewById(R.id.cart_lv_cart);
    }

    /** Puts qty of the product into the logged-in user's cart. */
    private static void putInCart(int typeId, int productId, int qty) throws Exception {
        OperationItem item = new OperationItem();
        item.setTypeId(typeId);
        item.setProductId(productId);
        // The quantity is sent as a string, e.g. qty 2 becomes "2".
        item.setQty(String.valueOf(qty));
        // A one-element array lets the anonymous listener change a value the test reads, since
        // captured locals must be effectively final.
        boolean[] added = new boolean[1];
        CartAPI.getInstance(RuntimeEnvironment.getApplication()).postShoppingCart(null, 1,
                java.util.Collections.singletonList(item), new APIListener<CartResp>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(CartResp resp) {
                        // Only onComplete sets the flag; onStart and onFail do nothing, so a
                        // failed request leaves it false and the waitFor below is asserted false.
                        added[0] = true;
                    }

                    @Override
                    public void onFail(ApiException e) {
                    }
                });
        assertTrue(waitFor(() -> added[0]));
    }

    @Test
    public void unCheckingTheFirstOfTwoGroupsOnThePaymentScreenLeavesTheSecondToPay() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = c.get();
        home.findViewById(R.id.rb_shoppingcart).performClick();
        assertTrue(ActOldShellTest.loggedIn("13800000005", "zhao123456"));
        // Removes the LoginActivity intent queued by the logged-out cart tap.
        shadowOf(home).getNextStartedActivity();
        putInCart(7, 7701, 1);
        // One of 7701 is already in; cartOf adds one of 7201 and waits for three rows.
        cartOf(home, 1, 3);
        home.findViewById(R.id.shoppingcart_bottom_ll_button_payment).performClick();
        ActivityController<PaymentActivity> p = Robolectric.buildActivity(PaymentActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        PaymentActivity payment = p.get();
        ListView rows = (ListView) payment.findViewById(R.id.payment_listview);
        TextView total = (TextView) payment.findViewById(R.id.payment_textview_totalprice);
        // Waits until the third row is laid out and the total shows both groups: 14080.0 is the
        // 12800.0 of one 7201 plus 1280.0.
        assertTrue(waitFor(() -> rows.getLastVisiblePosition() >= 2 && "￥14080.0".equals(total.getText().toString())));

        // the trademark group is the first row; the trademark service group, shown at row 2, stays checked
        assertTrue(textOf(rows.getChildAt(0)).contains("第25类 服装鞋帽"));
        // The list is at its top, so child 0 is adapter row 0; its shop checkbox unchecks the
        // whole group.
        rows.getChildAt(0).findViewById(R.id.cb_cart_shop).performClick();
        // Asserted right after the click with no wait, so the total must change within the click
        // handling: 14080.0 − 12800.0 = 1280.0.
        assertEquals("￥1280.0", total.getText().toString());
        finishWork();
        p.pause().stop().destroy();
        // The payment screen is destroyed before the home that opened it.
        c.pause().stop().destroy();
    }

    @Test
    public void settlingTheCartPaysItsOrderOnThePaymentWayScreen() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = c.get();
        home.findViewById(R.id.rb_shoppingcart).performClick();
        assertTrue(ActOldShellTest.loggedIn("13800000003", "wang123456"));
        shadowOf(home).getNextStartedActivity();
        cartOf(home, 1);
        home.findViewById(R.id.shoppingcart_bottom_ll_button_payment).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<PaymentActivity> p = Robolectric.buildActivity(PaymentActivity.class, next).setup();
        PaymentActivity payment = p.get();
        // The go-payment button is tapped only once it is enabled.
        assertTrue(waitFor(() -> payment.findViewById(R.id.payment_button_go_payment).isEnabled()));
        payment.findViewById(R.id.payment_button_go_payment).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        assertTrue(waitFor(() -> shadowOf(payment).peekNextStartedActivity() != null));
        Intent way = shadowOf(payment).getNextStartedActivity();
        assertEquals(PaymentSelectWayActivity.class.getName(), way.getComponent().getClassName());
        finishWork();
        // The payment screen is torn down before the payment-way screen is built from its intent.
        p.pause().stop().destroy();

        ActivityController<PaymentSelectWayActivity> w = Robolectric.buildActivity(PaymentSelectWayActivity.class, way).setup();
        PaymentSelectWayActivity select = w.get();
        View title = select.findViewById(R.id.payment_activity_include_row);
        // The title text sits inside the included head row, so it is looked up within that view.
        assertEquals("提交订单", ((TextView) title.findViewById(R.id.head_title_row_textview)).getText().toString());
        assertEquals("青岚织造商标", ((TextView) select.findViewById(R.id.order_name)).getText().toString());
        // The single 7201 in the cart gives the order's ￥12800.0.
        assertEquals("￥12800.0", ((TextView) select.findViewById(R.id.order_price)).getText().toString());
        // the rows of the two ways: the one tapped is the one checked
        select.findViewById(R.id.payment_select_way_weixin).performClick();
        assertTrue(((CheckBox) select.findViewById(R.id.payment_activity_cb_weixin)).isChecked());
        assertFalse(((CheckBox) select.findViewById(R.id.payment_activity_cb_alipay)).isChecked());
        // Alipay, then 确认支付: the order's pay data goes to Alipay, which leaves it unpaid
        select.findViewById(R.id.payment_select_way_alipay).performClick();
        // The commit is tapped with Alipay checked, after the WeChat row was checked first.
        select.findViewById(R.id.payment_activity_btn_commit).performClick();
        assertTrue(waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        // Checked after the toast appears, so the pay-data request has been sent by then.
        assertTrue(backend.getRequests().contains("POST /v1/order/paydata"));
        // Here the payment-way screen is destroyed before finishWork runs, while the home is torn
        // down after it.
        w.pause().stop().destroy();
        finishWork();
        c.pause().stop().destroy();
    }

    @Test
    public void myOrdersListsTheOrdersAndARowOpensItsDetail() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = c.get();
        home.findViewById(R.id.rb_mine).performClick();
        assertTrue(ActOldShellTest.loggedIn("13800000009", "sun123456"));
        // Removes the LoginActivity intent that the logged-out personal-tab tap queued.
        shadowOf(home).getNextStartedActivity();
        home.findViewById(R.id.rb_classify).performClick();
        // Leaving the personal tab and coming back after the log-in brings up its logged-in view
        // with the orders button.
        home.findViewById(R.id.rb_mine).performClick();
        assertTrue(waitFor(() -> home.findViewById(R.id.my_button_deal) != null
                && home.findViewById(R.id.my_button_deal).isShown()));
        home.findViewById(R.id.my_button_deal).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<OrderActivity> o = Robolectric.buildActivity(OrderActivity.class, next).setup();
        OrderActivity orders = o.get();
        View head = orders.findViewById(R.id.my_orders_include);
        // The title is looked up inside the included head view.
        assertEquals("我的订单", ((TextView) head.findViewById(R.id.head_title_row_textview)).getText().toString());
        ListView rows = (ListView) orders.findViewById(R.id.my_orders_listview);
        // each order: its head, its goods, its total
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 6
                && textOf(rows).contains("软件著作权登记")));
        // Position 4 is built fresh and must show the trademark's name.
        assertTrue(textOf(rows.getAdapter().getView(4, null, rows)).contains("青岚织造商标"));
        // With orders in the list, the no-record view is gone.
        assertEquals(View.GONE, orders.findViewById(R.id.order_list_no_record).getVisibility());
        // The goods row is found by its text with LegacyAccountMineMoodTest.rowOf; its position
        // comes from the list.
        View goods = LegacyAccountMineMoodTest.rowOf(rows, "软件著作权登记");
        // getPositionForView turns the laid-out row into its adapter position for the click.
        rows.performItemClick(goods, rows.getPositionForView(goods), 0);
        Intent detailIntent = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailForLianruiActivity.class.getName(), detailIntent.getComponent().getClassName());
        finishWork();

        ActivityController<OrderDetailForLianruiActivity> d = Robolectric.buildActivity(OrderDetailForLianruiActivity.class, detailIntent).setup();
        OrderDetailForLianruiActivity detail = d.get();
        assertEquals("订单详情", ((TextView) detail.findViewById(R.id.other_include).findViewById(R.id.head_title_row_textview)).getText().toString());
        ListView goodsRows = (ListView) detail.findViewById(R.id.order_detail_product_listview);
        // The detail lists a single goods row for this order.
        assertTrue(waitFor(() -> goodsRows.getAdapter() != null && goodsRows.getAdapter().getCount() == 1));
        assertTrue(textOf(goodsRows.getAdapter().getView(0, null, goodsRows)).contains("软件著作权登记"));
        assertTrue(textOf(detail.findViewById(R.id.order_detail_order_number)).contains("AO1009-2"));
        finishWork();
        // Teardown goes from the last screen built back to the home.
        d.pause().stop().destroy();
        o.pause().stop().destroy();
        c.pause().stop().destroy();
    }

    @Test
    public void anOrdersHeadRowOpensItsDetailAsItsGoodsRowDoes() throws Exception {
        // No controller is kept, so this test tears nothing down.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The user logs in before the personal tab is tapped, so no log-in screen is started.
        assertTrue(ActOldShellTest.loggedIn("13800000009", "sun123456"));
        home.findViewById(R.id.rb_mine).performClick();
        assertTrue(waitFor(() -> home.findViewById(R.id.my_button_deal) != null));
        home.findViewById(R.id.my_button_deal).performClick();
        OrderActivity orders = opened(home, OrderActivity.class);
        ListView rows = (ListView) orders.findViewById(R.id.my_orders_listview);
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 6
                && textOf(rows).contains("软件著作权登记")));
        // The head row sits just above its goods row: if the goods row is at position 1, head is
        // 0.
        int head = rows.getPositionForView(LegacyAccountMineMoodTest.rowOf(rows, "软件著作权登记")) - 1;
        // The clicked view is built fresh through getView, not taken from the laid-out children.
        rows.performItemClick(rows.getAdapter().getView(head, null, rows), head, 0);
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailForLianruiActivity.class.getName(), detail.getComponent().getClassName());
        // The order tag passed on must be the one the goods row's detail shows.
        assertEquals("AO1009-2", detail.getStringExtra("orderTag"));
        finishWork();
    }

    @Test
    public void aGoodsRowHandedOnByTheListShowsNoCommissionOfTheOrderBefore() throws Exception {
        // OrderActivity is built on its own, without the home, after the log-in.
        assertTrue(ActOldShellTest.loggedIn("13800000009", "sun123456"));
        ActivityController<OrderActivity> o = Robolectric.buildActivity(OrderActivity.class).setup();
        ListView rows = (ListView) o.get().findViewById(R.id.my_orders_listview);
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 6));
        // the trademark's goods row shows its commission; the list reuses that view for the copyright service's row
        View row = rows.getAdapter().getView(4, null, rows);
        assertTrue(textOf(row).contains("佣金"));
        // Passing the previous row as convertView makes the adapter refill that view for position
        // 1, as a ListView does when it recycles rows.
        row = rows.getAdapter().getView(1, row, rows);
        assertTrue(textOf(row).contains("软件著作权登记"));
        // The message is the row text, so a failure shows what was left in the view.
        assertFalse(textOf(row), textOf(row).contains("佣金"));
        finishWork();
        o.pause().stop().destroy();
    }

    @Test
    public void draggingOnTheLastWelcomePageOpensTheHome() throws Exception {
        ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity welcome = c.get();
        ViewPager pages = (ViewPager) welcome.findViewById(R.id.vp_welcom);
        assertEquals(3, pages.getAdapter().getCount());
        // Three pages and three children in the indicator layout.
        assertEquals(3, ((ViewGroup) welcome.findViewById(R.id.ll_welcome)).getChildCount());

        // Paging waits until layout has given the pager a width.
        assertTrue(waitFor(() -> pages.getWidth() > 0));
        // setCurrentItem with smoothScroll false jumps straight to the last of the three pages.
        pages.setCurrentItem(2, false);
        // Reaching the last page starts nothing by itself.
        assertTrue(shadowOf(welcome).getNextStartedActivity() == null);
        // beginFakeDrag alone, with no drag moves or end, is enough to start MainActivity and
        // finish the welcome screen.
        pages.beginFakeDrag();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        c.pause().stop().destroy();
    }

    @Test
    public void searchPageShowsHotWordsAndSearchesTheKeywordTyped() throws Exception {
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = c.get();
        ViewGroup hot = (ViewGroup) search.findViewById(R.id.hot_reach_flow_layout);
        // only the hot words that find goods are shown
        assertTrue(waitFor(() -> hot.getChildCount() == 3));
        assertTrue(textOf(hot).contains("商标"));
        assertTrue(!textOf(hot).contains("域名"));

        ((EditText) search.findViewById(R.id.rearch_edittext)).setText("青岚");
        search.findViewById(R.id.rearch_commit).performClick();
        Intent grid = shadowOf(search).getNextStartedActivity();
        assertEquals(ProductGridActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals("青岚", grid.getStringExtra("keyword"));
        // This history write is why logOut sets the history back to an empty string.
        assertEquals("青岚", CacheManager.HistoryRearch.get());
        finishWork();
        c.pause().stop().destroy();
    }

    /** On the home's trademark tab, searches the keyword: the search screen it opens. */
    private static ActivityController<TrademarkSearchActivity> searchOnTheTrademarkTab(MainActivity home, String keyword) throws Exception {
        // The trademark tab shows TrademarkSearchFragment, whose view is read through its static
        // getInstance().
        home.findViewById(R.id.rb_trademark).performClick();
        // A one-element array lets the lambda hand the found view out of the wait.
        View[] tab = new View[1];
        // The assignment inside the condition keeps the view in tab[0]; the wait ends only when it
        // exists and is shown.
        assertTrue(waitFor(() -> (tab[0] = com.braderex.app.act.fragment.TrademarkSearchFragment.getInstance().getView()) != null
                && tab[0].isShown()));
        ((EditText) tab[0].findViewById(R.id.rearch_edittext)).setText(keyword);
        tab[0].findViewById(R.id.rearch_commit).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TrademarkSearchActivity.class.getName(), next.getComponent().getClassName());
        // The controller is returned so the caller can tear the search screen down.
        return Robolectric.buildActivity(TrademarkSearchActivity.class, next).setup();
    }

    @Test
    public void aTrademarkKeywordListsTheMarksFoundAndAPullUpTheNextPage() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<TrademarkSearchActivity> s = searchOnTheTrademarkTab(c.get(), "溪");
        TrademarkSearchActivity search = s.get();
        ListView marks = (ListView) search.findViewById(R.id.main_lv_search_results);
        // six marks hold the word: the first page shows five
        assertTrue(waitFor(() -> marks.getAdapter() != null && marks.getAdapter().getCount() == 5
                && textOf(marks).contains("杭州溪月餐饮管理有限公司")));
        // Checked after five marks are shown, so the first search request has been sent by then.
        assertTrue(backend.getRequests().contains("POST /v1/trademark/search"));

        // scrolled to the end, a pull up loads the next page
        marks.setSelection(4);
        assertTrue(waitFor(() -> marks.getLastVisiblePosition() == 4));
        View refresh = search.findViewById(R.id.refresh_view);
        // Down at y=600 and up at y=100: a 500-pixel upward drag on the refresh layout.
        long now = android.os.SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 600, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
        assertTrue(waitFor(() -> marks.getAdapter().getCount() == 6));
        // The second page comes from a separate next-page request.
        assertTrue(backend.getRequests().contains("POST /v1/trademark/search/next"));
        finishWork();
        s.pause().stop().destroy();
        c.pause().stop().destroy();
    }

    @Test
    public void aHotNewsPageThatFailedToLoadIsAskedForAgainOnTheNextPullUp() throws Exception {
        ActivityController<NewsActivity> c = Robolectric.buildActivity(NewsActivity.class).setup();
        NewsActivity news = c.get();
        // The list view and its adapter may not exist yet, so both are checked before the count is
        // read.
        assertTrue(waitFor(() -> news.findViewById(R.id.list2) != null
                && ((ListView) news.findViewById(R.id.list2)).getAdapter() != null));
        ListView rows = (ListView) news.findViewById(R.id.list2);
        View refresh = news.findViewById(R.id.refresh_view);
        // thirteen policy news: the first page shows twelve
        assertEquals(12, rows.getAdapter().getCount());

        // the network drops while the second page is asked for, then comes back
        backend.stop();
        // This pull up asks for the second page while the server is stopped.
        pullUp(refresh);
        settle();
        // The second pull up runs after startBackend, and must then load the thirteenth news item.
        startBackend();
        pullUp(refresh);
        assertTrue(waitFor(() -> rows.getAdapter().getCount() == 13));
        // Position 12 is the thirteenth row, the one from the second page.
        assertTrue(textOf(rows.getAdapter().getView(12, null, rows)).contains("专利费用减缴名单公布"));
        finishWork();
        c.pause().stop().destroy();
    }

    /** A pull up on a pull-to-refresh layout whose content is scrolled to its end. */
    private static void pullUp(View refresh) {
        // The refresh layout's first child must be a ScrollView, or the cast fails.
        ScrollView scroll = (ScrollView) ((ViewGroup) refresh).getChildAt(0);
        // ScrollView clamps the target to its largest scroll value, so scrolling to the content's
        // height leaves it at the bottom.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        long now = android.os.SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 600, 0));
        // Down at y=600, up at y=100 a hundred milliseconds later, with no move events between
        // them.
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void aNameNoMarkHoldsIsOfferedForRegistrationInTheClassOfTheRowTapped() throws Exception {
        // Logged in before the home is built, so the search goes on for the logged-in user.
        assertTrue(ActOldShellTest.loggedIn("13800000003", "wang123456"));
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<TrademarkSearchActivity> s = searchOnTheTrademarkTab(c.get(), "青岚");
        TrademarkSearchActivity search = s.get();
        ListView classes = (ListView) search.findViewById(R.id.trademark_search_list_none_listview);
        // This list of classes holds four rows for the keyword typed.
        assertTrue(waitFor(() -> classes.getAdapter() != null && classes.getAdapter().getCount() == 4));
        int row = 0;
        // The adapter items are the class label strings; the loop stops at the first row equal to
        // the one wanted.
        while (!"第35类 广告销售".equals(classes.getAdapter().getItem(row))) {
            row++;
        }
        // The position and the id passed are both the row index.
        classes.performItemClick(classes.getAdapter().getView(row, null, classes), row, row);
        ActivityController<com.braderex.app.act.TrademarkSearchOtherActivity> o = Robolectric.buildActivity(
                com.braderex.app.act.TrademarkSearchOtherActivity.class, shadowOf(search).getNextStartedActivity()).setup();
        com.braderex.app.act.TrademarkSearchOtherActivity register = o.get();
        AdapterView<?> required = (AdapterView<?>) register.findViewById(R.id.filter_1);
        assertTrue(waitFor(() -> required.getChildCount() == 1));
        // One required class is listed; its text read through textOf ends with a newline.
        assertEquals("第35类 广告销售\n", textOf(required));
        assertEquals("￥1280.0", ((TextView) register.findViewById(R.id.trademark_search_filter_text_price)).getText().toString());

        register.findViewById(R.id.trademark_search_filter_buy).performClick();
        // Without the required class checked, buy shows this toast and starts nothing.
        assertEquals("抱歉，必选类别必须选择", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(register).getNextStartedActivity());
        ((CheckBox) required.getChildAt(0).findViewById(R.id.single_select_chk)).setChecked(true);
        register.findViewById(R.id.trademark_search_filter_buy).performClick();
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<PaymentActivity> p = Robolectric.buildActivity(PaymentActivity.class, next).setup();
        PaymentActivity payment = p.get();
        // Waits until the button is enabled and the payment list shows the service row.
        assertTrue(waitFor(() -> payment.findViewById(R.id.payment_button_go_payment).isEnabled()
                && textOf(payment.findViewById(R.id.payment_listview)).contains("商标注册代理服务")));
        finishWork();
        p.pause().stop().destroy();
        o.pause().stop().destroy();
        s.pause().stop().destroy();
        c.pause().stop().destroy();
    }

    @Test
    public void passwordChangeGoesOnOnlyWithTheCodeOfThePicture() throws Exception {
        Profile profile = new Profile();
        profile.phone = "13800000001";
        // The cached profile supplies the phone that the page passes on as the "phone" extra.
        CacheManager.Profile.set(profile);
        ActivityController<ResetPasswordActivity> c = Robolectric.buildActivity(ResetPasswordActivity.class).setup();
        ResetPasswordActivity page = c.get();
        EditText code = (EditText) page.findViewById(R.id.reset_pwd_auth_code_change_edittext);

        // A code of dashes is refused with a toast, and the page stays open.
        code.setText("----");
        page.findViewById(R.id.reset_pwd_reset).performClick();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!page.isFinishing());

        // The lower-cased current code of the picture is accepted.
        code.setText(Code.getInstance().getCode().toLowerCase());
        page.findViewById(R.id.reset_pwd_reset).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ResetPasswordCommitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", next.getStringExtra("phone"));
        // After an accepted code, the page finishes once it has started the commit screen.
        assertTrue(page.isFinishing());
        c.pause().stop().destroy();
    }

    /** The shell's personal tab, with the user logged in on the shell's log-in screen. */
    private static MainActivity personalTab() throws Exception {
        // The controller is not kept, so callers of personalTab cannot tear the home down.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(ActOldShellTest.loggedIn("13800000001", "abc123456"));
        home.findViewById(R.id.rb_mine).performClick();
        assertTrue(waitFor(() -> home.findViewById(R.id.my_contract_address) != null));
        return home;
    }

    /** The screen that the last tap on the given screen started, opened. */
    private static <T extends android.app.Activity> T opened(android.app.Activity from, Class<T> screen) throws Exception {
        // SettingsTest.nextStarted supplies the started intent, and its class name is checked
        // before the screen is built.
        Intent next = SettingsTest.nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Only the activity is returned, not its controller.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static String titleOf(android.app.Activity page) {
        // findViewById returns the first title view in the page's tree.
        return ((TextView) page.findViewById(R.id.head_title_row_textview)).getText().toString();
    }

    @Test
    public void theContractSubjectsOfThePersonalTabOpenWithTheFormsOfBothKinds() throws Exception {
        MainActivity home = personalTab();
        home.findViewById(R.id.my_contract_address).performClick();
        ContractAddressActivity subjects = opened(home, ContractAddressActivity.class);
        assertEquals("合同主体列表", titleOf(subjects));
        // the trade kind, then the service kind
        List<Class<? extends android.app.Activity>> forms = Arrays.asList(NewContractAddressActivity.class, NewServeContractAddressActivity.class);
        for (int kind = 0; kind < forms.size(); kind++) {
            subjects.findViewById(R.id.contract_address_list_add).performClick();
            // Each pass taps add, then picks item kind in the dialog that tap opened.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(kind);
            assertEquals("新建合同主体", titleOf(opened(subjects, forms.get(kind))));
        }
        finishWork();
    }

    @Test
    public void theTransfereeSubjectsOfThePersonalTabOpenWithTheirForm() throws Exception {
        MainActivity home = personalTab();
        home.findViewById(R.id.my_transferee_address).performClick();
        TransfereeAddressActivity subjects = opened(home, TransfereeAddressActivity.class);
        assertEquals("受让主体列表", titleOf(subjects));
        subjects.findViewById(R.id.transferee_address_list_add).performClick();
        // The transferee add button opens its form directly, with no dialog to choose a kind.
        assertEquals("新建受让主体", titleOf(opened(subjects, NewTransfereeAddressActivity.class)));
        finishWork();
    }
}
