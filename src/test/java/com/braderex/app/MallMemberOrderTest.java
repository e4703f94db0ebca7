/*
 * Opens the member package confirmation the way the web page's bridge does, through
 * MallModuleManager.openMemberConfirmOrder with a plain host activity. It checks the price, the
 * created order, the picking of a contract subject and the agreement gate. openMemberOrder logs in
 * user 1001 and waits until both the package and its subject are shown; the other tests reuse it
 * or repeat its steps with other ids or users. Created orders are read back with
 * MallRoutes.lastOrder, and the cashier intent is taken from the application's queue of started
 * activities.
 */
package com.braderex.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.mall.activity.MemberConfirmOrderActivity;
import com.braderex.app.pay.mvp.ui.activity.PayOrderActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

/** The member package purchase (/mall/MemberConfirmOrderActivity) as the web page's bridge opens it. */
@RunWith(RobolectricTestRunner.class)
public class MallMemberOrderTest extends AppTestSupport {

    @Before
    public void pointARouter() throws Exception {
        MallCartTest.pointARouterAtTheApp();
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    /** The member package page as BaseWebViewActivity.goToConfirmOrder opens it (one package of goods 301). */
    private static MemberConfirmOrderActivity openMemberOrder() throws Exception {
        MallCartTest.logIn("1001");
        // A bare Activity, built and set up, serves as the calling page that hands control to the
        // router.
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        MallModuleManager.openMemberConfirmOrder(web, 1, "3001", "301");
        MemberConfirmOrderActivity confirm = MallCartTest.followTo(MemberConfirmOrderActivity.class);
        View screen = confirm.getWindow().getDecorView();
        // Both the package name and the subject name are awaited, because the tests below press
        // buttons that need both to be loaded.
        assertTrue(waitFor(() -> textOf(screen).contains("VIP会员年卡") && textOf(screen).contains("示例科技有限公司")));
        return confirm;
    }

    @Test
    public void twoPackagesAreOrderedAndTheCashierOpensForTheirPrice() throws Exception {
        MemberConfirmOrderActivity confirm = openMemberOrder();
        View screen = confirm.getWindow().getDecorView();
        assertTrue(textOf(screen).contains("服务周期: 1年"));
        // One package costs 3980.0, so after one press of the add button the total doubles to
        // 7960.0.
        assertTrue(textOf(screen).contains("¥ 3980.0"));
        confirm.findViewById(R.id.iv_add).performClick();
        assertTrue(textOf(screen).contains("¥ 7960.0"));
        // This tick accepts the agreement; the last test leaves it out, and the order is then
        // refused.
        confirm.findViewById(R.id.iv_confirm_selected).performClick();
        confirm.findViewById(R.id.tv_confirm_order).performClick();

        // peekNextStartedActivity waits without removing the intent; getNextStartedActivity then
        // takes it off the queue exactly once.
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent cashier = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), cashier.getComponent().getClassName());
        // A missing extra reads as the default 0 and fails the check; the 0.001 delta allows for
        // double rounding.
        assertEquals(7960.0, cashier.getDoubleExtra("payAmount", 0), 0.001);
        JsonObject order = new JsonParser().parse(MallRoutes.lastOrder()).getAsJsonObject();
        // The orderId passed to the cashier must equal the backend's newest order number, which
        // ties the payment to the order just created.
        assertEquals(cashier.getStringExtra("orderId"), order.get("mainOrderNo").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        // A quantity of 2 matches the single press of the add button on top of the starting
        // package.
        assertEquals(2, order.getAsJsonArray("items").get(0).getAsJsonObject().get("quantity").getAsInt());
    }

    @Test
    public void aPackageWithoutPropertiesIsShown() throws Exception {
        MallCartTest.logIn("1001");
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        // Goods 102 is a package without properties; it must still render its name and its 5000.0
        // price.
        MallModuleManager.openMemberConfirmOrder(web, 1, "2001", "102");
        MemberConfirmOrderActivity confirm = MallCartTest.followTo(MemberConfirmOrderActivity.class);
        View screen = confirm.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("发明专利申请") && textOf(screen).contains("¥ 5000.0")));
    }

    @Test
    public void aContractSubjectPickedFromTheListCarriesThePackageOrder() throws Exception {
        // a member whose order has no contract subject yet, with two in the member centre
        MallCartTest.logIn("1017");
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        MallModuleManager.openMemberConfirmOrder(web, 1, "3001", "301");
        MemberConfirmOrderActivity confirm = MallCartTest.followTo(MemberConfirmOrderActivity.class);
        View noContract = confirm.findViewById(R.id.rl_no_used_contract);
        // The empty subject row must be shown before it can be pressed; its visibility is polled
        // along with the package name.
        assertTrue(waitFor(() -> textOf(confirm.getWindow().getDecorView()).contains("VIP会员年卡") && noContract.isShown()));
        MallOrderTest.pickFirstSubject(confirm);
        assertEquals("杭州壹柒知产有限公司", ((TextView) confirm.findViewById(R.id.company_name)).getText().toString());
        assertEquals("91330106MA17QWER7A", ((TextView) confirm.findViewById(R.id.company_number)).getText().toString());

        confirm.findViewById(R.id.iv_confirm_selected).performClick();
        confirm.findViewById(R.id.tv_confirm_order).performClick();
        // the cashier is the screen started after the subject list
        assertTrue(waitFor(() -> {
            // Each poll removes one intent from the queue, so intents started earlier, such as the
            // subject list, are skipped until the cashier turns up.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && PayOrderActivity.class.getName().equals(next.getComponent().getClassName());
        }));
    }

    @Test
    public void withoutAcceptingTheAgreementNothingIsOrdered() throws Exception {
        MemberConfirmOrderActivity confirm = openMemberOrder();
        confirm.findViewById(R.id.tv_confirm_order).performClick();
        // Without the tick the order button only shows this toast and sends no order.
        assertEquals("请先阅读《服务协议-示例网平台交易服务协议》", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // the last order is still the last one of the seed
        assertTrue(MallRoutes.lastOrder().contains("\"mainOrderNo\":\"Z2026000001\""));
    }
}
