/*
 * Drives a buyer's refund of sub-order 6006 through the refund screens, with backend routes acting
 * as the seller between the buyer's steps. apply checks one named goods item, picks a reason and
 * submits, then returns the serial number the backend recorded. detail opens the refund detail by
 * serial and waits until the goods block is loaded. submitForm taps a detail button, fills the
 * intervention form it opens and checks the success toast. The first test walks
 * refuse-then-intervene and checks the backend's status codes; the second checks that the seller's
 * voucher pictures open a preview at the tapped picture.
 */
package com.braderex.app;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.SettingsRoutes;
import set.refund.mvp.ui.activity.ApplyRefundActivity;
import set.refund.mvp.ui.activity.ApplyRefundDetailActivity;
import set.refund.mvp.ui.activity.RefundDetailActivity;
import set.refund.mvp.ui.activity.RefundManageActivity;
import set.refund.mvp.ui.activity.RefundPreviewActivity;
import set.refund.mvp.ui.activity.RequestOfficeInterventionActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Refunds of goods of a shop of another type than the mall's own (shopType 1): the buyer refuses
 * the seller's answer, then asks the platform to intervene; the seller's voucher pictures preview.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsRefundInterventionTest extends AppTestSupport {

    /**
     * Before each test, ARouter is pointed at this test's application and the default EventBus is
     * dropped, so screens left over from earlier tests neither start routes from an old context
     * nor answer this test's events.
     */
    @Before
    public void pointARouter() throws Exception {
        SettingsTest.pointARouterAtTheApp();
        SettingsTest.freshEventBus();
    }

    @After
    public void logOut() {
        // Clears the logged-in user so the next test does not start with this test's session.
        UserInfoManager.getInstance().clearUserInfo();
    }

    /** Applies (reason "服务未按约定完成") for the goods of sub-order 6006 of the third-party shop; its serial number. */
    private static String apply(String goodsName) throws Exception {
        Intent intent = new Intent(SettingsTest.app(), ApplyRefundActivity.class).putExtra("subOrderId", "6006");
        ApplyRefundActivity choose = Robolectric.buildActivity(ApplyRefundActivity.class, intent).setup().get();
        RecyclerView goods = choose.findViewById(R.id.rv_refund_goods);
        // The goods list is filled later, so the test waits for a non-null adapter with at least
        // one item before it reads any rows.
        assertTrue(waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0));
        for (int i = 0; i < goods.getAdapter().getItemCount(); i++) {
            // Each position is bound into a fresh holder straight from the adapter rather than
            // read from the list's children, so rows that are not laid out are reached too; every
            // row whose text contains the name gets its check box clicked.
            RecyclerView.ViewHolder row = goods.getAdapter().onCreateViewHolder(goods, goods.getAdapter().getItemViewType(i));
            goods.getAdapter().onBindViewHolder(row, i);
            if (textOf(row.itemView).contains(goodsName)) {
                ((CheckBox) row.itemView.findViewById(R.id.cb_select)).performClick();
            }
        }
        // Submitting starts the form screen; nextStarted picks up that intent and the form
        // activity is built from it.
        LoginTest.click(choose, R.id.tv_submit);
        ApplyRefundDetailActivity form = Robolectric.buildActivity(ApplyRefundDetailActivity.class,
                SettingsTest.nextStarted(choose)).setup().get();
        RecyclerView chosen = form.findViewById(R.id.rv_refund_goods);
        // Exactly one item must appear on the form, since only the named goods were checked.
        assertTrue(waitFor(() -> chosen.getAdapter() != null && chosen.getAdapter().getItemCount() == 1));
        LoginTest.click(form, R.id.tv_refund_reason);
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.lv_choose_content);
        // Picks position 1 of the reason dialog; SettingsRefundTest.apply asserts that this choice
        // sets the reason to "服务未按约定完成".
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        // Resets the shared click timestamp, because the reason tap and the submit tap fall inside
        // the member screens' 500 ms tap guard.
        SettingsTest.allowTap();
        LoginTest.click(form, R.id.tv_submit);
        // The form closing is taken as the sign that the submit went through.
        assertTrue(waitFor(form::isFinishing));
        // The backend's last refund for user 1001 is this one; its first goods entry must be the
        // name that was checked.
        JsonObject refund = SettingsRefundTest.lastRefund();
        assertEquals(goodsName, refund.getAsJsonArray("goods").get(0).getAsJsonObject().get("goodsName").getAsString());
        return refund.get("serialNumber").getAsString();
    }

    /** The refund detail as the refund list opens it. */
    private static ActivityController<RefundDetailActivity> detail(String serial) throws Exception {
        // Only the serial number is passed, the same extra that openDetail checks the refund list
        // sends.
        Intent intent = new Intent(SettingsTest.app(), RefundDetailActivity.class).putExtra("serialNumber", serial);
        ActivityController<RefundDetailActivity> c = Robolectric.buildActivity(RefundDetailActivity.class, intent).setup();
        // The goods block becoming visible is taken as the sign that the detail has loaded.
        assertTrue(waitFor(() -> c.get().findViewById(R.id.ll_goods_content).getVisibility() == View.VISIBLE));
        // The controller is returned so the caller can destroy this detail before it opens another
        // one.
        return c;
    }

    /** Taps the button of the detail, fills the form it opens and submits; the form. */
    private static RequestOfficeInterventionActivity submitForm(RefundDetailActivity detail, int button, String price,
                                                                String remark) throws Exception {
        LoginTest.click(detail, button);
        Intent next = SettingsTest.nextStarted(detail);
        assertEquals(RequestOfficeInterventionActivity.class.getName(), next.getComponent().getClassName());
        // The form must carry the id of the backend's last refund; if the extra is missing, the
        // default of 0 makes this fail.
        assertEquals(SettingsRefundTest.lastRefund().get("refundId").getAsLong(), next.getLongExtra("refundId", 0));
        RequestOfficeInterventionActivity form = Robolectric.buildActivity(RequestOfficeInterventionActivity.class, next)
                .setup().get();
        // A null price leaves the amount field as the form set it; the refusal path passes null.
        if (price != null) {
            ((EditText) form.findViewById(R.id.et_refund_number)).setText(price);
        }
        ((EditText) form.findViewById(R.id.et_refund_desc)).setText(remark);
        LoginTest.click(form, R.id.tv_submit);
        assertTrue(waitFor(form::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        return form;
    }

    @Test
    public void theBuyerRefusesTheSellersAnswerThenAsksThePlatformToIntervene() throws Exception {
        LoginTest.logIn("1001");
        String serial = apply("专利申请代理");
        // The seller agrees to an amount of 1200 through a backend route, so the detail shows
        // "等待您处理".
        assertTrue(SettingsRoutes.sellerAgreeRefund(backend, serial, 1200));
        ActivityController<RefundDetailActivity> first = detail(serial);
        RefundDetailActivity detail = first.get();
        assertTrue(waitFor(() -> SettingsRefundTest.status(detail).equals("等待您处理")));
        // After the seller's first answer the buyer can only refuse; the intervention button stays
        // hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_disaccept_refund).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_apply_office_refund).getVisibility());

        // not accepted: back to the seller, the detail shown reloads
        RequestOfficeInterventionActivity refusal = submitForm(detail, R.id.tv_disaccept_refund, null, "金额不对");
        // The refusal form hides its express block.
        assertEquals(View.GONE, refusal.findViewById(R.id.rl_express).getVisibility());
        // The same detail instance reloads its status once the form closes; the detail is not
        // reopened.
        assertTrue(waitFor(() -> SettingsRefundTest.status(detail).equals("您已拒绝卖家填写的退款金额，请耐心等待卖家处理")));
        // After a refusal the backend status goes back to 1.
        assertEquals(1, SettingsRefundTest.lastRefund().get("status").getAsInt());

        // the seller answers the same again: now only the platform can be asked
        assertTrue(SettingsRoutes.sellerAgreeRefund(backend, serial, 1200));
        // The first detail is torn down, and a new one is opened by serial to show the seller's
        // second answer.
        first.pause().stop().destroy();
        ActivityController<RefundDetailActivity> second = detail(serial);
        RefundDetailActivity again = second.get();
        assertTrue(waitFor(() -> SettingsRefundTest.status(again).equals("等待您处理")));
        // After one refusal the buttons swap: refusing again is hidden and only the platform can
        // be asked.
        assertEquals(View.GONE, again.findViewById(R.id.tv_disaccept_refund).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_apply_office_refund).getVisibility());
        submitForm(again, R.id.tv_apply_office_refund, "3000", "服务没有开始");
        assertTrue(waitFor(() -> SettingsRefundTest.status(again).equals("由于买卖双方多次协商未果，故买家申请官方介入")));
        JsonObject refund = SettingsRefundTest.lastRefund();
        // Intervention sets the backend status to 3, and the "3000" typed into the form is stored
        // as the negotiated price 3000.0.
        assertEquals(3, refund.get("status").getAsInt());
        assertEquals(3000.0, refund.get("negotiateRefundPrice").getAsDouble(), 0.001);
        finishWork();
        second.pause().stop().destroy();
    }

    @Test
    public void theSellersVoucherPicturesArePreviewed() throws Exception {
        LoginTest.logIn("1001");
        String serial = apply("专利检索报告");
        // The voucher pictures are URLs served by the test backend under /static/img/.
        String base = backend.getBaseUrl() + "/static/img/";
        // The seller asks for intervention with two vouchers before the buyer ever opens the
        // detail.
        assertTrue(SettingsRoutes.sellerApplyIntervention(backend, serial, "服务已完成",
                base + "voucher1.png", base + "voucher2.png"));
        ActivityController<RefundDetailActivity> c = detail(serial);
        RefundDetailActivity detail = c.get();
        assertTrue(waitFor(() -> SettingsRefundTest.status(detail).equals("卖家不接受买家的退款申请，并申请官方介入")));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_voucher_seller).getVisibility());
        RecyclerView pictures = detail.findViewById(R.id.rv_pic);
        // The picture list is waited on until both vouchers have been laid out as children.
        assertTrue(waitFor(() -> pictures.getChildCount() == 2));
        // The second picture, at index 1, is tapped.
        pictures.getChildAt(1).performClick();

        Intent next = SettingsTest.nextStarted(detail);
        assertEquals(RefundPreviewActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<RefundPreviewActivity> preview = Robolectric.buildActivity(RefundPreviewActivity.class, next).setup();
        ViewPager pages = preview.get().findViewById(R.id.vp_content);
        // The pager holds both pictures and opens at index 1, the picture that was tapped.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        finishWork();
        preview.pause().stop().destroy();
        c.pause().stop().destroy();
    }
}
