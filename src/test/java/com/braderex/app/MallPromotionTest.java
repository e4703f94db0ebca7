/*
 * Drives the coupon-goods and similar-goods screens through MallModuleManager's openers, follows
 * each started activity and reads what its list or grid shows. Every test first shares
 * MallCartTest's router setup and ends by clearing the stored user, so a login made in one test
 * does not carry into the next. The two coupon tests differ only in the task code: the tests
 * expect two goods for one code and none for the other. The cart check reads user 1001's stored
 * cart lines back through MallRoutes.
 */
package com.braderex.app;

import android.app.Activity;
import android.view.View;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.mall.activity.GoodsDetailActivity;
import com.braderex.app.mall.activity.PutTogetherCardActivity;
import com.braderex.app.mall.activity.SimilarGoodsListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.MallRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods of a coupon or promotion (/mall/PutTogetherCardActivity), as "use" of a coupon opens it. */
@RunWith(RobolectricTestRunner.class)
public class MallPromotionTest extends AppTestSupport {

    @Before
    public void pointARouter() throws Exception {
        // Shares MallCartTest's setup, so the openers called below can be followed to the
        // activities they start.
        MallCartTest.pointARouterAtTheApp();
    }

    @After
    public void logOut() {
        // Clears the user that openCouponGoods or a test logged in, so the next test starts logged
        // out.
        UserInfoManager.getInstance().clearUserInfo();
    }

    /**
     * Logs in as user 1001, opens the coupon goods from a bare activity and returns the
     * PutTogetherCardActivity that call started; the task code alone decides which goods the
     * screen gets.
     */
    private static PutTogetherCardActivity openCouponGoods(String taskCode) throws Exception {
        MallCartTest.logIn("1001");
        // openPutTogetherCard launches from an Activity, so a plain one is built and set up to
        // launch from.
        Activity coupons = Robolectric.buildActivity(Activity.class).setup().get();
        MallModuleManager.openPutTogetherCard(coupons, taskCode, "满1000减100");
        return MallCartTest.followTo(PutTogetherCardActivity.class);
    }

    @Test
    public void theGoodsOfACouponAreListedAndOneGoesIntoTheCart() throws Exception {
        PutTogetherCardActivity goods = openCouponGoods("CP-TASK-501");
        ListView list = goods.findViewById(R.id.together_listView);
        // Two rows are expected for CP-TASK-501; the rows may arrive after the screen is returned,
        // hence waitFor.
        assertTrue(waitFor(() -> list.getChildCount() == 2));
        assertTrue(textOf(list).contains("商标注册申请 加急注册") && textOf(list).contains("¥1800.00"));
        // the cart icon of the urgent registration
        list.getChildAt(1).findViewById(R.id.together_item_shop).performClick();
        // Success is checked twice: on screen through the latest toast, and on the backend, where
        // user 1001's cart lines must now hold sku 1002.
        assertTrue(waitFor(() -> "添加购物车成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertTrue(MallRoutes.cartLines("1001").contains("\"skuId\":1002"));
    }

    @Test
    public void similarGoodsOfACartLineOpenTheirDetail() throws Exception {
        MallCartTest.logIn("1001");
        Activity cart = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the similar goods of goods 101, priced 1200.0, from a bare activity; the empty
        // argument is passed as it stands.
        MallModuleManager.openSimilarGoodsList(cart, "101", "", "商标注册申请", 1200.0);
        SimilarGoodsListActivity similar = MallCartTest.followTo(SimilarGoodsListActivity.class);
        GridView grid = similar.findViewById(R.id.gv_similar_goods);
        // The adapter is tested for null first, since the grid has none until its data is set, and
        // the count must then be exactly one.
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1));
        assertTrue(waitFor(() -> textOf(grid).contains("发明专利申请")));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // peekNextStartedActivity reads the started intent without taking it off the queue; it
        // must name GoodsDetailActivity with goods 102.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("goodsId"));
    }

    @Test
    public void aCouponWithoutGoodsSaysSo() throws Exception {
        PutTogetherCardActivity goods = openCouponGoods("CP-TASK-999");
        // CP-TASK-999 yields no goods: the empty-list text must appear and the no-data view must
        // be visible.
        assertTrue(waitFor(() -> textOf(goods.getWindow().getDecorView()).contains("暂无商品")));
        assertEquals(View.VISIBLE, goods.findViewById(R.id.orderlist_nodata).getVisibility());
    }
}
