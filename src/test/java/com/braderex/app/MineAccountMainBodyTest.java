/*
 * Robolectric tests walk a logged-in user through the main body list screen and its editor. Each
 * test logs in with a user id, builds MainBodyInfoActivity and polls with waitFor until the
 * backend's rows appear, picking a row by any text it contains. A tap on a row's control records
 * an Intent on the application's shadow. The test replays that Intent into EditMainBodyActivity
 * and reaches the company or person page by looking up its fragment by class. Effects are checked
 * on screen, in toasts, and by opening a fresh list that has to load the stored state again.
 */
package com.braderex.app;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braderex.app.mine.act.EditMainBodyActivity;
import com.braderex.app.mine.act.MainBodyInfoActivity;
import com.braderex.app.mine.fragment.EditMainBodyComFragment;
import com.braderex.app.mine.fragment.EditMainBodyPerFragment;
import com.braderex.app.utils.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Legacy contract main bodies: the list (mine/act/MainBodyInfoActivity) and its editor (EditMainBodyActivity). */
@RunWith(RobolectricTestRunner.class)
public class MineAccountMainBodyTest extends AppTestSupport {

    @After
    public void logOut() throws Exception {
        // the screens' last answers are handled while the user is still stored
        finishWork();
        // Clearing the stored user keeps one test's login from reaching the next test, which logs
        // in with its own id.
        UserInfo.getUserInfo(LegacyAccountNoticeTest.app()).clear();
    }

    private static ListView rowsOf(MainBodyInfoActivity list) {
        return list.findViewById(R.id.lv_receive_address);
    }

