/*
 * Tests the buyer's refund flow for sub-order 6005: applying, the refund list, the detail, the
 * seller's rejection and the buyer cancelling. apply also checks the two guards on the way:
 * submitting with no goods checked and submitting with no reason chosen. It returns the refund
 * list that opens after the submit. openDetail waits for the new refund at the top of that list
 * and opens its detail. lastRefund and status are shared with SettingsRefundInterventionTest,
 * which reads the backend's record and the shown status text through them.
 */
package com.braderex.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.SettingsRoutes;
import set.refund.mvp.ui.activity.ApplyRefundActivity;
import set.refund.mvp.ui.activity.ApplyRefundDetailActivity;
import set.refund.mvp.ui.activity.RefundDetailActivity;
import set.refund.mvp.ui.activity.RefundManageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Refunds: choose goods of an order, apply, the list, the detail; the seller rejects; the buyer cancels. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRefundTest extends AppTestSupport {

    /**
     * Only ARouter is pointed at the application here; this class does not replace the EventBus.
     */
    @Before
    public void pointARouter() throws Exception {
        SettingsTest.pointARouterAtTheApp();
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    /** The row of the list made by its adapter at position. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Builds a holder for the position's view type and binds it, so each call returns a new
        // view that is not attached to the list.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Returns the first position whose row text contains the text, and throws AssertionError
     * naming the text when no row matches.
     */
    private static int rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (textOf(row(list, i)).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /**
     * Applies for the refund of the goods of sub-order 6005 (as the order list opens it) with the
     * name, reason "服务未按约定完成"; answers the refund list the app opens then.
     */
    static RefundManageActivity apply(String goodsName) throws Exception {
        Intent intent = new Intent(SettingsTest.app(), ApplyRefundActivity.class).putExtra("subOrderId", "6005");
        ApplyRefundActivity choose = Robolectric.buildActivity(ApplyRefundActivity.class, intent).setup().get();
        RecyclerView goods = choose.findViewById(R.id.rv_refund_goods);
        assertTrue(waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0));
        // nothing chosen: nothing is sent
        LoginTest.click(choose, R.id.tv_submit);
        // With nothing checked, submitting only shows this toast.
        assertEquals("请先选择需要退款的商品", ShadowToast.getTextOfLatestToast());
        ((CheckBox) row(goods, rowWith(goods, goodsName)).findViewById(R.id.cb_select)).performClick();
        LoginTest.click(choose, R.id.tv_submit);
        Intent next = SettingsTest.nextStarted(choose);
        assertEquals(ApplyRefundDetailActivity.class.getName(), next.getComponent().getClassName());
        // The checked goods travel to the form as JSON in the "selectRefundListJson" extra.
        assertTrue(next.getStringExtra("selectRefundListJson").contains(goodsName));

        ApplyRefundDetailActivity form = Robolectric.buildActivity(ApplyRefundDetailActivity.class, next).setup().get();
        RecyclerView chosen = form.findViewById(R.id.rv_refund_goods);
        assertTrue(waitFor(() -> chosen.getAdapter() != null && chosen.getAdapter().getItemCount() == 1));
        assertTrue(textOf(row(chosen, 0)).contains(goodsName));
        // The refund amount is shown with a "¥" sign.
        assertTrue(((TextView) form.findViewById(R.id.tv_refund_account)).getText().toString().contains("¥"));
        // no reason yet
        SettingsTest.allowTap();
        LoginTest.click(form, R.id.tv_submit);
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        LoginTest.click(form, R.id.tv_refund_reason);
        Dialog reasons = ShadowDialog.getLatestDialog();
        ListView choices = reasons.findViewById(R.id.lv_choose_content);
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        assertEquals("服务未按约定完成", ((TextView) form.findViewById(R.id.tv_refund_reason)).getText().toString());
        // The reason tap came just before this, so the tap guard is reset again.
        SettingsTest.allowTap();
        LoginTest.click(form, R.id.tv_submit);
        assertTrue(waitFor(form::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful submit closes the form and starts the refund list.
        next = SettingsTest.nextStarted(form);
        assertEquals(RefundManageActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RefundManageActivity.class, next).setup().get();
    }

    static JsonObject lastRefund() {
        // Expects at least one refund for user 1001 and takes the last entry as the newest; on an
        // empty array the get fails with an index error.
        JsonArray all = SettingsRoutes.refundsOf(backend, "1001");
        return all.get(all.size() - 1).getAsJsonObject();
    }

    static RefundDetailActivity openDetail(RefundManageActivity list, String serial) throws Exception {
        RecyclerView rows = list.findViewById(R.id.lv_contract_manage);
        // The new refund must appear in row 0, so the list is expected to put the newest refund
        // first.
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0
                && textOf(row(rows, 0)).contains(serial)));
        // The detail button is clicked on a freshly bound copy of row 0, not on an on-screen
        // child.
        row(rows, 0).findViewById(R.id.tv_show_detail).performClick();
        Intent next = SettingsTest.nextStarted(list);
        assertEquals(RefundDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(serial, next.getStringExtra("serialNumber"));
        return Robolectric.buildActivity(RefundDetailActivity.class, next).setup().get();
    }

    static String status(Activity detail) {
        return ((TextView) detail.findViewById(R.id.tv_refund_status)).getText().toString();
    }

    @Test
    public void aRefundIsAppliedForThenRejectedBySeller() throws Exception {
        LoginTest.logIn("1001");
        RefundManageActivity list = apply("商标注册（单类）");
        JsonObject refund = lastRefund();
        String serial = refund.get("serialNumber").getAsString();
        // A new application has status 1; the backend records 1980.0 as the applied price for
        // these goods and stores the chosen reason name.
        assertEquals(1, refund.get("status").getAsInt());
        assertEquals(1980.0, refund.get("applyRefundPrice").getAsDouble(), 0.001);
        assertEquals("服务未按约定完成", refund.get("reasonTypeName").getAsString());

        RefundDetailActivity detail = openDetail(list, serial);
        assertTrue(waitFor(() -> status(detail).equals("您已成功发起退款申请，请耐心等待卖家处理")));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_cancel_refund).getVisibility());

        // the seller rejects: the next visit shows it, and the goods can be applied for again
        assertTrue(SettingsRoutes.sellerRejectRefund(backend, serial, "服务已完成，不支持退款"));
        // A new refund list is built without extras, as a later visit would open it.
        RefundDetailActivity again = openDetail(
                Robolectric.buildActivity(RefundManageActivity.class).setup().get(), serial);
        assertTrue(waitFor(() -> status(again).equals("审批不通过")));
        assertEquals(View.GONE, again.findViewById(R.id.tv_cancel_refund).getVisibility());
        // A rejected refund has backend status 99, and it can no longer be cancelled.
        assertEquals(99, lastRefund().get("status").getAsInt());
    }

    @Test
    public void theBuyerCancelsAPendingRefund() throws Exception {
        LoginTest.logIn("1001");
        RefundManageActivity list = apply("商标查询报告");
        String serial = lastRefund().get("serialNumber").getAsString();
        RefundDetailActivity detail = openDetail(list, serial);
        assertTrue(waitFor(() -> status(detail).equals("您已成功发起退款申请，请耐心等待卖家处理")));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_cancel_refund).getVisibility());

        LoginTest.click(detail, R.id.tv_cancel_refund);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(textOf(confirm.getWindow().getDecorView()).contains("您确认取消退款？"));
        // Confirming the dialog cancels the refund; the same detail then shows "取消退款".
        confirm.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> status(detail).equals("取消退款")));
        // A cancelled refund has backend status 6.
        assertEquals(6, lastRefund().get("status").getAsInt());
        assertFalse(detail.findViewById(R.id.tv_cancel_refund).getVisibility() == View.VISIBLE);
    }
}
