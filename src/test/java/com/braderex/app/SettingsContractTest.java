/*
 * Drives the contract-subject, contract-list, invoice-list and quick-pay screens under Robolectric
 * against the test backend. It checks both what the screens show and what SettingsRoutes reads
 * back from the backend's store. Each test logs a member in by id and builds the first activity,
 * then builds each following activity from the intent the previous one started. Because every
 * activity is built separately, a form's result reaches its caller only when a test passes it on
 * with receiveResult. Rows of a RecyclerView are read by calling its adapter directly through rows
 * and rowView, not from laid-out children.
 */
package com.braderex.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.common.basic.util.SharedPreUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.SettingsRoutes;
import set.seting.mvp.ui.activity.ContractManageActivity;
import set.seting.mvp.ui.activity.NewContractBodyActivity;
import set.seting.mvp.ui.activity.NewEditContractBodyActivity;
import set.seting.mvp.ui.activity.ReceiptManageActivity;
import set.perfectcontract.mvp.ui.activity.QuickPaySuccessActivity;
import set.seting.mvp.ui.activity.SetActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contract subjects ("我的协议" in the settings menu), the contract list and the invoice list. */
@RunWith(RobolectricTestRunner.class)
public class SettingsContractTest extends AppTestSupport {

    @Before
    public void pointARouter() throws Exception {
        SettingsTest.pointARouterAtTheApp();
    }

    /**
     * Clears the session after each test, so the member one test logs in as (1001, 1005 or 1009
     * here) is not still logged in when the next test starts.
     */
    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    /**
     * The cast is unchecked, so id must name an EditText in a's layout or a ClassCastException is
     * thrown; setText also fires any text watchers the screen registered, as typing would.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Goes through the settings menu rather than building the subject screen directly, so the menu
     * row's target is checked too. The class-name assert fails fast if the row starts anything
     * else, and the started intent is reused so the new activity gets whatever extras the menu
     * set.
     */
    private static NewContractBodyActivity openSubjects() throws Exception {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.set_hetong).performClick();
        Intent next = SettingsTest.nextStarted(set);
        assertEquals(NewContractBodyActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(NewContractBodyActivity.class, next).setup().get();
    }

