/*
 * Exercises the legacy member-centre profile and its editors. The profile screen loads the user's
 * data. A tap on a row starts an editor for a result, and the tests build that editor from the
 * started intent. An editor's result is either checked directly or fed back to the profile with
 * receiveResult. After a save, a freshly opened profile proves the backend kept the change.
 * Invalid input is refused by a toast on the editor itself. The push-settings screen is driven the
 * same way, with the stored configuration read straight from the backend route store.
 */
package com.braderex.app;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.app.membercentre.act.PersonDetailActivity;
import com.braderex.app.membercentre.act.PersonInformationActivity;
import com.braderex.app.membercentre.act.PushSettingActivity;
import com.braderex.app.membercentre.act.SetNickNameActivity;
import com.braderex.app.utils.UserInfo;

import backend.SettingsRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Legacy member-centre profile (membercentre/act/PersonInformationActivity and SetNickNameActivity). */
@RunWith(RobolectricTestRunner.class)
public class LegacyCentreTest extends AppTestSupport {

    @After
    public void logOut() {
        // Clearing the stored user makes the next test start logged out.
        UserInfo.getUserInfo(RuntimeEnvironment.getApplication()).clear();
    }

    private static PersonInformationActivity openProfile() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonInformationActivity.class);
        return Robolectric.buildActivity(PersonInformationActivity.class, intent).setup().get();
    }

    private static SetNickNameActivity openNickNameFrom(PersonInformationActivity profile) {
        // The tap starts the nickname editor for a result, tagged with request code NICE_NAME,
        // which the profile later uses to tell the results apart.
        profile.findViewById(R.id.set_name).performClick();
        ShadowActivity.IntentForResult next = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(SetNickNameActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(PersonInformationActivity.NICE_NAME, next.requestCode);
        // Building the editor from the started intent hands it whatever the profile put there; the
        // first test relies on this for the prefilled nickname.
        return Robolectric.buildActivity(SetNickNameActivity.class, next.intent).setup().get();
    }

    @Test
    public void aNewNicknameIsSavedAndShownOnTheProfile() throws Exception {
        LoginTest.logIn("1001");
        PersonInformationActivity profile = openProfile();
        TextView nickName = profile.findViewById(R.id.set_nicename_text);
        // The nickname comes from the backend, so the profile is read only once the label is
        // filled.
        assertTrue(waitFor(() -> !textOf(nickName).isEmpty()));
        String before = nickName.getText().toString();

        SetNickNameActivity edit = openNickNameFrom(profile);
        EditText field = edit.findViewById(R.id.set_nicename);
        assertEquals(before, field.getText().toString());
        field.setText("乐享知产2026");
        edit.findViewById(R.id.nice_sure).performClick();
        assertTrue(waitFor(edit::isFinishing));
        // This editor returns NICE_NAME as its result code, not RESULT_OK, and the new name under
        // niceName.
        assertEquals(PersonInformationActivity.NICE_NAME, shadowOf(edit).getResultCode());
        assertEquals("乐享知产2026", shadowOf(edit).getResultIntent().getStringExtra("niceName"));
        // The editor also writes the name into the stored user, which the test can read at once,
        // before the profile reloads.
        assertEquals("乐享知产2026", UserInfo.getUserInfo(edit).getNickName());

        // the profile loaded anew shows what the backend stored
        PersonInformationActivity again = openProfile();
        TextView shown = again.findViewById(R.id.set_nicename_text);
        assertTrue(waitFor(() -> "乐享知产2026".equals(shown.getText().toString())));
    }

    @Test
    public void aShortNicknameIsRefusedOnTheScreen() throws Exception {
        LoginTest.logIn("1003");
        PersonInformationActivity profile = openProfile();
        TextView nickName = profile.findViewById(R.id.set_nicename_text);
        assertTrue(waitFor(() -> !textOf(nickName).isEmpty()));

        SetNickNameActivity edit = openNickNameFrom(profile);
        ((EditText) edit.findViewById(R.id.set_nicename)).setText("知产");
        edit.findViewById(R.id.nice_sure).performClick();
        assertEquals("昵称不能小于4个字符", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void aPersonalStatementIsSavedAndShownWhenTheEditorReturns() throws Exception {
        LoginTest.logIn("1001");
        PersonInformationActivity profile = openProfile();
        TextView nickName = profile.findViewById(R.id.set_nicename_text);
        assertTrue(waitFor(() -> !textOf(nickName).isEmpty()));

        profile.findViewById(R.id.persion_information_click).performClick();
        ShadowActivity.IntentForResult next = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(PersonDetailActivity.class.getName(), next.intent.getComponent().getClassName());
        PersonDetailActivity edit = Robolectric.buildActivity(PersonDetailActivity.class, next.intent).setup().get();
        // The editor's title shows it opened in personal-statement mode, chosen by what the
        // profile put in its intent.
        assertEquals("个人简介", ((TextView) edit.findViewById(R.id.title)).getText().toString());

        ((EditText) edit.findViewById(R.id.set_address_contant)).setText("专注商标代理十二年");
        edit.findViewById(R.id.detail_address_finish).performClick();
        assertTrue(waitFor(edit::isFinishing));
        // This editor returns PERSION_INFORMATION as its result code.
        assertEquals(PersonInformationActivity.PERSION_INFORMATION, shadowOf(edit).getResultCode());

        // Robolectric does not deliver results between separately built activities, so the
        // editor's result is handed to the profile by hand. That is what makes the profile update
        // its label.
        shadowOf(profile).receiveResult(next.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("专注商标代理十二年",
                ((TextView) profile.findViewById(R.id.persion_information_text)).getText().toString());

        // the backend kept it: the profile loaded anew shows it too
        PersonInformationActivity again = openProfile();
        TextView statement = again.findViewById(R.id.persion_information_text);
        assertTrue(waitFor(() -> "专注商标代理十二年".equals(statement.getText().toString())));
    }

    @Test
    public void anEmptyPersonalStatementIsRefusedOnTheScreen() throws Exception {
        LoginTest.logIn("1003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonDetailActivity.class)
                .putExtra("set_detail_difference", "persion");
        PersonDetailActivity edit = Robolectric.buildActivity(PersonDetailActivity.class, intent).setup().get();
        // The field is left empty, so the tap is refused on the screen with no wait.
        edit.findViewById(R.id.detail_address_finish).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    private static PushSettingActivity openPushSettings() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushSettingActivity.class);
        return Robolectric.buildActivity(PushSettingActivity.class, intent).setup().get();
    }

    @Test
    public void turningAllNoticesOffIsStoredAtTheBackend() throws Exception {
        LoginTest.logIn("1003");
        PushSettingActivity push = openPushSettings();
        View settings = push.findViewById(R.id.ll_view);
        // The settings block is hidden until the backend answers, so its visibility marks the load
        // as done.
        assertTrue(waitFor(() -> settings.getVisibility() == View.VISIBLE));
        assertTrue(((TextView) push.findViewById(R.id.sure_time)).getText().toString().startsWith("每天7:00-23:00"));

        // Switching off asks for confirmation first; nothing is sent until the dialog's button is
        // tapped.
        push.findViewById(R.id.button_switch).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        View close = confirm.findViewById(R.id.dialog_delete);
        assertEquals("确认关闭", ((TextView) close).getText().toString());
        close.performClick();
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/client/messageInfo")));
        // the backend lists a request as it comes in: the next visit reads what it stored
        assertTrue(waitFor(() -> "10,20,30,40".equals(
                SettingsRoutes.pushSettingsOf(backend, "1003").get("configType").getAsString())));

        // a new visit reads the settings back: every type is off, so only the hint shows
        PushSettingActivity again = openPushSettings();
        TextView hint = again.findViewById(R.id.notice_type);
        assertTrue(waitFor(() -> hint.getText().toString().startsWith("您可能会错过重要提醒")));
        // Because every type is off, the per-type list is hidden and only the hint text shows.
        assertEquals(View.GONE, again.findViewById(R.id.notice_ll).getVisibility());
    }
}
