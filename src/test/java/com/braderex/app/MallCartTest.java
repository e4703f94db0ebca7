package com.braderex.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.mall.activity.GoodsDetailActivity;
import com.braderex.app.mall.activity.MallConfirmOrderActivity;
import com.braderex.app.mall.activity.ShopCartActivity;

import backend.MallRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart (/mall/ShopCartActivity) as MallModuleManager.openShopCart opens it. */
@RunWith(RobolectricTestRunner.class)
public class MallCartTest extends AppTestSupport {

    /** Logs the user in on the program's log-in screen; the mall data starts from its seed. */
    static void logIn(String userId) throws Exception {
        MallRoutes.reset();
        LoginTest.logIn(userId);
    }

    /**
     * waitFor with a longer patience, for pages that chain several requests (a busy machine answers
     * slowly): up to three rounds of waitFor.
     */
    static boolean waitLonger(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        return waitFor(condition) || waitFor(condition) || waitFor(condition);
    }

    /** Follows the ARouter navigation the app just made: the started intent, checked to target the class. */
    static <T extends Activity> T followTo(Class<T> target) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(target, next).setup().get();
    }

    /**
     * ARouter keeps the context of its first init: navigations without a context start activities
     * from it, so it is pointed at the application of the running test.
     */
    static void pointARouterAtTheApp() throws Exception {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @Before
    public void pointARouter() throws Exception {
        pointARouterAtTheApp();
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    @Test
    public void cartShowsTheGoodsAndTheTotal() throws Exception {
        logIn("1001");
        MallModuleManager.openShopCart();
        ShopCartActivity cart = followTo(ShopCartActivity.class);
        View screen = cart.getWindow().getDecorView();
        TextView amount = cart.findViewById(R.id.tv_amount_price);
        assertTrue(waitFor(() -> textOf(screen).contains("商标注册申请") && "¥1200.00".equals(amount.getText().toString())));
    }

    @Test
    public void orderingTheWholeCartLeavesItEmpty() throws Exception {
        // a member with an empty cart puts one goods in it from its page
        logIn("1013");
        MallModuleManager.openGoodsDetail(RuntimeEnvironment.getApplication(), "101");
        GoodsDetailActivity detail = followTo(GoodsDetailActivity.class);
        assertTrue(waitLonger(() -> textOf(detail.getWindow().getDecorView()).contains("示例知识产权旗舰店")));
        detail.findViewById(R.id.tv_goods_detail_bottom_shop_cart).performClick();
        assertTrue(waitFor(() -> "添加购物车成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));

        MallModuleManager.openShopCart();
        ShopCartActivity cart = followTo(ShopCartActivity.class);
        View screen = cart.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("商标注册申请")));
        cart.findViewById(R.id.tv_balance).performClick();
        MallConfirmOrderActivity confirm = followTo(MallConfirmOrderActivity.class);
        assertTrue(waitFor(() -> textOf(confirm.getWindow().getDecorView()).contains("商标注册申请")));
        confirm.findViewById(R.id.tv_confirm_order).performClick();

        // the order takes the goods out of the cart, which loads again and shows it empty
        assertTrue(waitFor(() -> "[]".equals(MallRoutes.cartLines("1013")) && cart.findViewById(R.id.ll_no_data).isShown()));
        finishWork();
        // no row of the ordered goods or its shop stays
        assertEquals(0, ((RecyclerView) cart.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertFalse(textOf(screen).contains("示例知识产权旗舰店"));
    }
}
