/*
 * Tests the shipping-address screens reached from settings, with a logged-in member and a test
 * backend holding each member's addresses. Setup caches the city list under myaddress, and each
 * test logs in and is logged out afterwards. openAddresses walks from the settings menu to the
 * list. row and rows read list rows through the adapter, stored reads what the backend saved, and
 * collect and pickArea drive the area picker's wheels. Tests cover setting a default and deleting,
 * the add form's area picker and phone check, adding then editing one address, name checks and the
 * empty state.
 */
package com.braderex.app;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.common.basic.util.SharedPreUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.SettingsRoutes;
import set.seting.mvp.ui.activity.EditAddressActivity;
import set.seting.mvp.ui.activity.ReceiveAddressActivity;
import set.seting.mvp.ui.activity.SetActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Shipping addresses, from the settings menu: list, add, set default, delete. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAddressTest extends AppTestSupport {

    /** The city list as CityListIntentService caches it (province, city, district). */
    static final String AREAS = "["
            + "{\"areaId\":\"110000\",\"areaName\":\"北京市\",\"areaCode\":\"province\",\"areaParentId\":\"0\"},"
            + "{\"areaId\":\"440000\",\"areaName\":\"广东省\",\"areaCode\":\"province\",\"areaParentId\":\"0\"},"
            + "{\"areaId\":\"110100\",\"areaName\":\"北京市\",\"areaCode\":\"city\",\"areaParentId\":\"110000\"},"
            + "{\"areaId\":\"440300\",\"areaName\":\"深圳市\",\"areaCode\":\"city\",\"areaParentId\":\"440000\"},"
            + "{\"areaId\":\"110105\",\"areaName\":\"朝阳区\",\"areaCode\":\"district\",\"areaParentId\":\"110100\"},"
            + "{\"areaId\":\"440305\",\"areaName\":\"南山区\",\"areaCode\":\"district\",\"areaParentId\":\"440300\"}]";

    @Before
    public void cacheCities() throws Exception {
        SettingsTest.pointARouterAtTheApp();
        // The area picker reads the city list from this cache under myaddress, so it is stored
        // before any form opens.
        SharedPreUtils.putParam("myaddress", AREAS);
    }

    @After
    public void logOut() {
        // User info sits in a singleton, so it is cleared after each test to keep one test's login
        // out of the next.
        UserInfoManager.getInstance().clearUserInfo();
    }

    private static ReceiveAddressActivity openAddresses() throws Exception {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.set_address).performClick();
        // nextStarted gives the Intent that the menu tap started; the list screen is built from it
        // and so gets the same extras.
        Intent next = SettingsTest.nextStarted(set);
        assertEquals(ReceiveAddressActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ReceiveAddressActivity.class, next).setup().get();
    }

    /** The row of the list that shows the text, made by the list's adapter. */
    private static View row(ListView list, String text) {
        // Rows are made fresh with getView(i, null, list) rather than taken from on-screen
        // children, so they exist whether or not the list has laid them out; the first row whose
        // text contains the given text is returned.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (textOf(row).contains(text)) {
                return row;
            }
        }
        // With no match the test fails and shows every row's text, so the message tells what was
        // listed.
        throw new AssertionError("no row with " + text + " in\n" + rows(list));
    }

    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row's text is followed by a separator line, so rows stay apart in a failure
            // message and in containment checks over the whole list.
            out.append(textOf(list.getAdapter().getView(i, null, list))).append("--\n");
        }
        return out.toString();
    }

    private static JsonObject stored(String memberId, String detail) {
        // Scans the member's saved addresses in the backend for an exact detailedAddress; null
        // means none, which the delete and edit tests use to show an address is gone.
        for (com.google.gson.JsonElement e : SettingsRoutes.addressesOf(backend, memberId)) {
            if (e.getAsJsonObject().get("detailedAddress").getAsString().equals(detail)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void collect(View view, Class<?> type, List<View> out) {
        // Pre-order walk: a view is checked before its children, so matches come out in tree
        // order.
        if (type.isInstance(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    @Test
    public void setDefaultAndDeleteAnAddress() throws Exception {
        LoginTest.logIn("1001");
        ReceiveAddressActivity addresses = openAddresses();
        ListView list = addresses.findViewById(R.id.lv_receive_address);
        // Member 1001 starts with two addresses in the backend; the wait covers the list load.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 2));
        assertTrue(textOf(row(list, "建国路88号")).contains("默认地址"));
        assertTrue(textOf(row(list, "世纪大道100号")).contains("设为默认"));

        // set the second one as default: the list reloads with it first
        row(list, "世纪大道100号").findViewById(R.id.cb_default).performClick();
        // The backend must set isdefault to 1 on the new default and to 0 on the old one.
        assertTrue(waitFor(() -> stored("1001", "世纪大道100号").get("isdefault").getAsInt() == 1));
        assertEquals(0, stored("1001", "建国路88号").get("isdefault").getAsInt());
        // The reloaded list puts the default first, so row 0 is checked directly.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 2
                && textOf(list.getAdapter().getView(0, null, list)).contains("世纪大道100号")));
        assertTrue(textOf(row(list, "世纪大道100号")).contains("默认地址"));

        // delete the other one, after the confirmation
        row(list, "建国路88号").findViewById(R.id.bt_address_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(textOf(confirm.getWindow().getDecorView()).contains("确定删除该地址吗？"));
        // The dialog's right button confirms; the address must leave the backend before the list
        // shrinks to one row.
        confirm.findViewById(R.id.tv_dialog_confirm_tips_right).performClick();
        assertTrue(waitFor(() -> stored("1001", "建国路88号") == null));
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 1));
        assertEquals(1, SettingsRoutes.addressesOf(backend, "1001").size());
    }

    @Test
    public void theAddFormOffersTheAreaPickerAndChecksThePhone() throws Exception {
        // Member 1003 has no addresses, so finding none stored later shows the form didn't save.
        LoginTest.logIn("1003");
        ReceiveAddressActivity addresses = openAddresses();
        addresses.findViewById(R.id.rl_receive_address_add).performClick();
        Intent next = SettingsTest.nextStarted(addresses);
        assertEquals(EditAddressActivity.class.getName(), next.getComponent().getClassName());
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, next).setup().get();
        // A new form shows the placeholder until an area is picked.
        assertEquals("请选择", ((TextView) edit.findViewById(R.id.tv_edit_receive_userarea)).getText().toString());

        // the area picker, from the cached city list: province, its city, its district
        SettingsTest.allowTap();
        edit.findViewById(R.id.tv_edit_receive_userarea).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        List<View> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        ((NumberPicker) wheels.get(0)).setValue(1);
        ArrayList<View> submit = new ArrayList<>();
        // The submit button is found by its visible text inside the dialog.
        picker.getWindow().getDecorView().findViewsWithText(submit, "确定", View.FIND_VIEWS_WITH_TEXT);
        submit.get(0).performClick();
        assertEquals("广东省深圳市南山区",
                ((TextView) edit.findViewById(R.id.tv_edit_receive_userarea)).getText().toString());

        ((EditText) edit.findViewById(R.id.et_edit_receive_username)).setText("王五");
        ((EditText) edit.findViewById(R.id.et_edit_receive_usermoblie)).setText("12345");
        ((EditText) edit.findViewById(R.id.et_edit_receive_useraddress)).setText("人民路1号");
        edit.findViewById(R.id.tv_confirm).performClick();
        // A five-digit phone fails the check, and a toast says so.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        settle();
        // Once pending work has run, the form must still be open and the backend must hold no
        // address for the member.
        assertFalse(edit.isFinishing());
        assertEquals(0, SettingsRoutes.addressesOf(backend, "1003").size());
    }

    /** Picks province, city and district on the area picker of the form: the province at index. */
    private static void pickArea(EditAddressActivity edit, int province) throws Exception {
        SettingsTest.allowTap();
        edit.findViewById(R.id.tv_edit_receive_userarea).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        List<View> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        ((NumberPicker) wheels.get(0)).setValue(province);
        ArrayList<View> submit = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(submit, "确定", View.FIND_VIEWS_WITH_TEXT);
        submit.get(0).performClick();
    }

    @Test
    public void anAddressIsAddedAndThenEdited() throws Exception {
        LoginTest.logIn("1005");
        ReceiveAddressActivity addresses = openAddresses();
        addresses.findViewById(R.id.rl_receive_address_add).performClick();
        Intent next = SettingsTest.nextStarted(addresses);
        EditAddressActivity add = Robolectric.buildActivity(EditAddressActivity.class, next).setup().get();
        // Index 1 picks the second province in AREAS, with its only city and district.
        pickArea(add, 1);
        ((EditText) add.findViewById(R.id.et_edit_receive_username)).setText("赵六");
        ((EditText) add.findViewById(R.id.et_edit_receive_usermoblie)).setText("13800000005");
        ((EditText) add.findViewById(R.id.et_edit_receive_useraddress)).setText("科技园1号");
        add.findViewById(R.id.tv_confirm).performClick();
        // The latest toast serves as the assertion message, so a failed save shows why.
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(add::isFinishing));
        JsonObject added = stored("1005", "科技园1号");
        assertEquals("赵六", added.get("name").getAsString());
        assertEquals("13800000005", added.get("phone").getAsString());
        assertEquals("广东省", added.get("province").getAsString());
        // cityid and streetid hold the AREAS ids of the picked city and district: 440300 and
        // 440305.
        assertEquals("440300", added.get("cityid").getAsString());
        assertEquals("440305", added.get("streetid").getAsString());

        // the list reloads with the new address, which is then edited
        ListView list = addresses.findViewById(R.id.lv_receive_address);
        // The adapter is checked for null first, since the list may have none before it reloads.
        assertTrue(waitFor(() -> list.getAdapter() != null && rows(list).contains("科技园1号")));
        row(list, "科技园1号").findViewById(R.id.bt_address_update).performClick();
        next = SettingsTest.nextStarted(addresses);
        assertEquals(EditAddressActivity.class.getName(), next.getComponent().getClassName());
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, next).setup().get();
        assertEquals("赵六", ((EditText) edit.findViewById(R.id.et_edit_receive_username)).getText().toString());
        // In edit mode the form is filled from the chosen address, area text included.
        assertEquals("广东省深圳市南山区",
                ((TextView) edit.findViewById(R.id.tv_edit_receive_userarea)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_edit_receive_useraddress)).setText("科技园2号");
        edit.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(edit::isFinishing));
        assertEquals(null, stored("1005", "科技园1号"));
        // Editing keeps the address id: the old detail is gone and the new one has the same id, so
        // the record was updated rather than replaced.
        assertEquals(added.get("id").getAsInt(), stored("1005", "科技园2号").get("id").getAsInt());
        assertTrue(waitFor(() -> rows(list).contains("科技园2号") && !rows(list).contains("科技园1号")));
    }

    @Test
    public void anEmptyOrSpecialNameIsRejected() throws Exception {
        LoginTest.logIn("1003");
        Intent intent = new Intent(SettingsTest.app(), EditAddressActivity.class)
                .putExtra(EditAddressActivity.EXTRA_RECEIVE_ADDRESS, EditAddressActivity.MODE_ADD);
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, intent).setup().get();
        edit.findViewById(R.id.tv_confirm).performClick();
        // With every field empty, the name check is the one reported.
        assertEquals("收货人姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_edit_receive_username)).setText("王五#");
        edit.findViewById(R.id.tv_confirm).performClick();
        // A name holding # is refused as containing a special character.
        assertEquals("姓名不能输入特殊字符", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMemberWithoutAddressesSeesTheEmptyState() throws Exception {
        LoginTest.logIn("1003");
        ReceiveAddressActivity addresses = openAddresses();
        // With no addresses the empty view shows, and the refresh layout is hidden.
        assertTrue(waitFor(() -> addresses.findViewById(R.id.tv_no_address).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, addresses.findViewById(R.id.refresh_layout).getVisibility());
    }
}
