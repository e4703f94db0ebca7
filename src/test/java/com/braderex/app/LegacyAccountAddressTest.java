/*
 * Drives the legacy address editor and the address list against the backend replacement, logging
 * in a seeded user in each test and clearing the login after it. The editor tests open
 * EditAddressActivity in add or edit mode through its intent extras; the add test first seeds a
 * small province-city-district table into AreaDao. They then check either what SettingsRoutes
 * stores for the user or the toast shown when the save is refused. The list tests open
 * ReceiveAddressActivity directly or through the settings screen and read its rows.
 */
package com.braderex.app;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braderex.app.membercentre.act.NewSettingsActivity;
import com.braderex.app.mine.act.EditAddressActivity;
import com.braderex.app.mine.act.ReceiveAddressActivity;
import com.braderex.app.mine.bean.AddressBean;
import com.braderex.app.orm.dao.AreaDao;
import com.braderex.app.orm.model.AreaBean;
import com.braderex.app.utils.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.SettingsRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Legacy shipping address editor (mine/act/EditAddressActivity) with the area picker. */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountAddressTest extends AppTestSupport {

    @After
    public void logOut() {
        // Clearing the stored login after each test keeps the next test from starting out logged
        // in as this user.
        UserInfo.getUserInfo(LegacyAccountNoticeTest.app()).clear();
    }

    private static AreaBean area(String id, String name, String code, String parent) {
        AreaBean a = new AreaBean();
        a.setAreaId(id);
        a.setAreaName(name);
        a.setAreaCode(code);
        a.setAreaParentId(parent);
        return a;
    }

    /** The area table as the app's AddressService stores it from getAreaList. */
    private static void storeAreas() {
        ArrayList<AreaBean> list = new ArrayList<>();
        // The rows form a three-level tree through their parent ids: two provinces with an empty
        // parent, three cities under them and three districts under the cities.
        list.add(area("110000", "北京", "province", ""));
        list.add(area("440000", "广东省", "province", ""));
        list.add(area("110100", "北京市", "city", "110000"));
        list.add(area("440100", "广州市", "city", "440000"));
        list.add(area("440300", "深圳市", "city", "440000"));
        list.add(area("110105", "朝阳区", "district", "110100"));
        list.add(area("440106", "天河区", "district", "440100"));
        list.add(area("440305", "南山区", "district", "440300"));
        AreaDao dao = new AreaDao(LegacyAccountNoticeTest.app());
        // The table is emptied first, so running again does not store the rows twice.
        dao.deleteAll();
        dao.addList(list);
    }

    private static EditAddressActivity open(int mode, AddressBean.DataBean bean) {
        // The mode goes in the RECEIVE_ADDRESS extra; the tests attach an address only in edit
        // mode.
        Intent intent = new Intent(LegacyAccountNoticeTest.app(), EditAddressActivity.class)
                .putExtra(EditAddressActivity.RECEIVE_ADDRESS, mode);
        if (bean != null) {
            intent.putExtra(EditAddressActivity.ADDRESS_BEAN, bean);
        }
        return Robolectric.buildActivity(EditAddressActivity.class, intent).setup().get();
    }

    private static Button buttonOf(View view, String text) {
        // A depth-first search in child order that returns the first button whose whole text
        // equals the given text, or null when the tree has none.
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = buttonOf(((ViewGroup) view).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    @Test
    public void aNewAddressWithAPickedAreaIsSaved() throws Exception {
        // user 1011 is this part's own: the addresses of the other seeded users are counted by other tests
        LoginTest.logIn("1011");
        storeAreas();
        EditAddressActivity screen = open(EditAddressActivity.ADD_ADDRESS, null);
        TextView area = screen.findViewById(R.id.tv_edit_receive_userarea);
        // Before any pick, the area row shows its placeholder text.
        assertEquals("请选择", area.getText().toString());

        area.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming straight away takes the picker's starting selection, which with the seeded
        // table is the province, city and district asserted below.
        Button confirm = buttonOf(picker.getWindow().getDecorView(), "确定");
        assertNotNull(confirm);
        confirm.performClick();
        assertEquals("广东省深圳市南山区", area.getText().toString());

        // the clicks of the screen are debounced until the main looper runs again
        waitFor(() -> true);
        ((EditText) screen.findViewById(R.id.et_edit_receive_username)).setText("李四");
        ((EditText) screen.findViewById(R.id.et_edit_receive_usermoblie)).setText("13912345678");
        ((EditText) screen.findViewById(R.id.et_edit_receive_useraddress)).setText("科技园1号");
        // The screen finishing is the sign that the save went through; the stored record is
        // checked afterwards.
        screen.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(screen::isFinishing));

        JsonObject saved = null;
        // Looks through every address the backend stores for the user; if several carry the name,
        // the last one is kept.
        for (JsonElement e : SettingsRoutes.addressesOf(backend, "1011")) {
            if ("李四".equals(e.getAsJsonObject().get("name").getAsString())) {
                saved = e.getAsJsonObject();
            }
        }
        assertNotNull(saved);
        // provinceid and cityid are the seeded ids of the picked province and city, while street
        // holds the district's name rather than its id.
        assertEquals("440000", saved.get("provinceid").getAsString());
        assertEquals("440300", saved.get("cityid").getAsString());
        assertEquals("南山区", saved.get("street").getAsString());
        assertEquals("科技园1号", saved.get("detailedAddress").getAsString());
    }

    @Test
    public void aNameWithAMarkIsRefusedOnTheScreen() throws Exception {
        LoginTest.logIn("1001");
        // An existing address in the shape the list uses, passed in so the editor opens in edit
        // mode with its fields filled.
        AddressBean.DataBean bean = new Gson().fromJson("{\"id\":1,\"name\":\"王五\",\"phone\":\"13800000003\","
                + "\"province\":\"北京\",\"provinceid\":\"110000\",\"city\":\"北京市\",\"cityid\":\"110100\","
                + "\"street\":\"朝阳区\",\"streetid\":\"110105\",\"detailedAddress\":\"建国路1号\",\"isdefault\":1}",
                AddressBean.DataBean.class);
        EditAddressActivity screen = open(EditAddressActivity.EDIT_ADDRESS, bean);
        assertEquals("北京北京市朝阳区", ((TextView) screen.findViewById(R.id.tv_edit_receive_userarea)).getText().toString());
        EditText name = screen.findViewById(R.id.et_edit_receive_username);
        assertEquals("王五", name.getText().toString());

        // The request count is taken before the tap, so the check below shows that the refused
        // save sent nothing.
        int before = backend.getRequests().size();
        name.setText("王五#");
        screen.findViewById(R.id.tv_confirm).performClick();
        assertEquals("姓名不能输入特殊字符", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(before, backend.getRequests().size());
    }

    @Test
    public void changingAnAddressThatIsGoneShowsTheServersMessage() throws Exception {
        LoginTest.logIn("1003");
        // An id the backend holds no address for, so the save gets the server's message as a toast
        // and the screen stays open.
        AddressBean.DataBean bean = new Gson().fromJson("{\"id\":987654,\"name\":\"王五\",\"phone\":\"13800000003\","
                + "\"province\":\"北京\",\"provinceid\":\"110000\",\"city\":\"北京市\",\"cityid\":\"110100\","
                + "\"street\":\"朝阳区\",\"streetid\":\"110105\",\"detailedAddress\":\"建国路1号\",\"isdefault\":1}",
                AddressBean.DataBean.class);
        EditAddressActivity screen = open(EditAddressActivity.EDIT_ADDRESS, bean);
        screen.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> "地址不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theAddressListShowsTheAddressesAndDeletesOne() throws Exception {
        LoginTest.logIn("1001");
        ReceiveAddressActivity screen = Robolectric.buildActivity(ReceiveAddressActivity.class).setup().get();
        ListView rows = screen.findViewById(R.id.lv_receive_address);
        // Waiting for a known row makes sure the list has loaded before the row order is relied
        // on.
        assertTrue(waitFor(() -> textOf(rows).contains("世纪大道100号")));
        // Each row shows the whole address as one string of province, city, district and detail.
        assertTrue(textOf(rows).contains("北京市北京市朝阳区建国路88号"));

        // the default address comes first: the second row is the Shanghai one
        rows.getChildAt(1).findViewById(R.id.bt_address_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该地址吗？", ((TextView) confirm.findViewById(R.id.tv_dialog_confirm_tips_info)).getText().toString());
        // The right-hand button of the confirmation dialog is the one that deletes.
        confirm.findViewById(R.id.tv_dialog_confirm_tips_right).performClick();

        assertTrue(waitFor(() -> !textOf(rows).contains("世纪大道100号")));
        assertTrue(textOf(rows).contains("建国路88号"));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/memberapi/deleteShippingAddress"));
        // The backend's store is read back, so the delete is confirmed where it is kept, not only
        // on the list.
        JsonArray left = SettingsRoutes.addressesOf(backend, "1001");
        assertEquals(1, left.size());
        assertEquals("建国路88号", left.get(0).getAsJsonObject().get("detailedAddress").getAsString());
    }

    @Test
    public void theStoredDefaultIsLabelledTheDefault() throws Exception {
        // 1001's first address (建国路88号) is stored as the default (the other one may be deleted by another test)
        LoginTest.logIn("1001");
        NewSettingsActivity settings = Robolectric.buildActivity(NewSettingsActivity.class).setup().get();
        ListView items = settings.findViewById(R.id.lv_account_settings);
        // Using a view from the adapter runs the list's item listener for position 3 without that
        // row being on screen; position 3 is the entry that opens the address list.
        items.performItemClick(items.getAdapter().getView(3, null, items), 3, 3);
        Intent next = SettingsTest.nextStarted(settings);
        assertEquals(ReceiveAddressActivity.class.getName(), next.getComponent().getClassName());
        ReceiveAddressActivity screen = Robolectric.buildActivity(ReceiveAddressActivity.class, next).setup().get();
        ListView rows = screen.findViewById(R.id.lv_receive_address);
        assertTrue(waitFor(() -> textOf(rows).contains("建国路88号")));
        // Every shown row is checked: the default row's checkbox reads the default label, and
        // every other row reads the set-as-default label.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            assertEquals(textOf(row).contains("建国路88号") ? "默认地址" : "设为默认",
                    ((CheckBox) row.findViewById(R.id.cb_default)).getText().toString());
        }
    }

    @Test
    public void aUserWithoutAddressesSeesTheNoAddressLabel() throws Exception {
        LoginTest.logIn("1003");
        ReceiveAddressActivity screen = Robolectric.buildActivity(ReceiveAddressActivity.class).setup().get();
        View none = screen.findViewById(R.id.tv_no_address);
        // the list answers 249 for a user with no address: the screen swaps the list for the label
        assertTrue(waitFor(() -> none.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_sv).getVisibility());
    }
}
