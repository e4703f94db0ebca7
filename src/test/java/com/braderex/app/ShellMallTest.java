/*
 * Robolectric tests that drive the service mall's goods detail, its collections list and the older
 * shop home against the test backend, checking results both on screen and through MallRoutes
 * queries. Most tests log a user in with LoginTest.logIn before opening a screen, because adding
 * to the cart without a user opens the log-in instead. Every screen goes through open, which
 * records its controller. After each test, logOut lets pending requests finish, takes every
 * recorded screen through pause, stop and destroy, and clears the stored user. The class's tests
 * share the backend's data, so a test that collects a goods uses a different user from a test that
 * expects it uncollected.
 */
package com.braderex.app;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.servicemall.act.CollectionActivity;
import com.braderex.app.servicemall.act.MallConfirmOrderActivity;
import com.braderex.app.servicemall.act.ShopDetailActivity;
import com.braderex.app.serviceshop.act.GoodsHomeActivity;
import com.braderex.app.utils.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.MallRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older goods detail of the service mall (servicemall/act/ShopDetailActivity, opened with the
 * goods id in "productId", as RedirectActivityEntry and TypeHelper open it): the goods from the
 * backend, adding it to the cart and collecting it; the collections (servicemall/act/CollectionActivity)
 * and the older shop home (serviceshop/act/GoodsHomeActivity, opened with "shop_id").
 */
@RunWith(RobolectricTestRunner.class)
public class ShellMallTest extends AppTestSupport {

    /**
     * Controllers of the screens opened in the current test, kept so logOut can destroy each of
     * them once the test ends.
     */
    private final java.util.List<ActivityController<?>> opened = new java.util.ArrayList<>();

    /** Opens a screen that the test closes at its end (they listen to the log-in events of later tests). */
    private <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first requests are sent when this returns.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void logOut() throws Exception {
        finishWork(); // the screens' requests are answered before they close
        for (ActivityController<?> controller : opened) {
            // The lifecycle steps are taken in reverse order of setup, so each screen stops
            // listening before the next test begins.
            controller.pause().stop().destroy();
        }
        // Clearing the stored user makes the next test start logged out unless it logs in itself.
        UserInfo.getUserInfo(RuntimeEnvironment.getApplication()).clear();
    }

