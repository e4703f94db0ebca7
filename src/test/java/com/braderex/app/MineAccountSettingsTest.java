/*
 * Robolectric tests drive the account settings screen for different logged-in users.
 * chooseMembership taps the membership row through the list's adapter and then the popup button
 * whose text matches exactly. For user 1001 the consumer choice starts the real-name
 * authentication screen, filled from the user's record. For user 1003 it shows a dialog offering
 * membership instead, and the resource choice starts the resource certification screen. Log-out is
 * confirmed through a dialog and must leave no logged-in user.
 */
package com.braderex.app;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braderex.app.act.MemberListActivity;
import com.braderex.app.mine.act.AccountSettingsActivity;
import com.braderex.app.mine.act.RealNameAuthMallActivity;
import com.braderex.app.mine.act.RealNameAuthenticateActivity;
import com.braderex.app.mine.fragment.RealNameAuthPerFragment;
import com.braderex.app.utils.UserInfo;

import android.support.v4.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legacy account settings (mine/act/AccountSettingsActivity): the member certification choice and the log-out. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountSettingsTest extends AppTestSupport {

    @After
    public void logOut() throws Exception {
        finishWork();
        // Pending answers are handled first, while the user is still stored, and only then is the
        // user cleared for the next test.
        UserInfo.getUserInfo(LegacyAccountNoticeTest.app()).clear();
    }

    private static AccountSettingsActivity openSettings() {
        Intent intent = new Intent(LegacyAccountNoticeTest.app(), AccountSettingsActivity.class);
        return Robolectric.buildActivity(AccountSettingsActivity.class, intent).setup().get();
    }

    /** Taps the row "开通vip" and then the popup's button with this text. */
    private static void chooseMembership(AccountSettingsActivity settings, String button) {
        ListView rows = settings.findViewById(R.id.lv_account_settings);
        // The row is built through the adapter and clicked at position 2 with id 2, the membership
        // row named above.
        View row = rows.getAdapter().getView(2, null, rows);
        rows.performItemClick(row, 2, 2);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // If no view in the popup shows exactly this text, found is null and the click fails the
        // test with an exception.
        TextView found = withText(popup.getContentView(), button);
        found.performClick();
    }

    /**
     * Searches depth-first from root, in child order, for the first TextView whose whole text
     * equals the given text, and returns null when none does. A label that only contains the text
     * does not match.
     */
    private static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * User 1001 holds a membership in force, so the consumer choice leads to the authentication
     * screen, which must show the passed record read-only.
     */
    @Test
    public void aMemberInForceOpensTheConsumerRealNameAuthenticationWithItsRecord() throws Exception {
        LoginTest.logIn("1001");
        AccountSettingsActivity settings = openSettings();
        chooseMembership(settings, "消费会员实名认证");
        // The start follows an asynchronous check. peek waits for it without taking the Intent off
        // the queue, and the next line takes it.
        assertTrue(waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(RealNameAuthenticateActivity.class.getName(), next.getComponent().getClassName());

        RealNameAuthenticateActivity auth = Robolectric.buildActivity(RealNameAuthenticateActivity.class, next).setup().get();
        // The person page can exist before its record has loaded, so the wait covers both the
        // fragment and its filled name field.
        assertTrue(waitFor(() -> personPage(auth) != null
                && "松涛".equals(((EditText) personPage(auth).findViewById(R.id.et_rname_auten_person_name)).getText().toString())));
        View person = personPage(auth);
        assertEquals("330106199001015101", ((EditText) person.findViewById(R.id.et_rname_auten_license_num)).getText().toString());
        assertEquals("男", ((TextView) person.findViewById(R.id.tv_rname_auten_location_city)).getText().toString());
        // a passed certification shows its state instead of the submit button
        assertEquals("审核通过", ((TextView) person.findViewById(R.id.tv_rname_auten_state)).getText().toString());
        assertEquals(View.GONE, person.findViewById(R.id.tv_rname_auten_submit).getVisibility());
        assertFalse(person.findViewById(R.id.et_rname_auten_person_name).isEnabled());
    }

    private static View personPage(RealNameAuthenticateActivity auth) {
        for (Fragment f : auth.getSupportFragmentManager().getFragments()) {
            if (f instanceof RealNameAuthPerFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * User 1003 has no membership, so the consumer choice shows an offer dialog, and confirming it
     * starts the member list.
     */
    @Test
    public void aUserWithoutMembershipIsOfferedTheMemberServices() throws Exception {
        LoginTest.logIn("1003");
        AccountSettingsActivity settings = openSettings();
        // The dialog shown before the choice is remembered, so the wait below only passes once a
        // newer dialog appears.
        Dialog before = ShadowDialog.getLatestDialog();
        chooseMembership(settings, "消费会员实名认证");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() != null));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("您还未购买会员服务，是否立即开通？",
                ((TextView) offer.findViewById(R.id.tv_dialog_confirm_tips_info)).getText().toString());
        offer.findViewById(R.id.tv_dialog_confirm_tips_right).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(MemberListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theResourceMemberChoiceOpensTheResourceCertification() throws Exception {
        LoginTest.logIn("1005");
        AccountSettingsActivity settings = openSettings();
        chooseMembership(settings, "资源会员认证");
        assertTrue(waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(RealNameAuthMallActivity.class.getName(), next.getComponent().getClassName());
        RealNameAuthMallActivity mall = Robolectric.buildActivity(RealNameAuthMallActivity.class, next).setup().get();
        // The resource certification screen counts as loaded once its content shows the expected
        // label.
        assertTrue(waitFor(() -> textOf(mall.getWindow().getDecorView()).contains("授权委托书")));
    }

    @Test
    public void logOutAfterConfirmingClearsTheUser() throws Exception {
        LoginTest.logIn("1005");
        AccountSettingsActivity settings = openSettings();
        settings.findViewById(R.id.tv_settings_login_out).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗？",
                ((TextView) confirm.findViewById(R.id.tv_dialog_confirm_tips_info)).getText().toString());
        confirm.findViewById(R.id.tv_dialog_confirm_tips_right).performClick();
        // Confirming finishes the screen within the click, so isFinishing is checked at once, with
        // no wait.
        assertTrue(settings.isFinishing());
        assertEquals("退出登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfo.getUserInfo(LegacyAccountNoticeTest.app()).getLogin());
    }
}
