package com.braderex.app;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.mall.activity.MallConfirmOrderActivity;
import com.braderex.app.mall.activity.ShopCartActivity;
import com.braderex.app.pay.mvp.ui.activity.PayOrderActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.MallRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirming an order from the cart (/mall/MallConfirmOrderActivity) and submitting it. */
@RunWith(RobolectricTestRunner.class)
public class MallOrderTest extends AppTestSupport {

    @Before
    public void pointARouter() throws Exception {
        MallCartTest.pointARouterAtTheApp();
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    @Test
    public void orderFromTheCartWithACouponAndAnInvoiceIsCreatedUnpaid() throws Exception {
        MallCartTest.logIn("1001");
        MallModuleManager.openShopCart();
        ShopCartActivity cart = MallCartTest.followTo(ShopCartActivity.class);
        assertTrue(waitFor(() -> "¥1200.00".equals(((android.widget.TextView) cart.findViewById(R.id.tv_amount_price)).getText().toString())));
        // settle the selected goods
        cart.findViewById(R.id.tv_balance).performClick();
        MallConfirmOrderActivity confirm = MallCartTest.followTo(MallConfirmOrderActivity.class);
        View screen = confirm.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("商标注册申请") && textOf(screen).contains("1张优惠券可选")));

        // the coupon dialog offers the coupon the amount reaches: take it
        confirm.findViewById(R.id.rl_coupon).performClick();
        Dialog coupons = ShadowDialog.getLatestDialog();
        coupons.findViewById(R.id.tv_sure).performClick();
        assertTrue(waitFor(() -> textOf(screen).contains("满1000.0减100.0")));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/orderapi/checkCoupon"));

        // an invoice for the contract subject of the order
        confirm.findViewById(R.id.invoice_button).performClick();
        assertTrue(waitFor(() -> textOf(screen).contains("发票抬头：北京示例科技有限公司")));

        confirm.findViewById(R.id.tv_confirm_order).performClick();
        // the order is created and the cashier opens for what is left to pay
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent cashier = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals(1100.0, cashier.getDoubleExtra("payAmount", 0), 0.001);

        JsonObject order = new JsonParser().parse(MallRoutes.lastOrder()).getAsJsonObject();
        assertEquals(cashier.getStringExtra("orderId"), order.get("mainOrderNo").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals(1200.0, order.get("goodsAmount").getAsDouble(), 0.001);
        assertEquals(100.0, order.get("ticketDisc").getAsDouble(), 0.001);
        assertEquals("北京示例科技有限公司", order.getAsJsonObject("invoice").get("title").getAsString());
    }
}
