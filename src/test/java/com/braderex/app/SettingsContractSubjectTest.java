/*
 * Robolectric tests of the contract-subject list that `SubmitMainBodyActivity` opens for a result
 * with request code 200. The tests cover adding a company subject through the type choice and the
 * detail form, a local and a server refusal, switching the default, and deleting. Before each
 * test, a three-level area list is written to shared preferences so that the form's area picker
 * has one entry per level. Each test waits for the two subjects the backend holds for the user,
 * then drives the list. It checks both the rendered rows and the stored subjects from
 * `SettingsRoutes.subjectsOf`.
 */
package com.braderex.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mine.bean.OrderDetailBean;
import com.braderex.common.basic.util.SharedPreUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.SettingsRoutes;
import member.mine.mvp.ui.activity.SubmitMainBodyActivity;
import set.seting.mvp.ui.activity.ContractBodyListActivity;
import set.seting.mvp.ui.activity.ContractTypeActivity;
import set.seting.mvp.ui.activity.EditContractDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The contract subjects of the older list (ContractBodyListActivity), as the subject picker of
 * "submit the assignee subject" opens it: choose a type, fill the subject in, see it listed.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsContractSubjectTest extends AppTestSupport {

    /** The city list as CityListIntentService caches it (province, city, district). */
    private static final String AREAS = "["
            + "{\"areaId\":\"330000\",\"areaName\":\"浙江省\",\"areaCode\":\"province\",\"areaParentId\":\"0\"},"
            + "{\"areaId\":\"330100\",\"areaName\":\"杭州市\",\"areaCode\":\"city\",\"areaParentId\":\"330000\"},"
            + "{\"areaId\":\"330106\",\"areaName\":\"西湖区\",\"areaCode\":\"district\",\"areaParentId\":\"330100\"}]";

    @Before
    public void prepare() throws Exception {
        SettingsTest.pointARouterAtTheApp();
        SettingsTest.freshEventBus();
        // The area cache is written before any activity is built, so the form's picker can read it
        // when it opens.
        SharedPreUtils.putParam("myaddress", AREAS);
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The subject screen of an order item, and the subject list its subject row opens. */
    private static SubmitMainBodyActivity openSubmit() {
        OrderDetailBean.OrderDetailGoodsListBean goods = new OrderDetailBean.OrderDetailGoodsListBean();
        // The goods instance id is the only field set on the item passed to the subject screen.
        goods.setGoodsInstId("7901");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitMainBodyActivity.class);
        intent.putExtra("data", goods);
        return Robolectric.buildActivity(SubmitMainBodyActivity.class, intent).setup().get();
    }

    private static ContractBodyListActivity openList(SubmitMainBodyActivity submit, ShadowActivity.IntentForResult[] started) {
        submit.findViewById(R.id.ll_parent_add_body).performClick();
        started[0] = shadowOf(submit).getNextStartedActivityForResult();
        assertNotNull(started[0]);
        assertEquals(ContractBodyListActivity.class.getName(), started[0].intent.getComponent().getClassName());
        // Request code 200 is what the subject screen uses to open this list.
        assertEquals(200, started[0].requestCode);
        return Robolectric.buildActivity(ContractBodyListActivity.class, started[0].intent).setup().get();
    }

    /**
     * Each `getView` call with a null `convertView` inflates a fresh row from the adapter's
     * current data, so the text follows data changes, not the rows on screen. Rows are separated
     * by "--" lines.
     */
    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.append(textOf(adapter.getView(i, null, list))).append("--\n");
        }
        return out.toString();
    }

    private static int rowOf(ListView list, String text) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (textOf(adapter.getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** Picks the only province, city and district on the area picker of the form. */
    private static void pickArea(EditContractDetailActivity edit) {
        edit.findViewById(R.id.contract_address).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        List<View> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        ((NumberPicker) wheels.get(0)).setValue(0);
        ArrayList<View> submit = new ArrayList<>();
        // Finds views by their visible text; `get(0)` throws if the picker shows no such button.
        picker.getWindow().getDecorView().findViewsWithText(submit, "确定", View.FIND_VIEWS_WITH_TEXT);
        submit.get(0).performClick();
    }

    /**
     * Walks the tree depth-first with parents before children, so the collected views are in
     * layout order and index 0 is the first wheel.
     */
    private static void collect(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) {
            out.add(v);
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), type, out);
            }
        }
    }

    /**
     * Scans the user's stored subjects by `subjectName` and returns the first match, or null when
     * none has that name.
     */
    private static JsonObject stored(String userId, String name) {
        for (JsonElement e : SettingsRoutes.subjectsOf(backend, userId)) {
            if (e.getAsJsonObject().get("subjectName").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Opens the type choice from the list and the company form from it. */
    private static EditContractDetailActivity openCompanyForm(ContractBodyListActivity list) throws Exception {
        list.findViewById(R.id.contract_body_list_add).performClick();
        Intent next = SettingsTest.nextStarted(list);
        assertEquals(ContractTypeActivity.class.getName(), next.getComponent().getClassName());
        ContractTypeActivity choose = Robolectric.buildActivity(ContractTypeActivity.class, next).setup().get();
        // no type chosen yet: the code asks for one
        choose.findViewById(R.id.tv_head_infor).performClick();
        assertEquals(choose.getString(R.string.post_choose_type), ShadowToast.getTextOfLatestToast());
        choose.findViewById(R.id.add_company).performClick();
        choose.findViewById(R.id.tv_head_infor).performClick();
        next = SettingsTest.nextStarted(choose);
        assertEquals(EditContractDetailActivity.class.getName(), next.getComponent().getClassName());
        // Company subjects are passed as type 2; the default of 0 makes the assertion fail if the
        // extra is missing.
        assertEquals(2, next.getIntExtra("Contract_Type", 0));
        EditContractDetailActivity form = Robolectric.buildActivity(EditContractDetailActivity.class, next).setup().get();
        // The licence label on the form shows that the company layout was chosen.
        assertTrue(textOf(form.getWindow().getDecorView()).contains("营业执照号："));
        return form;
    }

    @Test
    public void aCompanySubjectIsAddedListedAndPicked() throws Exception {
        LoginTest.logIn("1001");
        SubmitMainBodyActivity submit = openSubmit();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        ContractBodyListActivity subjects = openList(submit, started);
        ListView list = subjects.findViewById(R.id.contract_body_listview);
        boolean loaded = waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The failure message includes the request log, the latest toast and the adapter, to show
        // why the list did not load.
        assertTrue(backend.getRequests() + " " + ShadowToast.getTextOfLatestToast() + " " + list.getAdapter(), loaded);

        EditContractDetailActivity form = openCompanyForm(subjects);
        type(form, R.id.contract_name_item, "澄川云帆咨询有限公司");
        type(form, R.id.contract_license_item, "91330106MA2H7C4Q5R");
        pickArea(form);
        // The three area names are joined with no separator.
        assertEquals("浙江省杭州市西湖区", ((android.widget.TextView) form.findViewById(R.id.contract_address)).getText().toString());
        type(form, R.id.contract_detail_address_item, "文二路77号");
        type(form, R.id.contract_person, "柳云帆");
        type(form, R.id.contract_person_phone, "13812347790");
        type(form, R.id.contract_email, "yunfan@chengchuan.example");
        form.findViewById(R.id.tv_head_infor).performClick();
        // The latest toast is the failure message, so a timeout shows what the form reported
        // instead of finishing.
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(form::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = stored("1001", "澄川云帆咨询有限公司");
        assertNotNull(saved);
        assertEquals("ENTERPRISE", saved.get("subjectType").getAsString());
        assertEquals("91330106MA2H7C4Q5R", saved.get("businessLicenseNo").getAsString());
        assertEquals("柳云帆", saved.get("contactPerson").getAsString());

        // the saved form tells the list, which loads again and shows the new subject
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 3));
        String text = rows(list);
        assertTrue(text, text.contains("澄川云帆咨询有限公司") && text.contains("91330106MA2H7C4Q5R")
                && text.contains("13812347790"));

        // picked in the list, it comes back to the subject screen
        int row = rowOf(list, "澄川云帆咨询有限公司");
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // Picking a row ends the list at once.
        assertTrue(subjects.isFinishing());
        // The list's result is handed back under the intent that started it, the way the system
        // delivers it.
        shadowOf(submit).receiveResult(started[0].intent, shadowOf(subjects).getResultCode(), shadowOf(subjects).getResultIntent());
        String page = textOf(submit.getWindow().getDecorView());
        assertTrue(page, page.contains("澄川云帆咨询有限公司") && page.contains("yunfan@chengchuan.example"));
    }

    @Test
    public void aWrongMobileStopsTheFormAndABadLicenceIsRefusedByTheServer() throws Exception {
        LoginTest.logIn("1001");
        SubmitMainBodyActivity submit = openSubmit();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        ContractBodyListActivity subjects = openList(submit, started);
        ListView list = subjects.findViewById(R.id.contract_body_listview);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));

        EditContractDetailActivity form = openCompanyForm(subjects);
        type(form, R.id.contract_name_item, "鹭汀远航贸易有限公司");
        // This short licence passes the form's local checks, so the later refusal comes from the
        // server.
        type(form, R.id.contract_license_item, "LT2024");
        pickArea(form);
        type(form, R.id.contract_detail_address_item, "滨江路12号");
        type(form, R.id.contract_person, "鹭汀");
        type(form, R.id.contract_person_phone, "2380014");
        type(form, R.id.contract_email, "luting@yuanhang.example");
        int before = SettingsRoutes.subjectsOf(backend, "1001").size();
        form.findViewById(R.id.tv_head_infor).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        type(form, R.id.contract_person_phone, "13812347791");
        form.findViewById(R.id.tv_head_infor).performClick();
        assertTrue(waitFor(() -> "统一社会信用代码格式错误".equals(ShadowToast.getTextOfLatestToast())));
        // After the server refuses the subject, the form stays open and nothing is added to the
        // stored subjects.
        assertFalse(form.isFinishing());
        assertEquals(before, SettingsRoutes.subjectsOf(backend, "1001").size());
    }

    @Test
    public void anotherSubjectIsMadeTheDefaultInTheList() throws Exception {
        LoginTest.logIn("1001");
        SubmitMainBodyActivity submit = openSubmit();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        ContractBodyListActivity subjects = openList(submit, started);
        ListView list = subjects.findViewById(R.id.contract_body_listview);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        // the seeded default comes first; the personal subject is the second row
        int personal = rowOf(list, "110105199003071234");
        assertEquals(1, personal);
        android.widget.CheckBox box = list.getAdapter().getView(personal, null, list).findViewById(R.id.cb_default);
        assertEquals("设为默认", box.getText().toString());
        box.performClick();
        // Row views are rebuilt on every read, so this waits until the adapter's data reports the
        // new default.
        assertTrue(waitFor(() -> "默认主体".equals(((android.widget.CheckBox) list.getAdapter()
                .getView(personal, null, list).findViewById(R.id.cb_default)).getText().toString())));
        // The earlier default at row 0 goes back to the set-default label.
        assertEquals("设为默认", ((android.widget.CheckBox) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.cb_default)).getText().toString());
        for (JsonElement e : SettingsRoutes.subjectsOf(backend, "1001")) {
            JsonObject subject = e.getAsJsonObject();
            // The subject id is the assertion message; id 102 must have `isDefault` 1, and every
            // other stored subject must have 0.
            assertEquals(subject.get("id").getAsString(), subject.get("id").getAsString().equals("102") ? 1 : 0,
                    subject.get("isDefault").getAsInt());
        }
    }

    @Test
    public void aSubjectIsDeletedFromTheList() throws Exception {
        // User 1013 holds two subjects, one of them the company deleted here.
        LoginTest.logIn("1013");
        SubmitMainBodyActivity submit = openSubmit();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        ContractBodyListActivity subjects = openList(submit, started);
        ListView list = subjects.findViewById(R.id.contract_body_listview);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        int company = rowOf(list, "钱塘潮品牌策划有限公司");
        // The delete button is clicked on a freshly built row view for the company's row.
        list.getAdapter().getView(company, null, list).findViewById(R.id.contract_address_list_item_contract_delete).performClick();
        // Deletion only goes ahead after the confirm dialog's right button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm_tips_right).performClick();
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 1));
        assertEquals(-1, rowOf(list, "钱塘潮品牌策划有限公司"));
        // The backend keeps one subject, matching the single row left in the list.
        assertEquals(1, SettingsRoutes.subjectsOf(backend, "1013").size());
    }
}
