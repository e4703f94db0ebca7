/*
 * Robolectric tests of the seller's refund confirmation page. Each test opens the page through the
 * mine module's router and builds the activity from the intent that routing started. The test then
 * fills the amount and remark and taps the title bar's action. The cases cover an amount the
 * backend refuses, an accepted amount, an empty amount caught before sending, and a second visit
 * after the refund is already confirmed.
 */
package com.braderex.app;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;

import member.mine.mvp.ui.activity.ConfirmRefundActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The seller confirms a buyer's refund request (ConfirmRefundActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MemberConfirmRefundTest extends AppTestSupport {

    @Before
    public void routeFromThisApplication() throws Exception {
        MemberTest.freshState();
        // Gives ARouter's launcher the test application as its context, so routing from
        // openConfirmRefund, outside any activity, starts its activity on that application.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                .getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    /** The refund page of goods 9001 of the seller's sub-order 8001, opened as the seller's order detail does. */
    private static ConfirmRefundActivity openConfirmRefund() throws Exception {
        // Routing only records the start intent. The test reads it from the application's shadow
        // and builds the page from it, with the goods and sub-order ids it carries.
        MineModuleManager.openConfirmRefund("9001", "8001");
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConfirmRefundActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ConfirmRefundActivity.class, next).setup().get();
    }

    /**
     * Sets both fields and taps the title bar's action, which submits the form.
     */
    private static void fill(ConfirmRefundActivity page, String amount, String remark) {
        ((EditText) page.findViewById(R.id.et_back_refund)).setText(amount);
        ((EditText) page.findViewById(R.id.tv_description)).setText(remark);
        page.findViewById(R.id.tv_head_infor).performClick();
    }

    @Test
    public void theSellerConfirmsARefundOnceAndALaterVisitClosesThePage() throws Exception {
        LoginTest.logIn("1001");
        ConfirmRefundActivity page = openConfirmRefund();
        View screen = page.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("¥500.0") && textOf(screen).contains("服务未开始，申请全额退款")));

        // more than the buyer asked for is refused with the backend's message
        fill(page, "600", "同意退款");
        assertTrue(waitFor(() -> "退款金额不能大于申请金额".equals(ShadowToast.getTextOfLatestToast())));
        // A refused amount leaves the page open for a new entry.
        assertFalse(page.isFinishing());

        // 450 does not exceed the 500 asked for, so it is accepted and the page closes.
        fill(page, "450", "扣除已产生的费用");
        assertTrue(waitFor(page::isFinishing));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/orderapi/sellerRefundConfirm"));

        // confirmed already: the page closes at once
        ConfirmRefundActivity again = openConfirmRefund();
        assertTrue(waitFor(again::isFinishing));
    }

    @Test
    public void anEmptyAmountIsRefusedBeforeAnythingIsSent() throws Exception {
        LoginTest.logIn("1001");
        ConfirmRefundActivity page = openConfirmRefund();
        assertTrue(waitFor(() -> textOf(page.getWindow().getDecorView()).contains("¥500.0")));
        fill(page, "", "同意退款");
        // Read at once, without waiting, because the empty amount is refused before any request is
        // made.
        assertEquals("请填写实际退款金额", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }
}
