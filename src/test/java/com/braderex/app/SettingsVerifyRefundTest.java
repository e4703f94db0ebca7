/*
 * Checks the buyer's side of a refund the seller has agreed to in part. A refund is applied for
 * through SettingsRefundTest's helpers, and the seller's agreement is written straight into the
 * backend. The detail screen must then offer acceptance, show the agreed amount and, after the
 * confirm dialog, show the finished state. Meanwhile the backend record must move to status 4 with
 * the agreed price kept.
 */
package com.braderex.app;

import android.app.Dialog;
import android.view.View;

import com.braderex.app.lib.common.manager.UserInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.SettingsRoutes;
import set.refund.mvp.ui.activity.RefundDetailActivity;
import set.refund.mvp.ui.activity.RefundManageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Refunds: the buyer accepts the amount the seller agreed to. */
@RunWith(RobolectricTestRunner.class)
public class SettingsVerifyRefundTest extends AppTestSupport {

    @Before
    public void pointARouter() throws Exception {
        SettingsTest.pointARouterAtTheApp();
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    @Test
    public void theBuyerAcceptsTheAmountTheSellerAgreedTo() throws Exception {
        LoginTest.logIn("1001");
        RefundManageActivity list = SettingsRefundTest.apply("商标查询报告");
        String serial = SettingsRefundTest.lastRefund().get("serialNumber").getAsString();
        // the seller agrees to refund part of it
        assertTrue(SettingsRoutes.sellerAgreeRefund(backend, serial, 736.5));

        RefundDetailActivity detail = SettingsRefundTest.openDetail(list, serial);
        assertTrue(waitFor(() -> SettingsRefundTest.status(detail).equals("等待您处理")));
        // The amount 736.5 must appear with two decimals as ¥736.50.
        assertTrue(textOf(detail.findViewById(R.id.tv_refund_account)).contains("¥736.50"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_accept_refund).getVisibility());

        LoginTest.click(detail, R.id.tv_accept_refund);
        // The dialog's text is searched across its whole decor view, since the test uses no id for
        // it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(textOf(confirm.getWindow().getDecorView()).contains("您确认接受退款？"));
        confirm.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> SettingsRefundTest.status(detail).equals("退款审批完成！")));
        assertEquals(4, SettingsRefundTest.lastRefund().get("status").getAsInt());
        // The negotiated price is compared as a double within 0.001.
        assertEquals(736.5, SettingsRefundTest.lastRefund().get("negotiateRefundPrice").getAsDouble(), 0.001);
    }
}
