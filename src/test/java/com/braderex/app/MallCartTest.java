package com.braderex.app;

import android.app.Activity;
import android.content.Intent;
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

    @Test
    public void cartShowsTheGoodsAndTheTotal() throws Exception {
        logIn("1001");
        MallModuleManager.openShopCart();
        ShopCartActivity cart = followTo(ShopCartActivity.class);
        View screen = cart.getWindow().getDecorView();
        TextView amount = cart.findViewById(R.id.tv_amount_price);
        assertTrue(waitFor(() -> textOf(screen).contains("商标注册申请") && "¥1200.00".equals(amount.getText().toString())));
    }
}