    /** The text of each row of the list, made by its adapter. */
    private static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is made for each position with that position's view type, so rows of
            // mixed types bind correctly and the list never has to be laid out. Each row's text is
            // followed by a "--" line, so two rows A and B give "A--\nB--\n", and contains checks
            // can match text from any row.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            out.append(textOf(holder.itemView)).append("--\n");
        }
        return out.toString();
    }

    /**
     * Builds and binds a detached holder for a single position, like rows does. Clicks on its
     * child views reach whatever listeners onBindViewHolder attached, which is how the tests press
     * delete, set-default and select. Each call returns a new view object.
     */
    private static View rowView(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void aPersonalSubjectIsAddedFromTheEmptyList() throws Exception {
        // Member 1005 starts with no subjects, so the empty-state view must be visible and the
        // adapter must hold zero rows.
        LoginTest.logIn("1005");
        NewContractBodyActivity subjects = openSubjects();
        RecyclerView list = subjects.findViewById(R.id.rlv);
        assertTrue(waitFor(() -> subjects.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE));
        assertEquals(0, list.getAdapter().getItemCount());

        LoginTest.click(subjects, R.id.tv_add_contract_body);
        // The add button starts the form for a result, so the form's result can later be handed
        // back to the list screen with this same intent.
        ShadowActivity.IntentForResult add = shadowOf(subjects).getNextStartedActivityForResult();
        assertEquals(NewEditContractBodyActivity.class.getName(), add.intent.getComponent().getClassName());
        assertEquals(100, add.requestCode);
        NewEditContractBodyActivity form = Robolectric.buildActivity(NewEditContractBodyActivity.class, add.intent).setup().get();
        // an enterprise by default; the type popup switches to a person
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_company_type).getVisibility());
        LoginTest.click(form, R.id.tv_contract_body_type);
        // The type picker is a dialog. Picking person must close it and switch the form from the
        // enterprise section to the person section.
        Dialog typePopup = ShadowDialog.getLatestDialog();
        typePopup.findViewById(R.id.tv_type_person).performClick();
        assertFalse(typePopup.isShowing());
        assertEquals("个人", ((TextView) form.findViewById(R.id.tv_contract_body_type)).getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_person_type).getVisibility());
        // the contact details the backend knows are filled in: the user's phone
        assertTrue(waitFor(() -> "13800000005".equals(
                ((EditText) form.findViewById(R.id.et_contract_body_phone_person)).getText().toString())));

        type(form, R.id.et_contract_body_person_name, "赵六");
        // This ID number differs from the one accepted below only in its last digit, the check
        // digit, so saving is refused with the check-digit toast.
        type(form, R.id.et_edit_contract_body_person_id, "110105199003071230");
        LoginTest.click(form, R.id.tv_save_contract_body);
        assertEquals("身份证号码校验码错误", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_edit_contract_body_person_id, "110105199003071239");
        type(form, R.id.et_contract_body_linkman_person, "赵六");
        type(form, R.id.et_contract_body_wechatno_person, "zhaoliu_wx");
        type(form, R.id.et_contract_body_address_person, "深圳市南山区科技园1号");
        // By now every other field is valid. An address with no domain suffix is left only for the
        // email check to refuse.
        type(form, R.id.et_contract_body_email_person, "zhaoliu@example");
        LoginTest.click(form, R.id.tv_save_contract_body);
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_contract_body_email_person, "zhaoliu@example.com");
        LoginTest.click(form, R.id.tv_save_contract_body);
        // Finishing marks a successful save. The backend store is then read directly: the first
        // subject saved for a member with none comes back with isDefault 1.
        assertTrue(waitFor(form::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonArray stored = SettingsRoutes.subjectsOf(backend, "1005");
        assertEquals(1, stored.size());
        JsonObject subject = stored.get(0).getAsJsonObject();
        assertEquals("PERSONAL", subject.get("subjectType").getAsString());
        assertEquals("赵六", subject.get("subjectName").getAsString());
        assertEquals("110105199003071239", subject.get("identityNo").getAsString());
        assertEquals(1, subject.get("isDefault").getAsInt());

        // the list reloads when the form returns RESULT_OK
        shadowOf(subjects).receiveResult(add.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // An adapter count going from 0 to 1 shows that the list reloaded, and the ID number shows
        // that the new row is the saved subject.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1));
        assertTrue(rows(list).contains("110105199003071239"));
    }

    @Test
    public void theAreaPickedForASubjectIsSaved() throws Exception {
        // get(0) below takes the first subject stored for this member as the one this form saves.
        LoginTest.logIn("1009");
        // The area fixture from SettingsAddressTest is stored under the myaddress key before the
        // form opens, so the picker has those areas to offer.
        SharedPreUtils.putParam("myaddress", SettingsAddressTest.AREAS);
        NewContractBodyActivity subjects = openSubjects();
        LoginTest.click(subjects, R.id.tv_add_contract_body);
        ShadowActivity.IntentForResult add = shadowOf(subjects).getNextStartedActivityForResult();
        NewEditContractBodyActivity form = Robolectric.buildActivity(NewEditContractBodyActivity.class, add.intent).setup().get();
        LoginTest.click(form, R.id.tv_contract_body_type);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_type_person).performClick();
        // Lets pending work from the type switch finish before typing, such as the backend-filled
        // contact phone seen in the previous test; a late fill could otherwise overwrite the phone
        // typed below.
        finishWork();
        type(form, R.id.et_contract_body_person_name, "钱九");
        type(form, R.id.et_edit_contract_body_person_id, "110105199003071239");
        type(form, R.id.et_contract_body_linkman_person, "钱九");
        type(form, R.id.et_contract_body_phone_person, "13800000009");
        type(form, R.id.et_contract_body_wechatno_person, "qianjiu_wx");
        type(form, R.id.et_contract_body_address_person, "建国路9号");
        type(form, R.id.et_contract_body_email_person, "qianjiu@example.com");
        // the area picker, on its first province, city and district
        LoginTest.click(form, R.id.tv_contract_address_person);
        ArrayList<View> ok = new ArrayList<>();
        // The picker's confirm button is found by its visible label anywhere in the dialog's view
        // tree, and the first match is clicked. Nothing has been scrolled, so the first province,
        // city and district are taken.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        // The label joins province, city and district with no separator, so the first fixture
        // entries give exactly this text.
        assertEquals("北京市北京市朝阳区", ((TextView) form.findViewById(R.id.tv_contract_address_person)).getText().toString());
        LoginTest.click(form, R.id.tv_save_contract_body);
        assertTrue(waitFor(form::isFinishing));
        JsonObject subject = SettingsRoutes.subjectsOf(backend, "1009").get(0).getAsJsonObject();
        // The store keeps the province as a code but the city and district as names, so the pick
        // is checked in both forms.
        assertEquals("110000", subject.get("provinceId").getAsString());
        assertEquals("北京市", subject.get("cityName").getAsString());
        assertEquals("朝阳区", subject.get("areaName").getAsString());
    }

    @Test
    public void theDefaultMovesAndTheDefaultCannotBeDeleted() throws Exception {
        // Member 1001 starts with two subjects: the enterprise one first and default, and the
        // personal one second.
        LoginTest.logIn("1001");
        NewContractBodyActivity subjects = openSubjects();
        RecyclerView list = subjects.findViewById(R.id.rlv);
        // The adapter can be null until the first load sets it, so the null check has to sit
        // inside the wait.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        assertTrue(textOf(rowView(list, 0)).contains("北京示例科技有限公司"));

        // deleting the default is refused by the backend
        rowView(list, 0).findViewById(R.id.tv_delete).performClick();
        // Delete opens a confirm dialog, and only its tv_confirm sends the request. The backend's
        // refusal arrives as a toast, and the store still holds both subjects.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(textOf(confirm.getWindow().getDecorView()).contains("确认删除此合同主体？"));
        confirm.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> "默认主体不能删除，请先设置其他默认主体".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, SettingsRoutes.subjectsOf(backend, "1001").size());

        // the personal one becomes the default, and the list shows it first
        rowView(list, 1).findViewById(R.id.tv_set_default).performClick();
        confirm = ShadowDialog.getLatestDialog();
        assertTrue(textOf(confirm.getWindow().getDecorView()).contains("是否将该合同主体设置为默认"));
        confirm.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> "默认主体设置成功".equals(ShadowToast.getTextOfLatestToast())));
        // After the reload, the personal subject (found by its ID number) is at position 0, which
        // moves the enterprise subject to position 1 for the next delete.
        assertTrue(waitFor(() -> textOf(rowView(list, 0)).contains("110105199003071234")));

        // now the enterprise one can go
        rowView(list, 1).findViewById(R.id.tv_delete).performClick();
        // This confirm now succeeds because the enterprise subject is no longer the default.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        // The list and the store both drop to one subject.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1));
        assertEquals(1, SettingsRoutes.subjectsOf(backend, "1001").size());
    }

    @Test
    public void theContractAndInvoiceListsShowTheOrdersAndSearch() throws Exception {
        LoginTest.logIn("1001");
        // Built directly rather than from the menu, with no intent extras.
        ContractManageActivity contracts = Robolectric.buildActivity(ContractManageActivity.class).setup().get();
        RecyclerView contractList = contracts.findViewById(R.id.lv_contract_manage);
        // Member 1001 has two orders, and both the contract list and the invoice list load them.
        assertTrue(waitFor(() -> contractList.getAdapter() != null && contractList.getAdapter().getItemCount() == 2));
        assertTrue(rows(contractList).contains("SO202612150002"));
        // The search narrows the list to the single order whose number contains this text; the
        // other order's number does not contain it.
        type(contracts, R.id.et_search_content, "0001");
        LoginTest.click(contracts, R.id.tv_search_content);
        assertTrue(waitFor(() -> contractList.getAdapter().getItemCount() == 1));
        assertTrue(rows(contractList).contains("SO202612010001"));

        ReceiptManageActivity invoices = Robolectric.buildActivity(ReceiptManageActivity.class).setup().get();
        // The invoice screen reuses the contract list's RecyclerView id.
        RecyclerView invoiceList = invoices.findViewById(R.id.lv_contract_manage);
        assertTrue(waitFor(() -> invoiceList.getAdapter() != null && invoiceList.getAdapter().getItemCount() == 2));
        assertTrue(rows(invoiceList).contains("2980.00"));

        // a member without orders sees the empty state
        LoginTest.logIn("1003");
        // Logging in as 1003 replaces the session without clearing it first. A screen built after
        // that loads this member's invoice list, which is empty.
        ReceiptManageActivity none = Robolectric.buildActivity(ReceiptManageActivity.class).setup().get();
        assertTrue(waitFor(() -> none.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE));
    }

    @Test
    public void afterAQuickPayTheOrderIsBoundToAContractSubject() throws Exception {
        LoginTest.logIn("1001");
        // The pay-success screen takes the paid order's id in its orderId extra, and that is the
        // order the backend binds at the end.
        Intent intent = new Intent(SettingsTest.app(), QuickPaySuccessActivity.class).putExtra("orderId", "M202612170001");
        QuickPaySuccessActivity paid = Robolectric.buildActivity(QuickPaySuccessActivity.class, intent).setup().get();
        LoginTest.click(paid, R.id.text_quickPay_toContract);
        ShadowActivity.IntentForResult pick = shadowOf(paid).getNextStartedActivityForResult();
        assertEquals(NewContractBodyActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The type extra of 1 opens the subject screen in choosing mode, which shows the bottom
        // bar with its confirm button.
        assertEquals(1, pick.intent.getIntExtra("type", 0));

        // the subjects in choosing mode: confirm needs a choice
        NewContractBodyActivity subjects = Robolectric.buildActivity(NewContractBodyActivity.class, pick.intent).setup().get();
        RecyclerView list = subjects.findViewById(R.id.rlv);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        assertEquals(View.VISIBLE, subjects.findViewById(R.id.ll_select_bottom).getVisibility());
        // Confirming with nothing checked is refused by a toast, and the screen stays open.
        LoginTest.click(subjects, R.id.tv_confirm);
        assertEquals("请选择合同主体", ShadowToast.getTextOfLatestToast());
        // the first stored subject (the enterprise one, or the only one left)
        JsonObject chosen = SettingsRoutes.subjectsOf(backend, "1001").get(0).getAsJsonObject();
        // This id is what the screen must return. The row is found by matching the subject's name
        // against each row's text, and position stays 0 if no row matches.
        String chosenId = chosen.get("id").getAsString();
        int position = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (textOf(rowView(list, i)).contains(chosen.get("subjectName").getAsString())) {
                position = i;
                break;
            }
        }
        // Checking the box in a detached row view still reaches the adapter's listener. The
        // confirm that follows opening its dialog shows the choice was recorded.
        rowView(list, position).findViewById(R.id.cb_select).performClick();
        LoginTest.click(subjects, R.id.tv_confirm);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(textOf(confirm.getWindow().getDecorView()).contains("发票和合同将以选择的合同主体为准"));
        // The dialog has its own tv_confirm, separate from the screen's. Clicking it finishes the
        // screen with RESULT_OK and the subject id in the subjectId extra.
        confirm.findViewById(R.id.tv_confirm).performClick();
        assertTrue(subjects.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(subjects).getResultCode());
        assertEquals(chosenId, shadowOf(subjects).getResultIntent().getStringExtra("subjectId"));

        // the pay screen binds the order to it and goes on to the order list
        shadowOf(paid).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(subjects).getResultIntent());
        // Handing the result back makes the pay screen bind the order and finish, after which the
        // store maps the order to the chosen subject.
        assertTrue(waitFor(paid::isFinishing));
        assertEquals(chosenId, SettingsRoutes.orderSubjectOf(backend, "1001", "M202612170001"));
    }
}