    /**
     * Opens the goods detail the way the app opens it, with the goods id as a string in the
     * "productId" extra.
     */
    private ShopDetailActivity openGoods(String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class);
        intent.putExtra("productId", goodsId);
        return open(ShopDetailActivity.class, intent);
    }

    @Test
    public void theGoodsIsShownAddedToTheCartAndCollected() throws Exception {
        LoginTest.logIn("1001");
        ShopDetailActivity detail = openGoods("401");
        TextView name = detail.findViewById(R.id.shop_detail_template);
        // The goods arrives asynchronously, so the test waits for its name before reading the rest
        // of the page.
        assertTrue(waitFor(() -> "软件著作权登记加急".equals(name.getText().toString())));
        // The price is shown with the yuan sign and two decimals, so 2680 appears as ¥2680.00.
        assertEquals("¥2680.00", ((TextView) detail.findViewById(R.id.shop_detail_price_name)).getText().toString());

        // With user 1001 logged in, the cart button posts to the backend; the success toast shows
        // that the request was answered.
        detail.findViewById(R.id.shop_detail_bottom_shopcar).performClick();
        assertTrue(waitFor(() -> "加入购物车成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // the first sku of the goods, once
        assertTrue(MallRoutes.cartLines("1001").contains("\"skuId\":4011,\"quantity\":1"));

        CheckBox collect = detail.findViewById(R.id.shop_detail_bottom_collect);
        // User 1001 has not collected goods 401 in any other test, so the box starts unchecked.
        assertEquals(false, collect.isChecked());
        collect.performClick();
        assertTrue(waitFor(() -> MallRoutes.collections("1001", "goodsCollects").contains("401")));

        // opened again, the goods shows as collected
        ShopDetailActivity again = openGoods("401");
        CheckBox collected = again.findViewById(R.id.shop_detail_bottom_collect);
        // The second detail screen learns the collected state from the backend, not from the first
        // screen, so the check box turns checked only after its own request is answered.
        assertTrue(waitFor(collected::isChecked));
    }

    @Test
    public void theGoodsBoughtNowIsOrderedFromTheOlderConfirmation() throws Exception {
        LoginTest.logIn("1001");
        ShopDetailActivity detail = openGoods("401");
        TextView name = detail.findViewById(R.id.shop_detail_template);
        assertTrue(waitFor(() -> "软件著作权登记加急".equals(name.getText().toString())));
        // its one spec value chosen on the page, then 立即购买 in the popup
        java.util.ArrayList<View> spec = new java.util.ArrayList<>();
        // The spec rows arrive with the goods, so the search repeats until the value shows;
        // findViewsWithText adds to the list on each attempt without clearing it, and only the
        // first match found is tapped.
        assertTrue(waitFor(() -> {
            detail.findViewById(R.id.shop_detail_recycler_specification).findViewsWithText(spec, "30个工作日", View.FIND_VIEWS_WITH_TEXT);
            return !spec.isEmpty();
        }));
        // Pending work is finished so that the spec rows and the buy button act on a fully loaded
        // page.
        finishWork();
        spec.get(0).performClick();
        detail.findViewById(R.id.shop_detail_bottom_buy).performClick();
        // Tapping buy opens a popup window rather than a screen, so the popup's buy button is
        // looked up in the latest popup's content view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.shop_detail_pop_buy).performClick();
        // The detail screen starts the confirmation itself; the test builds that screen from the
        // started intent.
        Intent next = SettingsTest.nextStarted(detail);
        MallConfirmOrderActivity confirm = open(MallConfirmOrderActivity.class, next);
        // The confirm button is tapped only after it is shown, that is, after the confirmation has
        // loaded its data.
        assertTrue(waitFor(() -> confirm.findViewById(R.id.tv_confirm_order).isShown()));
        finishWork();
        MallOfflinePayTest.tap(confirm, R.id.tv_confirm_order);
        // the order holds the goods' sku that was bought now (goodsItems), not the cart's lines
        Intent pay = SettingsTest.nextStarted(confirm);
        // The payment screen's intent carries the new order's id, which is used to read the stored
        // order and check that it holds sku 4011.
        assertTrue(MallRoutes.order(pay.getStringExtra("orderId")).contains("\"skuId\":4011"));
        // One unit at 2680.00 gives a payAmount of 2680.0, compared with a tolerance of 0.001.
        assertEquals(2680.0, pay.getDoubleExtra("payAmount", 0), 0.001);
        // Resets MallRoutes once the order is placed, before the test ends.
        MallRoutes.reset();
    }

    @Test
    public void aGoodsTheBackendDoesNotKnowClosesTheDetailWithANotice() throws Exception {
        LoginTest.logIn("1003");
        // Goods 499 is unknown to the backend; user 1003 is used here.
        ShopDetailActivity detail = openGoods("499");
        // The detail closes itself when the backend does not return the goods, and the toast says
        // the goods is off the shelf.
        assertTrue(waitFor(detail::isFinishing));
        assertEquals("商品已下架", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theShopPhoneTappedBeforeTheShopHasComeLeavesTheGoodsOpen() throws Exception {
        LoginTest.logIn("1001");
        ShopDetailActivity detail = openGoods("401");
        // tapped while the goods (and after it the shop) is still loading
        detail.findViewById(R.id.shop_detail_store_phone).performClick();
        TextView name = detail.findViewById(R.id.shop_detail_template);
        assertTrue(waitFor(() -> "软件著作权登记加急".equals(name.getText().toString())));
    }

    @Test
    public void addingToTheCartWithoutALogInOpensTheLogIn() throws Exception {
        // No user logs in: logOut cleared the user at the end of the previous test.
        ShopDetailActivity detail = openGoods("401");
        TextView name = detail.findViewById(R.id.shop_detail_template);
        assertTrue(waitFor(() -> "软件著作权登记加急".equals(name.getText().toString())));

        detail.findViewById(R.id.shop_detail_bottom_shopcar).performClick();
        // The intent is read at once without waiting, because without a user the cart tap starts
        // the log-in straight away.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aCollectedGoodsIsListedInTheCollections() throws Exception {
        // another user than the other tests of the class, which share the backend's data
        LoginTest.logIn("1003");
        ShopDetailActivity detail = openGoods("401");
        TextView name = detail.findViewById(R.id.shop_detail_template);
        assertTrue(waitFor(() -> "软件著作权登记加急".equals(name.getText().toString())));
        detail.findViewById(R.id.shop_detail_bottom_collect).performClick();
        assertTrue(waitFor(() -> MallRoutes.collections("1003", "goodsCollects").contains("401")));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class);
        // The collections screen is opened without extras; the test expects its goods tab on the
        // first page.
        CollectionActivity collections = open(CollectionActivity.class, intent);
        // the goods tab: its list comes with the page
        assertTrue(waitFor(() -> {
            // The list's view exists only after the tab's page is created, so a null view counts
            // as not ready yet.
            View goods = collections.findViewById(R.id.swipe);
            return goods != null && textOf(goods).contains("软件著作权登记加急");
        }));
    }

    @Test
    public void theShopHomeShowsTheShopAndItsGoodsAndCollectsTheShop() throws Exception {
        LoginTest.logIn("1003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsHomeActivity.class);
        // The shop id is passed as the string "1" under GoodsHomeActivity.EXTRA_SHOP_ID.
        intent.putExtra(GoodsHomeActivity.EXTRA_SHOP_ID, "1");
        GoodsHomeActivity home = open(GoodsHomeActivity.class, intent);
        TextView shopName = home.findViewById(R.id.goods_home_name);
        assertTrue(waitFor(() -> "示例知识产权旗舰店".equals(shopName.getText().toString())));
        // the first page of the shop: its goods module
        View pages = home.findViewById(R.id.goods_home_vp);
        assertTrue(waitFor(() -> textOf(pages).contains("商标注册申请") && textOf(pages).contains("发明专利申请")));

        TextView collect = home.findViewById(R.id.collection_btn);
        // User 1003 has collected only a goods and never this shop, so the button starts with the
        // uncollected label.
        assertEquals("收藏", collect.getText().toString());
        collect.performClick();
        assertTrue(waitFor(() -> "取消收藏".equals(collect.getText().toString())));
        // The user's shop collections hold exactly shop 1, printed as the list "[1]".
        assertEquals("[1]", MallRoutes.collections("1003", "mallCollects"));
    }
}