    /**
     * Scans only the child views the ListView has laid out, not every adapter item, and returns
     * the first whose collected text contains the fragment. Null means no such row yet, so waitFor
     * conditions built on it keep polling until the backend's answer fills the list.
     */
    private static View rowWith(ListView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (textOf(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Returns the view of the first fragment of the given class held by the editor's fragment
     * manager. It is null while that page has not been added, which is why callers wait on it
     * before reading fields.
     */
    private static <F extends Fragment> View pageOf(EditMainBodyActivity edit, Class<F> type) {
        for (Fragment f : edit.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * The test edits the mobile number of user 1001's company main body, saves, and expects the
     * resumed list to show the new number in the same row.
     */
    @Test
    public void aCompanyMainBodyIsEditedFromTheListAndTheListShowsTheChange() throws Exception {
        LoginTest.logIn("1001");
        ActivityController<MainBodyInfoActivity> controller = Robolectric.buildActivity(MainBodyInfoActivity.class).setup();
        ListView rows = rowsOf(controller.get());
        assertTrue(waitFor(() -> rowWith(rows, "松涛知产代理有限公司") != null));
        View row = rowWith(rows, "松涛知产代理有限公司");
        assertTrue(textOf(row).contains("企业名称："));
        assertTrue(textOf(row).contains("杭州市西湖区文三路五一号"));

        // The edit control starts the editor through the application, so the Intent is taken from
        // the application's shadow rather than from the list's.
        row.findViewById(R.id.tv_receive_address_edit).performClick();
        Intent next = shadowOf(LegacyAccountNoticeTest.app()).getNextStartedActivity();
        assertEquals(EditMainBodyActivity.class.getName(), next.getComponent().getClassName());
        // Built from the recorded Intent, the editor gets the extras the row put there, which is
        // how the company page arrives filled with the row's name and area.
        EditMainBodyActivity edit = Robolectric.buildActivity(EditMainBodyActivity.class, next).setup().get();
        assertTrue(waitFor(() -> pageOf(edit, EditMainBodyComFragment.class) != null));
        View company = pageOf(edit, EditMainBodyComFragment.class);
        assertEquals("松涛知产代理有限公司", ((EditText) company.findViewById(R.id.et_edit_mbody_person_name)).getText().toString());
        assertEquals("浙江省杭州市西湖区", ((TextView) company.findViewById(R.id.tv_edit_mbody_per_areaselect)).getText().toString());

        ((EditText) company.findViewById(R.id.et_edit_mbody_person_mobile)).setText("13900005199");
        company.findViewById(R.id.tv_edit_mbody_per_save).performClick();
        // Saving goes to the backend, so the test waits until the editor finishes itself before
        // reading the success toast.
        assertTrue(waitFor(edit::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // back on the list, it is loaded again
        controller.pause().resume();
        // rows still refers to the same ListView; the resume reloads its contents, and the new
        // number only shows once that reload has been answered.
        assertTrue(waitFor(() -> rowWith(rows, "13900005199") != null));
        assertTrue(textOf(rowWith(rows, "13900005199")).contains("松涛知产代理有限公司"));
    }

    /**
     * User 1003 has two main bodies, and the person one starts below the top row. Tapping its
     * default marker should toast success, move it to the first row and leave only that row's
     * marker selected.
     */
    @Test
    public void anotherMainBodyBecomesTheDefaultAndMovesToTheTop() throws Exception {
        LoginTest.logIn("1003");
        MainBodyInfoActivity list = Robolectric.buildActivity(MainBodyInfoActivity.class).setup().get();
        ListView rows = rowsOf(list);
        assertTrue(waitFor(() -> rowWith(rows, "枫桥路五一零四号") != null));
        assertTrue(textOf(rows.getChildAt(0)).contains("竹溪商标事务所"));
        // a person shows the ID card address as its address
        assertTrue(textOf(rowWith(rows, "枫桥路五一零四号")).contains("身份证住址："));

        rowWith(rows, "枫桥路五一零四号").findViewById(R.id.iv_receive_address_isdefult).performClick();
        assertTrue(waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waitFor(() -> textOf(rows.getChildAt(0)).contains("枫桥路五一零四号")));
        assertTrue(rows.getChildAt(0).findViewById(R.id.iv_receive_address_isdefult).isSelected());
        assertFalse(rows.getChildAt(1).findViewById(R.id.iv_receive_address_isdefult).isSelected());

        // the backend keeps it: a list opened again starts with it too
        MainBodyInfoActivity again = Robolectric.buildActivity(MainBodyInfoActivity.class).setup().get();
        ListView rowsAgain = rowsOf(again);
        // The fresh list must hold exactly two rows with the new default first, so the change
        // neither duplicated nor lost a row.
        assertTrue(waitFor(() -> rowsAgain.getChildCount() == 2 && textOf(rowsAgain.getChildAt(0)).contains("枫桥路五一零四号")));
    }

    /**
     * User 1005 has two main bodies. Deleting one through the confirmation dialog must leave one
     * row, both on the open list and on a freshly loaded one.
     */
    @Test
    public void aConfirmedDeleteRemovesTheMainBody() throws Exception {
        LoginTest.logIn("1005");
        MainBodyInfoActivity list = Robolectric.buildActivity(MainBodyInfoActivity.class).setup().get();
        ListView rows = rowsOf(list);
        assertTrue(waitFor(() -> rowWith(rows, "荷塘街五一零六号") != null));

        rowWith(rows, "荷塘街五一零六号").findViewById(R.id.tv_receive_address_delete).performClick();
        // The delete control only opens a confirmation dialog; the row goes away after the
        // dialog's right-hand button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm_tips_right).performClick();
        assertTrue(waitFor(() -> rowWith(rows, "荷塘街五一零六号") == null && rows.getChildCount() == 1));
        // The backend logs each request as method and path, so this confirms that the list asked
        // the backend to delete.
        assertTrue(backend.getRequests().contains("POST /openapi/V1/memberapi/delSubject"));

        MainBodyInfoActivity again = Robolectric.buildActivity(MainBodyInfoActivity.class).setup().get();
        ListView rowsAgain = rowsOf(again);
        assertTrue(waitFor(() -> rowWith(rowsAgain, "梅岭大道五一零五号") != null));
        assertEquals(1, rowsAgain.getChildCount());
    }

    /** The editor in add mode, opened from the list's add button. */
    private static EditMainBodyActivity openAddFromTheList() throws Exception {
        MainBodyInfoActivity list = Robolectric.buildActivity(MainBodyInfoActivity.class).setup().get();
        list.findViewById(R.id.rl_receive_address_add).performClick();
        Intent next = shadowOf(LegacyAccountNoticeTest.app()).getNextStartedActivity();
        // The add button marks add mode with the MAINBODYINFO_TYPE extra; getIntExtra returns 0
        // when that extra is absent.
        assertEquals(EditMainBodyActivity.ADD_MAINBODEINFO, next.getIntExtra(EditMainBodyActivity.MAINBODYINFO_TYPE, 0));
        return Robolectric.buildActivity(EditMainBodyActivity.class, next).setup().get();
    }

    /**
     * No ID card photos are picked, so save must stop with the front-photo toast even though every
     * text field is filled, and the editor stays open.
     */
    @Test
    public void aNewPersonNeedsBothSidesOfTheIdCard() throws Exception {
        LoginTest.logIn("1001");
        EditMainBodyActivity edit = openAddFromTheList();
        edit.findViewById(R.id.rb_mbody_person_title).performClick();
        assertTrue(waitFor(() -> pageOf(edit, EditMainBodyPerFragment.class) != null));
        View person = pageOf(edit, EditMainBodyPerFragment.class);

        ((TextView) person.findViewById(R.id.tv_edit_mbody_per_areaselect)).setText("北京市北京市朝阳区");
        ((EditText) person.findViewById(R.id.et_edit_mbody_person_name)).setText("石榴");
        ((EditText) person.findViewById(R.id.et_edit_mbody_person_identitynum)).setText("11010519491231002X");
        ((EditText) person.findViewById(R.id.et_edit_mbody_person_identityaddress)).setText("北京市朝阳区石榴园五一九九号");
        ((EditText) person.findViewById(R.id.et_edit_mbody_person_contact)).setText("石榴");
        ((EditText) person.findViewById(R.id.et_edit_mbody_person_mobile)).setText("13900005198");
        person.findViewById(R.id.tv_edit_mbody_per_save).performClick();
        // The photo check answers within the click itself, so the toast is read without waiting.
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    /**
     * Add mode opens on the company page with no tab tapped. A name containing a digit is refused
     * with a toast, and the editor stays open.
     */
    @Test
    public void aNewCompanyNeedsANameOfLettersOnly() throws Exception {
        LoginTest.logIn("1001");
        EditMainBodyActivity edit = openAddFromTheList();
        assertTrue(waitFor(() -> pageOf(edit, EditMainBodyComFragment.class) != null));
        View company = pageOf(edit, EditMainBodyComFragment.class);
        assertEquals("请输入企业名称", ((EditText) company.findViewById(R.id.et_edit_mbody_person_name)).getHint().toString());

        ((TextView) company.findViewById(R.id.tv_edit_mbody_per_areaselect)).setText("北京市北京市海淀区");
        ((EditText) company.findViewById(R.id.et_edit_mbody_person_name)).setText("石榴7号工作室");
        ((EditText) company.findViewById(R.id.et_edit_mbody_person_contact)).setText("石榴");
        company.findViewById(R.id.tv_edit_mbody_per_save).performClick();
        assertEquals("企业名称输入不合法", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }
}
