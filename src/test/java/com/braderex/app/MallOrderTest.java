/*
 * Confirms orders from the cart and from a goods detail page, then checks what the backend stored
 * and which cashier screen is started. The first test takes a coupon and an invoice and checks the
 * amounts: 1200.0 of goods less 100.0 of coupon leaves 1100.0 to pay. The second test uses a user
 * without a contract subject and fills one in through pickFirstSubject. pickFirstSubject is shared
 * with MallMemberOrderTest and drives the subject list in both tests.
 */
package com.braderex.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.mall.activity.GoodsDetailActivity;
import com.braderex.app.mall.activity.MallConfirmOrderActivity;
import com.braderex.app.mall.activity.ShopCartActivity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.MallRoutes;
import set.seting.mvp.ui.activity.ContractBodyListActivity;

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
        // Settling only after the total is loaded ensures the confirmation receives the selected
        // goods worth 1200.00.
        assertTrue(waitFor(() -> "¥1200.00".equals(((android.widget.TextView) cart.findViewById(R.id.tv_amount_price)).getText().toString())));
        // settle the selected goods
        cart.findViewById(R.id.tv_balance).performClick();
        MallConfirmOrderActivity confirm = MallCartTest.followTo(MallConfirmOrderActivity.class);
        View screen = confirm.getWindow().getDecorView();
        // The coupon hint is awaited too, because the coupon row is pressed next and needs its
        // list loaded.
        assertTrue(waitFor(() -> textOf(screen).contains("商标注册申请") && textOf(screen).contains("1张优惠券可选")));

        // the coupon dialog offers the coupon the amount reaches: take it
        confirm.findViewById(R.id.rl_coupon).performClick();
        Dialog coupons = ShadowDialog.getLatestDialog();
        // Confirming the dialog's default choice takes the one coupon offered, a 100.0 discount
        // over 1000.0 that the 1200.0 total reaches.
        coupons.findViewById(R.id.tv_sure).performClick();
        assertTrue(waitFor(() -> textOf(screen).contains("满1000.0减100.0")));
        // The coupon is checked with the backend before it is applied, so the request log must
        // show that call.
        assertTrue(backend.getRequests().contains("POST /openapi/V1/orderapi/checkCoupon"));

        // an invoice for the contract subject of the order
        confirm.findViewById(R.id.invoice_button).performClick();
        assertTrue(waitFor(() -> textOf(screen).contains("发票抬头：北京示例科技有限公司")));

        confirm.findViewById(R.id.tv_confirm_order).performClick();
        // the order is created and the cashier opens for what is left to pay
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent cashier = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), cashier.getComponent().getClassName());
        // The pay amount is the goods less the coupon: 1200.0 − 100.0 = 1100.0.
        assertEquals(1100.0, cashier.getDoubleExtra("payAmount", 0), 0.001);

        JsonObject order = new JsonParser().parse(MallRoutes.lastOrder()).getAsJsonObject();
        // The cashier must be opened for the very order just stored, which the matching order
        // numbers prove.
        assertEquals(cashier.getStringExtra("orderId"), order.get("mainOrderNo").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals(1200.0, order.get("goodsAmount").getAsDouble(), 0.001);
        assertEquals(100.0, order.get("ticketDisc").getAsDouble(), 0.001);
        assertEquals("北京示例科技有限公司", order.getAsJsonObject("invoice").get("title").getAsString());
    }

    @Test
    public void aContractSubjectPickedFromTheListCarriesTheOrder() throws Exception {
        // a member whose order has no contract subject yet, with two in the member centre
        MallCartTest.logIn("1017");
        MallModuleManager.openGoodsDetail(RuntimeEnvironment.getApplication(), "101");
        GoodsDetailActivity detail = MallCartTest.followTo(GoodsDetailActivity.class);
        // waitLonger is used because the detail page needs more loading time than waitFor allows
        // before its shop name shows.
        assertTrue(MallCartTest.waitLonger(() -> textOf(detail.getWindow().getDecorView()).contains("示例知识产权旗舰店")));
        detail.findViewById(R.id.tv_goods_detail_bottom_buy).performClick();
        // The buy button opens a dialog, and its own buy button starts the confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_goods_detail_buy_dialog_buy).performClick();
        MallConfirmOrderActivity confirm = MallCartTest.followTo(MallConfirmOrderActivity.class);
        View noContract = confirm.findViewById(R.id.rl_no_used_contract);
        // The empty subject row has to be visible, which it only is for a user whose order has no
        // subject.
        assertTrue(waitFor(() -> textOf(confirm.getWindow().getDecorView()).contains("商标注册申请") && noContract.isShown()));
        pickFirstSubject(confirm);
        assertEquals("杭州壹柒知产有限公司", ((TextView) confirm.findViewById(R.id.company_name)).getText().toString());

        // The subject picked above now carries the order, so the order button goes on to the
        // cashier.
        confirm.findViewById(R.id.tv_confirm_order).performClick();
        // the cashier is the screen started after the subject list
        assertTrue(waitFor(() -> {
            // Polling takes one started intent from the application queue at a time, so the
            // subject list intent is passed over until the cashier appears.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && PayOrderActivity.class.getName().equals(next.getComponent().getClassName());
        }));
    }

    /** The empty contract-subject row opens the subject list, and its first of two subjects is picked. */
    static void pickFirstSubject(Activity confirm) throws Exception {
        confirm.findViewById(R.id.rl_no_used_contract).performClick();
        // The row starts the subject list for a result; the test answers that request itself by
        // passing back the list's own result intent.
        ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        // Robolectric does not launch the list, so it is built from the recorded intent.
        ContractBodyListActivity subjects = Robolectric.buildActivity(ContractBodyListActivity.class, pick.intent).setup().get();
        ListView list = subjects.findViewById(R.id.contract_body_listview);
        // The list is filled asynchronously; waiting for exactly two rows checks that both
        // subjects of the user have loaded.
        assertTrue(waitFor(() -> list.getChildCount() == 2));
        // Clicking the first row at position 0 is expected to set the list's result to that
        // subject.
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The list's result is handed to the confirmation as a successful answer, which fills in
        // the subject's name and number.
        shadowOf(confirm).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(subjects).getResultIntent());
    }
}
