/*
 * Takes a buyer from the personal tab into the order list and an order's detail, then drives what
 * the detail starts. That covers editing the contact in its popup, confirming the service, opening
 * the contract, applying for a paper copy and viewing the service progress. openOrder does the
 * navigation, while follow and latestDialog turn a tap into the started activity or the shown
 * dialog. The checks combine on-screen text with the list of requests the backend recorded. Member
 * data is reset before each test and the user is cleared after it. The tall screen qualifier gives
 * lists and pages room to lay out their content.
 */
package com.braderex.app;

import backend.MemberRoutes;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.braderex.app.lib.common.manager.UserInfoManager;

import member.mine.mvp.ui.activity.AgreementActivity;
import member.mine.mvp.ui.activity.OrderDetailActivity;
import member.mine.mvp.ui.activity.ServiceScheduleActivity;
import member.mine.mvp.ui.fragment.AllOrdersFragment;
import member.mine.mvp.ui.activity.OrderListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order detail of the member centre and the jobs it starts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MemberOrderDetailTest extends AppTestSupport {

    /** Each test starts from the seeded member data. */
    @org.junit.Before
    public void resetMemberData() throws Exception {
        MemberTest.freshState();
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    /** Personal tab -> my orders (buyer) -> the row of the order in progress (sub-order 6002). */
    static OrderDetailActivity openOrderInProgress() throws Exception {
        // In the seeded data, row 1 of the all-orders list is the order in progress.
        return openOrder(1, "6002");
    }

    private static View allOrders(OrderListActivity orders) {
        // The list activity holds several fragments. The all-orders one is picked by its
        // requestType argument of 0, and only once its view exists; otherwise the result is null,
        // which the caller's wait handles.
        for (android.support.v4.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof AllOrdersFragment && f.getArguments().getInt("requestType") == 0 && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** Personal tab -> my orders (buyer) -> row `row` of tab "全部", the sub-order subOrderId. */
    static OrderDetailActivity openOrder(int row, String subOrderId) throws Exception {
        LoginTest.logIn("1001");
        View screen = MemberTest.openPersonalTab();
        assertTrue(waitFor(() -> textOf(screen).contains("张三的店")));
        OrderListActivity orders = MemberTest.tapAndFollow(screen, R.id.rl_mine_order, OrderListActivity.class);
        // the list of tab "全部" (requestType 0)
        assertTrue(waitFor(() -> allOrders(orders) != null && textOf(allOrders(orders)).contains("发明专利代理")));
        ListView rows = allOrders(orders).findViewById(R.id.order_listView);
        // Passes the row's child view, its position and an id equal to the position. getChildAt
        // counts laid-out rows, so the row must be on screen. For example, openOrder(2, "6003")
        // taps the third row and expects sub-order 6003.
        rows.performItemClick(rows.getChildAt(row), row, row);
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The subOrderId extra ties the tapped row to the expected order, so a reordered list
        // fails here instead of later.
        assertEquals(subOrderId, next.getStringExtra("subOrderId"));
        return Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
    }

    @Test
    public void anOrderInProgressShowsItsGoodsPaymentContactAndContracts() throws Exception {
        OrderDetailActivity detail = openOrderInProgress();
        View screen = detail.getWindow().getDecorView();
        // The service number shows that the detail request has answered. The rest is read from one
        // snapshot, which is passed as the assertion message to show what was on screen.
        assertTrue(waitFor(() -> textOf(screen).contains("服务号：SV7002")));
        String text = textOf(screen);
        assertTrue(text, text.contains("发明专利代理") && text.contains("进行中") && text.contains("S6002"));
        assertTrue(text, text.contains("支付宝") && text.contains("2025-12-01 10:00:00"));
        // the contact of the order and both parties of the contract
        assertTrue(text, text.contains("zs_wx") && text.contains("zhangsan@example.com") && text.contains("修改信息"));
        assertTrue(text, text.contains("甲方签约信息") && text.contains("乙方签约信息") && text.contains("专利代理中心"));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/orderapi/orderDetail"));
    }

    static boolean isDialogShowing() {
        // Returns false both when there is no dialog and when it was dismissed. Unlike
        // latestDialog, it does not assert.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** The content of the dialog (CustomPopupWindow) shown last. */
    static View latestDialog() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // Returning the decor view lets lookups by id and textOf cover the whole dialog.
        return dialog.getWindow().getDecorView();
    }

    /** Opens the contact popup of the order detail; returns its content. */
    private static View openContactPopup(OrderDetailActivity detail) throws Exception {
        View screen = detail.getWindow().getDecorView();
        // The contact must be loaded before the modify link is tapped.
        assertTrue(waitFor(() -> textOf(screen).contains("zs_wx")));
        detail.findViewById(R.id.text_order_contractModify).performClick();
        return latestDialog();
    }

    @Test
    public void theContactIsChangedAndShownAfterTheReload() throws Exception {
        OrderDetailActivity detail = openOrderInProgress();
        View popup = openContactPopup(detail);
        ((EditText) popup.findViewById(R.id.edit_updateInfo_name)).setText("张三丰");
        ((EditText) popup.findViewById(R.id.edit_updateInfo_wechat)).setText("zsf_wx");
        popup.findViewById(R.id.text_updateInfo_submit).performClick();
        View screen = detail.getWindow().getDecorView();
        // After the popup submits, the detail reloads and both new values appear on the screen.
        assertTrue(waitFor(() -> textOf(screen).contains("zsf_wx") && textOf(screen).contains("张三丰")));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/orderapi/updataContract"));
    }

    @Test
    public void aContactWithoutWeChatIsRefusedBeforeAnyRequest() throws Exception {
        OrderDetailActivity detail = openOrderInProgress();
        View popup = openContactPopup(detail);
        // Counted before the submit, so any request it sent would show as a difference.
        int sent = java.util.Collections.frequency(backend.getRequests(), "POST /openapi/V1/orderapi/updataContract");
        ((EditText) popup.findViewById(R.id.edit_updateInfo_wechat)).setText("");
        popup.findViewById(R.id.text_updateInfo_submit).performClick();
        // The result is ignored. The call only gives the click's handling a turn before the toast
        // is read.
        waitFor(() -> true);
        assertEquals("请输入联系人微信", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, java.util.Collections.frequency(backend.getRequests(), "POST /openapi/V1/orderapi/updataContract"));
    }

    @Test
    public void aNewEmailNeedsTheCodeSentToIt() throws Exception {
        OrderDetailActivity detail = openOrderInProgress();
        View popup = openContactPopup(detail);
        // Switches the popup to changing the email before the new address is entered.
        popup.findViewById(R.id.text_updateInfo_modifyEmail).performClick();
        ((EditText) popup.findViewById(R.id.edit_updateInfo_email)).setText("zs@newmail.example");
        popup.findViewById(R.id.text_updateInfo_getEmailCode).performClick();
        // the code is sent once the app has its answer (a late answer's toast would cover the next one)
        assertTrue(waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())
                && ((android.widget.TextView) popup.findViewById(R.id.text_updateInfo_getEmailCode)).getText().toString().endsWith("s")));
        // a wrong code: refused, the contact stays
        ((EditText) popup.findViewById(R.id.edit_updateInfo_emailCode)).setText("111111");
        popup.findViewById(R.id.text_updateInfo_submit).performClick();
        assertTrue(waitFor(() -> "邮箱验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        // the code sent
        ((EditText) popup.findViewById(R.id.edit_updateInfo_emailCode)).setText("802468");
        // The result is ignored. The call gives queued work a turn before the second submit.
        waitFor(() -> true);
        popup.findViewById(R.id.text_updateInfo_submit).performClick();
        View screen = detail.getWindow().getDecorView();
        // Success shows as the new address on the reloaded detail.
        assertTrue(waitFor(() -> textOf(screen).contains("zs@newmail.example")));
    }

    @Test
    public void confirmingTheServiceFinishesIt() throws Exception {
        OrderDetailActivity detail = openOrderInProgress();
        View screen = detail.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("待完成")));
        detail.findViewById(R.id.tv_sure_service).performClick();
        // Three conditions together show the detail was reloaded after the tap: the applyCheck
        // request, the new status and the absence of the pending one.
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/orderapi/applyCheck")
                && textOf(screen).contains("已完成") && !textOf(screen).contains("待完成")));
    }

    /** Taps a view and starts the screen it asks for. */
    static <T extends android.app.Activity> T follow(View tapped, Class<T> expected) throws Exception {
        // Follows the same pattern as the router helpers. The start is read from the application's
        // shadow and removed from the queue, its class is checked, and it is built from that
        // intent so its extras reach the new page.
        tapped.performClick();
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void theContractOfADoneOrderShowsItsTextAndType() throws Exception {
        // Row 2 is a finished order whose contract is shown as text.
        OrderDetailActivity detail = openOrder(2, "6003");
        View screen = detail.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("创意设计工作室") && textOf(screen).contains("查看合同")));
        AgreementActivity contract = follow(detail.findViewById(R.id.tv_look_body), AgreementActivity.class);
        View page = contract.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(page).contains("标志设计委托合同")));
        android.webkit.WebView web = contract.findViewById(R.id.orderlist_webview);
        // The contract body goes into the WebView through loadDataWithBaseURL and is read back
        // from the shadow. The HTML doubles as the assertion message.
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("乙方：创意设计工作室"));
        // a contract shown as text has no paper copy to apply for
        assertTrue(!textOf(page).contains("申领纸质合同"));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/orderapi/contractDetails"));
    }

    @Test
    public void aPaperCopyOfTheSignedContractIsAppliedForOnce() throws Exception {
        OrderDetailActivity detail = openOrderInProgress();
        View screen = detail.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("服务号：SV7002") && textOf(screen).contains("查看合同")));
        AgreementActivity contract = follow(detail.findViewById(R.id.tv_look_body), AgreementActivity.class);
        android.widget.TextView apply = contract.findViewById(R.id.text_contract_apply);
        // Waits for the apply button to be both visible and carrying its apply label.
        assertTrue(waitFor(() -> apply.isShown() && "申领纸质合同".equals(apply.getText().toString())));
        apply.performClick();
        // the subject of the order and the user's address
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && textOf(latestDialog()).contains("北京市海淀区中关村街道中关村大街1号")));
        View dialog = latestDialog();
        assertTrue(textOf(dialog).contains("个人姓名：") && textOf(dialog).contains("zhangsan@example.com"));
        dialog.findViewById(R.id.text_contract_submit).performClick();
        assertTrue(waitFor(() -> "已申领纸质合同".equals(apply.getText().toString())));
        // After the submit the label changes and the button is disabled, so the request can't be
        // sent twice.
        assertTrue(!apply.isEnabled());
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // the contract opened again: applied for already
        AgreementActivity again = follow(detail.findViewById(R.id.tv_look_body), AgreementActivity.class);
        android.widget.TextView applied = again.findViewById(R.id.text_contract_apply);
        // The reopened page shows the applied state from freshly loaded data, not from the first
        // page's state.
        assertTrue(waitFor(() -> "已申领纸质合同".equals(applied.getText().toString()) && !applied.isEnabled()));
    }

    @Test
    public void theServiceProgressListsTheOrdersLog() throws Exception {
        OrderDetailActivity detail = openOrderInProgress();
        View screen = detail.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("服务号：SV7002")));
        ServiceScheduleActivity progress = follow(detail.findViewById(R.id.tv_look_service), ServiceScheduleActivity.class);
        View page = progress.getWindow().getDecorView();
        boolean shown = waitFor(() -> textOf(page).contains("代理人已提交专利申请") && textOf(page).contains("订单已支付"));
        // The wait's result is kept so that the page text can be the failure message.
        assertTrue(textOf(page), shown);
        // The expected time comes from the app's own formatter, so the check does not depend on
        // the format or time zone in use.
        assertTrue(textOf(page).contains(member.utils.CommonUtil.formatDateTime(1764775800000L)));
    }
}
