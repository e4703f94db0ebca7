/*
 * Robolectric tests of the seller's store management screen. StoreManageActivity is opened with an
 * ORDER extra that picks the tab, and its pager adds one fragment page per tab. The helpers page
 * and saleOrderPage find a tab's view by fragment class among the fragment manager's fragments.
 * Tests log in as user 1001, who has a shop and sales orders, or as 1003, who has neither, then
 * wait on view text, backend request paths and toasts. The @After hook clears UserInfo, and the
 * last test shows that a rejected session clears it too and opens the log-in screen.
 */
package com.braderex.app;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.mine.act.MemberRightActivity;
import com.braderex.app.store.manage.act.MySaleOrderDetailsActivity;
import com.braderex.app.store.manage.act.StoreManageActivity;
import com.braderex.app.store.manage.fragment.GoodsAndServiceFragment;
import com.braderex.app.store.manage.fragment.MySaleOrderFragment;
import com.braderex.app.store.manage.fragment.ShopInfoFragment;
import com.braderex.app.utils.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Seller's store management (store/manage): the sales order tab, an order's detail, empty and expired cases. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest extends AppTestSupport {

    /**
     * The Robolectric application, used as the intent context and for string lookups.
     */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The store management screen on its sales order tab, the way the member centre opens it. */
    static StoreManageActivity openSalesOrders() {
        Intent intent = new Intent(app(), StoreManageActivity.class);
        // An ORDER value of 2 selects the sales order tab; shopTabShowsTheSellersShop passes 1 for
        // the shop tab, and with no extra the goods tab shows.
        intent.putExtra(StoreManageActivity.ORDER, 2);
        return Robolectric.buildActivity(StoreManageActivity.class, intent).setup().get();
    }

    @After
    public void logOut() {
        UserInfo.getUserInfo(app()).clear();
    }

    @Test
    public void afterTheProgramsLogInTheMemberRightsOpenTheStoreWithTheShopOfTheUser() throws Exception {
        LoginTest.logIn("1001");
        // the personal tab opens the member rights page with the user's name and grade
        Intent start = new Intent(app(), MemberRightActivity.class)
                .putExtra(MemberRightActivity.USER_NAME, "zhang_san").putExtra(MemberRightActivity.GRADE, "40");
        // The member rights page is opened with the user name and grade extras it reads.
        MemberRightActivity rights = Robolectric.buildActivity(MemberRightActivity.class, start).setup().get();
        assertTrue(waitFor(() -> rights.findViewById(R.id.ll_member_goods) != null
                && textOf(rights.findViewById(R.id.ll_member_goods)).contains("我出售的")));
        android.view.ViewGroup goods = rights.findViewById(R.id.ll_member_goods);
        // The sold-goods block is the last child of ll_member_goods, and its "more" link is what
        // opens the store.
        android.view.View sold = goods.getChildAt(goods.getChildCount() - 1);
        assertTrue(textOf(sold).contains("我出售的"));
        sold.findViewById(R.id.tv_member_right_more).performClick();
        Intent next = shadowOf(rights).getNextStartedActivity();
        assertEquals(StoreManageActivity.class.getName(), next.getComponent().getClassName());

        // Built from the recorded intent, so the store opens on whatever tab the member page asked
        // for.
        StoreManageActivity store = Robolectric.buildActivity(StoreManageActivity.class, next).setup().get();
        // the shop tab beside the sales orders asks for the shop of the session's member id
        assertTrue(waitFor(() -> page(store, ShopInfoFragment.class) != null
                && textOf(page(store, ShopInfoFragment.class)).contains("张三知识产权工作室")));
        assertTrue(textOf(page(store, ShopInfoFragment.class)).contains("会员等级： 金牌会员"));
    }

    @Test
    public void salesOrderTabListsTheSellersOrdersAndOpensOneOfThem() throws Exception {
        LoginTest.logIn("1001");
        StoreManageActivity store = openSalesOrders();
        // the pager adds its pages when it is laid out
        assertTrue(waitFor(() -> store.findViewById(R.id.my_saleorder_fragment_lv) != null));
        PullToRefreshListView list = store.findViewById(R.id.my_saleorder_fragment_lv);
        ListView rows = list.getRefreshableView();
        // Waiting for the older order's title ensures both rows are bound before their text is
        // compared.
        assertTrue(waitFor(() -> textOf(rows).contains("专利年费代缴服务（星河版）")));
        String shown = textOf(rows);
        // newest first: the trademark order of Dec 2, not yet paid
        assertTrue(shown.indexOf("商标注册代理（橙光版）") < shown.indexOf("专利年费代缴服务（星河版）"));
        // The category and the status must sit on consecutive lines of the flattened row text.
        assertTrue(shown.contains("注册类\n未付款"));
        // the service order, shipped: its amount is 2 x 150 + 380.5
        assertTrue(shown.contains("服务类\n已经发货"));
        assertTrue(shown.contains("x2"));
        assertTrue(shown.contains("SO202612010001"));
        assertTrue(shown.contains("￥680.5"));

        // Child 2 must be the service order's row, as the saleID extra check below confirms. Its
        // goods block starts the detail screen from the application context, so the intent is read
        // from the app's shadow.
        assertTrue(waitFor(() -> rows.getChildCount() >= 3));
        rows.getChildAt(2).findViewById(R.id.ll_goods_info).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(MySaleOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SO202612010001", next.getStringExtra("saleID"));

        // The detail screen loads the order named by the saleID extra. Waiting for the first party
        // line makes sure the sale/detail reply is bound before the other lines are read.
        MySaleOrderDetailsActivity detail = Robolectric.buildActivity(MySaleOrderDetailsActivity.class, next).setup().get();
        android.view.View root = detail.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(root).contains("甲    方： 北京青禾科技有限公司")));
        String details = textOf(root);
        assertTrue(details.contains("SO202612010001"));
        assertTrue(details.contains("已经发货"));
        assertTrue(details.contains("服务类"));
        assertTrue(details.contains("乙    方： 张三知识产权工作室"));
        assertTrue(details.contains("联 系 人： 李青禾"));
        assertTrue(details.contains("发票信息： 北京青禾科技有限公司"));
        // the last goods line is the one shown
        assertTrue(details.contains("专利检索报告（星河版）"));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/orderapi/sale/detail"));
    }

    @Test
    public void aPullDownShowsEachSalesOrderOnce() throws Exception {
        LoginTest.logIn("1001");
        StoreManageActivity store = openSalesOrders();
        assertTrue(waitFor(() -> store.findViewById(R.id.my_saleorder_fragment_lv) != null));
        PullToRefreshListView list = store.findViewById(R.id.my_saleorder_fragment_lv);
        assertTrue(waitFor(() -> textOf(list.getRefreshableView()).contains("专利年费代缴服务（星河版）")));
        // The number of list requests before the pull is kept, so exactly one more request proves
        // the pull reloaded once.
        String path = "POST /openapi/V1/orderapi/sale/list";
        int asked = java.util.Collections.frequency(backend.getRequests(), path);
        list.setRefreshing();
        assertTrue(waitFor(() -> java.util.Collections.frequency(backend.getRequests(), path) == asked + 1));
        // finishWork lets the reload's reply be handled before counting. The list's adapter is a
        // HeaderViewListAdapter, and the wrapped adapter's count leaves out the header. A count of
        // 2 therefore means the reload replaced the rows instead of appending to them.
        finishWork();
        // the seller's two orders, not four
        assertEquals(2, ((android.widget.HeaderViewListAdapter) list.getRefreshableView().getAdapter())
                .getWrappedAdapter().getCount());
    }

    @Test
    public void anOrderWithoutInvoiceSaysSo() throws Exception {
        LoginTest.logIn("1001");
        Intent intent = new Intent(app(), MySaleOrderDetailsActivity.class);
        // This unpaid order of user 1001 has no invoice, so its invoice line shows the no-invoice
        // text.
        intent.putExtra("saleID", "SO202612020002");
        MySaleOrderDetailsActivity detail = Robolectric.buildActivity(MySaleOrderDetailsActivity.class, intent).setup().get();
        android.view.View root = detail.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(root).contains("甲    方： 上海橙光文化传媒")));
        assertTrue(textOf(root).contains("发票信息： 不开发票"));
        assertTrue(textOf(root).contains("待付款"));
    }

    @Test
    public void anOrderOfAnotherSellerIsNotShown() throws Exception {
        // User 1003 asks for an order of user 1001. The screen gives the not-found toast and shows
        // none of that order's buyer details.
        LoginTest.logIn("1003");
        Intent intent = new Intent(app(), MySaleOrderDetailsActivity.class);
        intent.putExtra("saleID", "SO202612010001");
        MySaleOrderDetailsActivity detail = Robolectric.buildActivity(MySaleOrderDetailsActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!textOf(detail.getWindow().getDecorView()).contains("北京青禾科技有限公司"));
    }

    @Test
    public void aSellerWithoutOrdersSeesTheEmptyPage() throws Exception {
        LoginTest.logIn("1003");
        StoreManageActivity store = openSalesOrders();
        // The expected empty title is read from the app's own string resource, so the test follows
        // whatever text that resource holds.
        String emptyTitle = app().getString(R.string.empty_nodata_title);
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/orderapi/sale/list")
                && textOf(saleOrderPage(store)).contains(emptyTitle)));
        // Zero in the wrapped adapter means the list holds no order rows, only its header.
        assertEquals(0, ((android.widget.HeaderViewListAdapter) ((PullToRefreshListView) store.findViewById(
                R.id.my_saleorder_fragment_lv)).getRefreshableView().getAdapter()).getWrappedAdapter().getCount());
    }

    @Test
    public void shopTabShowsTheSellersShop() throws Exception {
        LoginTest.logIn("1001");
        Intent intent = new Intent(app(), StoreManageActivity.class);
        // An ORDER value of 1 opens the shop tab directly.
        intent.putExtra(StoreManageActivity.ORDER, 1);
        StoreManageActivity store = Robolectric.buildActivity(StoreManageActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> page(store, ShopInfoFragment.class) != null
                && textOf(page(store, ShopInfoFragment.class)).contains("张三知识产权工作室")));
        String shown = textOf(page(store, ShopInfoFragment.class));
        assertTrue(shown.contains("会员等级： 金牌会员"));
        assertTrue(shown.contains("客服： 小张客服"));
        assertTrue(shown.contains("邮箱： zhangsan@ip.example"));
        // three stars for the deal rate, and no "no deal yet" text
        assertEquals(3, ((android.view.ViewGroup) store.findViewById(R.id.ll_shop_info_fragment_images)).getChildCount());
        assertTrue(!shown.contains("暂无成交"));
    }

    @Test
    public void aMemberWithoutShopIsToldSo() throws Exception {
        LoginTest.logIn("1003");
        Intent intent = new Intent(app(), StoreManageActivity.class);
        intent.putExtra(StoreManageActivity.ORDER, 1);
        // Only setup is needed here; for user 1003 the shop request ends in the no-shop toast.
        Robolectric.buildActivity(StoreManageActivity.class, intent).setup();
        assertTrue(waitFor(() -> "您还没有开通店铺".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void goodsTabListsTheSellersGoodsOfEachType() throws Exception {
        LoginTest.logIn("1001");
        // With no ORDER extra the screen opens on the goods tab, with the patent filter selected.
        StoreManageActivity store = Robolectric.buildActivity(StoreManageActivity.class,
                new Intent(app(), StoreManageActivity.class)).setup().get();
        assertTrue(waitFor(() -> page(store, GoodsAndServiceFragment.class) != null
                && textOf(page(store, GoodsAndServiceFragment.class)).contains("实用新型专利代理（云杉版）")));
        String shown = textOf(page(store, GoodsAndServiceFragment.class));
        assertTrue(shown.contains("发明专利转让（云杉版）"));
        assertTrue(shown.contains("8800"));
        // the trademark goods are on the second page, asked for with their own type
        assertTrue(waitFor(() -> textOf(page(store, GoodsAndServiceFragment.class)).contains("商标注册代理（橙光版）")));
        assertTrue(store.findViewById(R.id.my_patent).isSelected());

        // Clicking the trademark filter moves the selection; the two filters are never selected
        // together.
        store.findViewById(R.id.my_trademark).performClick();
        assertTrue(store.findViewById(R.id.my_trademark).isSelected());
        assertTrue(!store.findViewById(R.id.my_patent).isSelected());
    }

    /** The view of the sales order tab. */
    static android.view.View saleOrderPage(StoreManageActivity store) {
        // Unlike page, this fails the test at once if the sales order tab has no fragment yet.
        android.view.View page = page(store, MySaleOrderFragment.class);
        if (page == null) {
            throw new AssertionError("no sales order tab");
        }
        return page;
    }

    /** The view of one tab of the store management screen (null before the pager adds it). */
    static android.view.View page(StoreManageActivity store, Class<? extends Fragment> tab) {
        // Scans every fragment the manager holds and returns the view of the first one of the
        // requested class. A matching fragment whose view is not yet created also yields null.
        for (Fragment f : store.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void anUnknownSessionLogsTheSellerOut() throws Exception {
        LoginTest.logIn("1001");
        // The backend drops the session, so the next request made with the stored session is
        // answered as unknown.
        LoginTest.endSessionAtTheBackend();
        openSalesOrders();
        // code 201: BeanCallback clears the stored session and opens the log-in
        assertTrue(waitFor(() -> !UserInfo.getUserInfo(app()).getLogin()));
        // The log-in screen is started from the application context, so its intent is read from
        // the app's shadow.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
