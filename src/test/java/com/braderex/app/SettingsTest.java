/*
 * Tests the settings menu: the version check, about us, clearing the cache and logging out as a
 * member or as a guest. The class also holds static helpers that the other settings test classes
 * call. allowTap, freshEventBus and pointARouterAtTheApp reset static fields by reflection, and
 * nextStarted finds the next started screen. After each test the user is cleared and the backend's
 * latest version goes back to "3.0.0", because one test raises it.
 */
package com.braderex.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.common.basic.util.AppInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import set.seting.mvp.ui.activity.AboutUSActivity;
import set.seting.mvp.ui.activity.SetActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings menu (SetActivity): version check, about us, cache, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestSupport {

    /**
     * The member screens let one tap through every 500 ms (member.utils.CommonUtil, one time for
     * all buttons): a test taps at once.
     */
    static void allowTap() throws Exception {
        // Reads the static field by name through reflection; if the class or the field is not
        // there, the call throws and the test fails.
        java.lang.reflect.Field last = Class.forName("member.utils.CommonUtil").getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The field is static, so null is passed as the target; setting it to 0 makes the next tap
        // count as the first.
        last.setLong(null, 0L);
    }

    /**
     * A new default EventBus for the test: screens of earlier tests (never destroyed) stay
     * registered on the old one, and would answer this test's events (e.g. log out again).
     */
    static void freshEventBus() throws Exception {
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With defaultInstance set to null, the next EventBus.getDefault() call creates a new bus.
        bus.set(null, null);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * ARouter keeps the context of its first init (an earlier test's application): routes opened
     * without a context start from that one. Points it at this test's application.
     */
    static void pointARouterAtTheApp() throws Exception {
        // mContext is a static field of ARouter's internal class, so it is overwritten with null
        // as the target.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                .getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app());
    }

    @Before
    public void pointARouter() throws Exception {
        pointARouterAtTheApp();
        freshEventBus();
    }

    /** The next screen started from the activity or, for routes opened without a context, from the application. */
    static Intent nextStarted(Activity from) throws Exception {
        // A one-element array holds the result, because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            // Robolectric's getNextStartedActivity removes the intent it returns, so repeated
            // calls move through started screens in order; the activity is checked first, then the
            // application.
            next[0] = shadowOf(from).getNextStartedActivity();
            if (next[0] == null) {
                next[0] = shadowOf(app()).getNextStartedActivity();
            }
            return next[0] != null;
        });
        // Returns null if nothing started before waitFor gave up; waitFor's result is not checked
        // here.
        return next[0];
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
        backend.setLatestVersion("3.0.0");
    }

    @Test
    public void menuShowsANewVersionAndOpensAboutUs() throws Exception {
        // 3.1.0 is served as the latest version, so the menu reports a newer one.
        backend.setLatestVersion("3.1.0");
        LoginTest.logIn("1001");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        TextView version = set.findViewById(R.id.version_text);
        assertTrue(waitFor(() -> "发现新版本".equals(version.getText().toString())));

        set.findViewById(R.id.set_check).performClick();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // The update dialog shows the package size.
        assertTrue(textOf(update.getWindow().getDecorView()).contains("更新包大小："));
        update.findViewById(R.id.tv_cancel).performClick();
        assertFalse(update.isShowing());

        set.findViewById(R.id.set_we).performClick();
        Intent next = nextStarted(set);
        assertEquals(AboutUSActivity.class.getName(), next.getComponent().getClassName());
        AboutUSActivity about = Robolectric.buildActivity(AboutUSActivity.class, next).setup().get();
        assertTrue(textOf(about.getWindow().getDecorView()).contains("当前版本：" + AppInfo.getVersionName()));
    }

    @Test
    public void currentVersionIsReportedAsTheLatest() throws Exception {
        // No login here, so the menu runs for a guest.
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        TextView version = set.findViewById(R.id.version_text);
        // The test waits for the version request itself, because no text change follows it.
        assertTrue(waitFor(() -> backend.getRequests().contains("GET /openapi/app/v1/checkVersion")));
        // checkVersion answers no data when nothing is newer: the text stays, no dialog on tap
        settle();
        // The version text stays empty when no newer version exists.
        assertEquals("", version.getText().toString());
        // a guest has no log-out button
        assertEquals(View.GONE, set.findViewById(R.id.tv_setting_out).getVisibility());
    }

    @Test
    public void logOutEndsTheSessionAndClosesTheMenu() throws Exception {
        LoginTest.logIn("1001");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals(View.VISIBLE, set.findViewById(R.id.tv_setting_out).getVisibility());
        set.findViewById(R.id.tv_setting_out).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(textOf(confirm.getWindow().getDecorView()).contains("确定退出登录吗？"));
        // The right-hand dialog button confirms the log-out.
        confirm.findViewById(R.id.tv_dialog_confirm_tips_right).performClick();

        assertTrue(waitFor(() -> !UserInfoManager.getInstance().isLoggedIn()));
        // The log-out is also sent to the backend, not only cleared locally.
        assertTrue(backend.getRequests().contains("POST /openapi/V1/memberapi/logout"));
        assertTrue(set.isFinishing());
        assertEquals("退出登陆", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancellingTheLogOutKeepsTheSession() throws Exception {
        LoginTest.logIn("1001");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // The number of log-out requests is counted before the tap, so a cancelled dialog can be
        // checked to send none.
        long before = logoutRequests();
        set.findViewById(R.id.tv_setting_out).performClick();
        // The left-hand dialog button cancels.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm_tips_left).performClick();
        settle();
        assertTrue(UserInfoManager.getInstance().isLoggedIn());
        assertFalse(set.isFinishing());
        assertEquals(before, logoutRequests());
    }

    static long logoutRequests() {
        // Counts only exact matches of the log-out request line.
        return backend.getRequests().stream().filter("POST /openapi/V1/memberapi/logout"::equals).count();
    }

    @Test
    public void clearingTheCacheIsConfirmed() throws Exception {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.clean_cache).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming deletion shows "清除成功" and closes the dialog.
        dialog.findViewById(R.id.cache_delete).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }
}
