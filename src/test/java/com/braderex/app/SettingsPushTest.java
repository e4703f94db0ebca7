/*
 * Robolectric tests for the push settings screen, opened from the settings menu through
 * openPushSettings. They compare the switch states and time window shown with what SettingsRoutes
 * stores for a member, and check what each switch press saves. configType lists the codes of the
 * notice types turned off: "10,20,30,40" when all are off and an empty string when all are on.
 * startTime and endTime are hours times 100, so 800 and 2200 are shown as 每天8:00-22:00. Some tests
 * call settle() between two switch presses.
 */
package com.braderex.app;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

import backend.SettingsRoutes;
import set.seting.mvp.ui.activity.PushSettingActivity;
import set.seting.mvp.ui.activity.SetActivity;
import set.view.SwitchAndroidButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push settings, from the settings menu: read from and saved to client/messageInfo. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPushTest extends AppTestSupport {

    @Before
    public void pointARouter() throws Exception {
        // Runs before each test, since every test opens the screen by navigating from the settings
        // menu.
        SettingsTest.pointARouterAtTheApp();
    }

    @After
    public void logOut() {
        // Clears the logged-in member, so each test's logIn chooses whose stored settings the
        // screen loads.
        UserInfoManager.getInstance().clearUserInfo();
    }

    private static PushSettingActivity openPushSettings() throws Exception {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // set_tongzhi is the settings entry that starts the push settings screen with a plain
        // start.
        set.findViewById(R.id.set_tongzhi).performClick();
        Intent next = SettingsTest.nextStarted(set);
        assertEquals(PushSettingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PushSettingActivity.class, next).setup().get();
    }

    private static boolean checked(PushSettingActivity push, int id) {
        // The notice switches are SwitchAndroidButton views; isChecked gives the state the screen
        // currently shows.
        return ((SwitchAndroidButton) push.findViewById(id)).isChecked();
    }

    @Test
    public void storedSettingsAreShownAndTurningAllOffAndOnIsSaved() throws Exception {
        LoginTest.logIn("1001");
        PushSettingActivity push = openPushSettings();
        TextView time = push.findViewById(R.id.sure_time);
        // the stored window 800-2200 with the activity notices (30) turned off
        assertTrue(waitFor(() -> "每天8:00-22:00".equals(time.getText().toString())));
        assertTrue(checked(push, R.id.accept_notice_button));
        assertTrue(checked(push, R.id.remind_notice_button));
        assertFalse(checked(push, R.id.activity_notice_button));

        // all off, after the confirmation
        push.findViewById(R.id.button_switch).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(textOf(confirm.getWindow().getDecorView()).contains("关闭推送后"));
        // dialog_delete is the confirming button of the close-push dialog; only after it is
        // pressed are all four codes saved.
        confirm.findViewById(R.id.dialog_delete).performClick();
        assertTrue(waitFor(() -> "10,20,30,40".equals(
                SettingsRoutes.pushSettingsOf(backend, "1001").get("configType").getAsString())));
        JsonObject saved = SettingsRoutes.pushSettingsOf(backend, "1001");
        // Turning everything off keeps the stored window of 800 to 2200 rather than resetting it.
        assertEquals("800", saved.get("startTime").getAsString());
        assertEquals("2200", saved.get("endTime").getAsString());
        assertFalse(checked(push, R.id.accept_notice_button));
        // With push off, the notice_ll section is hidden, as is the main switch turning unchecked.
        assertEquals(View.GONE, push.findViewById(R.id.notice_ll).getVisibility());

        // on again: every type with the default window
        settle();
        push.findViewById(R.id.button_switch).performClick();
        assertTrue(waitFor(() -> "".equals(
                SettingsRoutes.pushSettingsOf(backend, "1001").get("configType").getAsString())));
        saved = SettingsRoutes.pushSettingsOf(backend, "1001");
        // Turning push back on saves the default window of 700 to 2300 in place of the earlier 800
        // to 2200, and clears every code.
        assertEquals("700", saved.get("startTime").getAsString());
        assertEquals("2300", saved.get("endTime").getAsString());
        assertEquals("每天7:00-23:00", time.getText().toString());
        assertTrue(checked(push, R.id.activity_notice_button));

        // a new visit shows what was saved
        PushSettingActivity again = openPushSettings();
        TextView againTime = again.findViewById(R.id.sure_time);
        assertTrue(waitFor(() -> "每天7:00-23:00".equals(againTime.getText().toString())));
        assertTrue(checked(again, R.id.activity_notice_button));
    }

    @Test
    public void aMemberWithoutSettingsGetsTheDefaults() throws Exception {
        LoginTest.logIn("1003");
        PushSettingActivity push = openPushSettings();
        TextView time = push.findViewById(R.id.sure_time);
        // Member 1003 has no stored settings, so the screen falls back to the 700 to 2300 window
        // with the notice types on.
        assertTrue(waitFor(() -> "每天7:00-23:00".equals(time.getText().toString())));
        assertTrue(checked(push, R.id.remind_notice_button) && checked(push, R.id.content_notice_button));
    }

    @Test
    public void turningOneNoticeTypeOffIsSaved() throws Exception {
        LoginTest.logIn("1005");
        PushSettingActivity push = openPushSettings();
        View settings = push.findViewById(R.id.ll_view);
        // The notice switches sit inside ll_view, so the test waits for it to appear before
        // pressing one.
        assertTrue(waitFor(() -> settings.getVisibility() == View.VISIBLE));
        push.findViewById(R.id.button_switch_remind).performClick();
        // Turning only the remind switch off stores the single code 10.
        assertTrue(waitFor(() -> "10".equals(SettingsRoutes.pushSettingsOf(backend, "1005").get("configType").getAsString())));
        assertFalse(checked(push, R.id.remind_notice_button));
    }

    @Test
    public void noticesAllowedInTheSystemSettingsCanBeClosedAgain() throws Exception {
        LoginTest.logIn("1009");
        NotificationManager manager = (NotificationManager) SettingsTest.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are disabled at the system level before the screen opens, so the main
        // switch starts in its system-settings branch.
        shadowOf(manager).setNotificationsEnabled(false);
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.set_tongzhi).performClick();
        ActivityController<PushSettingActivity> screen = Robolectric.buildActivity(PushSettingActivity.class, SettingsTest.nextStarted(set)).setup();
        PushSettingActivity push = screen.get();
        assertTrue(waitFor(() -> push.findViewById(R.id.ll_view).getVisibility() == View.VISIBLE));
        // the switch opens the system settings, where notices are allowed; back on the screen they are on
        push.findViewById(R.id.button_switch).performClick();
        // Stands in for the user allowing notifications in the system settings while away from the
        // screen.
        shadowOf(manager).setNotificationsEnabled(true);
        // The pause, stop, restart and resume cycle lets the screen re-check the notification
        // state on return and show the main switch on.
        screen.pause().stop().restart().resume();
        assertTrue(checked(push, R.id.accept_notice_button));
        settle();
        // Now that notifications are allowed, pressing the switch again asks for the same
        // close-push confirmation as in the first test.
        push.findViewById(R.id.button_switch).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm != null && textOf(confirm.getWindow().getDecorView()).contains("关闭推送后"));
    }
}
