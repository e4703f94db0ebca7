/*
 * Drives the cashier for unpaid orders under Robolectric and checks each payment channel against
 * the order status stored by MallRoutes. openCashier logs in user 1001, opens the cashier for an
 * order number and amount, and waits for the bound card. The Alipay and WeChat tests expect a
 * failure that leaves the order unpaid. The quick pay test goes through a wrong and then an
 * accepted pay password and SMS code, building each started screen from its intent. The SMS
 * payment test runs the same wrong-then-right pattern on its own screen. Taps go through tap so
 * the click debounce never swallows them.
 */
package com.braderex.app;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.common.module.pay.router.PayModuleManager;
import com.braderex.app.mall.mvp.ui.activity.SmsPaymentActivity;
import com.braderex.app.pay.mvp.ui.activity.PayOrderActivity;
import com.braderex.app.pay.mvp.ui.activity.QuickPayPasswordActivity;
import com.braderex.app.pay.mvp.ui.activity.VerificationCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.MallRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cashier (/pay/PayOrderActivity) as PayModuleManager.openPayOrder opens it for an unpaid order. */
@RunWith(RobolectricTestRunner.class)
public class MallPayTest extends AppTestSupport {

    @Before
    public void pointARouter() throws Exception {
        MallCartTest.pointARouterAtTheApp();
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    private static PayOrderActivity openCashier(String orderNo, double amount) throws Exception {
        MallCartTest.logIn("1001");
        PayModuleManager.openPayOrder(RuntimeEnvironment.getApplication(), orderNo, amount, 0, false);
        PayOrderActivity cashier = MallCartTest.followTo(PayOrderActivity.class);
        View screen = cashier.getWindow().getDecorView();
        // the bound card of the user is offered for quick pay
        assertTrue(waitFor(() -> textOf(screen).contains("示例银行储蓄卡（1234） >")));
        // The amount is formatted with two decimals, so 1200 becomes the text 1200.00 inside the
        // pay button label.
        assertTrue(textOf(screen).contains("支付¥" + String.format("%.2f", amount) + "元"));
        return cashier;
    }

    /**
     * A tap as a user makes it, some time after the last one: ButterKnife's click debounce is a
     * static flag that the main looper sets again, so a flag left off by an earlier test (whose
     * looper was reset) is set first.
     */
    private static void tap(android.app.Activity screen, int id) throws Exception {
        // The debounce flag is static and shared by every test in the process, so it is forced
        // back to true before each click.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        screen.findViewById(id).performClick();
        // Idling the main looper runs the requests and callbacks the click posted before the next
        // step looks at them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no dialog, or one that is closed, the empty string is returned, so the contains
        // checks stay false instead of failing on null.
        return dialog == null || !dialog.isShowing() ? "" : textOf(dialog.getWindow().getDecorView());
    }

    @Test
    public void alipayStandInLeavesTheOrderUnpaid() throws Exception {
        PayOrderActivity cashier = openCashier("P2026000001", 1200);
        tap(cashier, R.id.rl_payment_alipay);
        tap(cashier, R.id.tv_to_pay);
        // the pay data is fetched, the payment does not go through and the cashier says so
        assertTrue(backend.getRequests() + " / " + ShadowToast.getTextOfLatestToast() + " / " + dialogText(),
                waitFor(() -> dialogText().contains("支付失败")));
        // The pay data request must have been made, which shows the failure came after the backend
        // was asked.
        assertTrue(backend.getRequests().contains("POST /openapi/V1/appPayApi/data"));
        assertEquals("unpaid", MallRoutes.orderStatus("P2026000001"));
    }

    @Test
    public void wechatPayWithoutWechatLeavesTheOrderUnpaid() throws Exception {
        PayOrderActivity cashier = openCashier("P2026000002", 1200);
        tap(cashier, R.id.rl_payment_wechat);
        tap(cashier, R.id.tv_to_pay);
        assertTrue(backend.getRequests() + " / " + ShadowToast.getTextOfLatestToast(),
                waitFor(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("unpaid", MallRoutes.orderStatus("P2026000002"));
    }

    @Test
    public void quickPayWithAWrongThenTheRightSmsCodePaysTheOrder() throws Exception {
        PayOrderActivity cashier = openCashier("P2026000003", 1200);
        tap(cashier, R.id.rl_payment_bankcard);
        tap(cashier, R.id.tv_to_pay);

        // the pay password of the user
        Intent passwordIntent = shadowOf(cashier).getNextStartedActivity();
        assertEquals(QuickPayPasswordActivity.class.getName(), passwordIntent.getComponent().getClassName());
        QuickPayPasswordActivity password = Robolectric.buildActivity(QuickPayPasswordActivity.class, passwordIntent).setup().get();
        ((EditText) password.findViewById(R.id.edit_pay_pwd)).setText("000000");
        tap(password, R.id.text_pay_submit);
        // A rejected password keeps the screen open with a toast, so the field can be filled
        // again.
        assertTrue(waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) password.findViewById(R.id.edit_pay_pwd)).setText("135790");
        tap(password, R.id.text_pay_submit);
        // An accepted password closes the password screen and hands control back to the cashier.
        assertTrue(waitFor(password::isFinishing));

        // the password passes: the cashier applies for quick pay with the card and asks for the SMS code
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/appQuickPayApi/quickPayApply")));
        // The quick pay apply request comes before the code screen starts, and both are awaited in
        // that order.
        assertTrue(waitFor(() -> shadowOf(cashier).peekNextStartedActivity() != null));
        Intent codeIntent = shadowOf(cashier).getNextStartedActivity();
        assertEquals(VerificationCodeActivity.class.getName(), codeIntent.getComponent().getClassName());
        VerificationCodeActivity code = Robolectric.buildActivity(VerificationCodeActivity.class, codeIntent).setup().get();
        // The code screen names the phone number the code was sent to, which comes from the bound
        // card's data.
        assertTrue(textOf(code.getWindow().getDecorView()).contains("已发送验证码至13800000001"));

        ((EditText) code.findViewById(R.id.et_mobileValidateCode)).setText("111111");
        tap(code, R.id.btn_next);
        assertTrue(waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        // A wrong code only shows a toast; the order must still be unpaid.
        assertEquals("unpaid", MallRoutes.orderStatus("P2026000003"));

        ((EditText) code.findViewById(R.id.et_mobileValidateCode)).setText("246810");
        tap(code, R.id.btn_next);
        assertTrue(waitFor(() -> dialogText().contains("支付成功")));
        // The right code completes the payment, so the success dialog is shown and the backend
        // marks the order paid.
        assertEquals("paid", MallRoutes.orderStatus("P2026000003"));
    }

    @Test
    public void smsPaymentOfAnOrderWithNothingLeftToPay() throws Exception {
        MallCartTest.logIn("1001");
        // Both amounts are zero, which opens the SMS payment for an order with nothing left to
        // pay.
        MallModuleManager.openSmsPayment("Z2026000001", 0, 0);
        SmsPaymentActivity sms = MallCartTest.followTo(SmsPaymentActivity.class);
        View screen = sms.getWindow().getDecorView();
        tap(sms, R.id.tv_create_verification_code);
        // Requesting the code makes the screen show the bound phone number it was sent to.
        assertTrue(waitFor(() -> textOf(screen).contains("已发送验证码至绑定的手机号13800000001")));
        ((EditText) sms.findViewById(R.id.et_verification_code)).setText("000000");
        tap(sms, R.id.tv_ok);
        assertTrue(waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        // The wrong code fails with a toast and leaves the order unpaid, so the retry below starts
        // from the same state.
        assertEquals("unpaid", MallRoutes.orderStatus("Z2026000001"));
        ((EditText) sms.findViewById(R.id.et_verification_code)).setText("135246");
        tap(sms, R.id.tv_ok);
        assertTrue(waitFor(() -> dialogText().contains("支付成功")));
        assertEquals("paid", MallRoutes.orderStatus("Z2026000001"));
    }
}
