package com.braderex.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.mall.activity.ShopCartActivity;

import backend.MallRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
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

    private static View goodsRow(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.iv_add) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void cartShowsTheGoodsAndTheTotalFollowsTheQuantity() throws Exception {
        logIn("1001");
        MallModuleManager.openShopCart();
        ShopCartActivity cart = followTo(ShopCartActivity.class);
        View screen = cart.getWindow().getDecorView();
        TextView amount = cart.findViewById(R.id.tv_amount_price);
        assertTrue(waitFor(() -> textOf(screen).contains("商标注册申请") && "¥1200.00".equals(amount.getText().toString())));

        // edit mode, then one more of the goods: the backend recomputes the cart
        cart.findViewById(R.id.tv_title_bar_right).performClick();
        RecyclerView list = cart.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> goodsRow(list) != null));
        goodsRow(list).findViewById(R.id.iv_add).performClick();
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/cart/updateGoodsQuantity")));
        // back to normal mode to see the prices again
        cart.findViewById(R.id.tv_title_bar_right).performClick();
        assertTrue(waitFor(() -> "¥2400.00".equals(amount.getText().toString())));
    }

    @Test
    public void unselectingTheGoodsLeavesNothingToSettle() throws Exception {
        logIn("1001");
        MallModuleManager.openShopCart();
        ShopCartActivity cart = followTo(ShopCartActivity.class);
        TextView amount = cart.findViewById(R.id.tv_amount_price);
        // only the selected line (1 x 1200) counts, not the unselected patent (5000)
        assertTrue(waitFor(() -> "¥1200.00".equals(amount.getText().toString())));
        View settle = cart.findViewById(R.id.tv_balance);
        assertTrue(settle.isEnabled());
        // the select-all box of the bottom bar (the shop rows have a box of the same id)
        android.widget.CheckBox all = cart.findViewById(R.id.rl_bottom_shop_cart).findViewById(R.id.cb_shop_cart_all);
        all.performClick();
        // the select-all box was off (one line unselected): a click selects both lines
        assertTrue(waitFor(() -> "¥6200.00".equals(amount.getText().toString())));
        assertTrue(all.isChecked());
        all.performClick();
        assertTrue(amount.getText() + " " + backend.getRequests(), waitFor(() -> "¥0.00".equals(amount.getText().toString())));
        assertTrue(!settle.isEnabled());
    }
}
