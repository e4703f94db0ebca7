/*
 * Covers changing the log-in password from the settings menu across two screens. Step 1 shows the
 * bound phone and gets an SMS code only after an image code is answered in a CheckCodeDialog; it
 * checks the SMS code before starting step 2 with that code as an extra. Step 2 checks the old and
 * new passwords on the screen, sends setpassword, and on success opens the log-in screen and ends
 * the session. The tests read the codes the test backend issued through LoginRoutes and count
 * backend requests to show what was sent. A member with no bound phone is stopped at the menu.
 */
package com.braderex.app;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.mvp.ui.activity.LoginActivity;
import com.braderex.common.ui.dialog.CheckCodeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.LoginRoutes;
import set.seting.mvp.ui.activity.ChangePayPassWordActivity;
import set.seting.mvp.ui.activity.ChangePayPassWordActivity2;
import set.seting.mvp.ui.activity.SetActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Changing the log-in password from the settings menu: image code, SMS code, then the new password. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPasswordTest extends AppTestSupport {

    /** the bound phone of user 1005 (zhao_liu), whose password only these tests change */
    private static final String PHONE = "13800000005";

    @Before
    public void pointARouter() throws Exception {
        SettingsTest.pointARouterAtTheApp();
        SettingsTest.freshEventBus();
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    /**
     * The cast fails unless id names an EditText in a's layout.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Step 1 opened from the settings menu's "change password" row. */
    private static ChangePayPassWordActivity openStep1(SetActivity set) throws Exception {
        // Goes through the menu row so its target class is checked too; the started intent carries
        // whatever extras the menu sets.
        set.findViewById(R.id.set_chang_password).performClick();
        Intent next = SettingsTest.nextStarted(set);
        assertEquals(ChangePayPassWordActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ChangePayPassWordActivity.class, next).setup().get();
    }

    /**
     * Asks for the SMS code: the image-code dialog, first a wrong code (the dialog shows its error
     * and a new image), then the code of the image shown; answers the SMS code sent.
     */
    private static String requestSmsCode(ChangePayPassWordActivity step1) throws Exception {
        // The count is taken before the click, so the waits below accept only images served after
        // it.
        long images = imagesServed();
        step1.findViewById(R.id.tv_change_pay_psd_code).performClick();
        Dialog captcha = ShadowDialog.getLatestDialog();
        assertTrue(captcha instanceof CheckCodeDialog && captcha.isShowing());
        // Waits until an image has been served since the click and a code is on record to compare
        // against.
        assertTrue(waitFor(() -> imagesServed() > images && LoginRoutes.lastImageCode(backend) != null));
        EditText code = firstEditText(captcha.findViewById(R.id.verify_code_view));
        // The wrong answer is chosen relative to the real code: 1111 if the image code is 0000,
        // otherwise 0000, so it can never match. Setting the text alone submits it; no button is
        // pressed.
        code.setText("0000".equals(LoginRoutes.lastImageCode(backend)) ? "1111" : "0000");
        assertTrue(waitFor(() -> captcha.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE));
        assertTrue(captcha.isShowing());
        // the backend lists the request before it draws the new code
        assertTrue(waitFor(() -> imagesServed() > images + 1 && LoginRoutes.lastImageCode(backend) != null));
        // The code read now is the second image's code, so it matches what the dialog shows at
        // this point.
        code.setText(LoginRoutes.lastImageCode(backend));
        // A right answer closes the dialog and lets step 1 go on to request the SMS.
        assertTrue(waitFor(() -> !captcha.isShowing()));
        TextView getCode = step1.findViewById(R.id.tv_change_pay_psd_code);
        // The button becomes a countdown ending in the resend suffix and stays disabled while it
        // runs.
        assertTrue(waitFor(() -> getCode.getText().toString().endsWith("s重发")));
        assertFalse(getCode.isEnabled());
        // The code the backend recorded as sent to PHONE is what callers type next; null would
        // mean no SMS went out.
        String sent = LoginRoutes.sentSmsCode(backend, PHONE);
        assertNotNull(sent);
        return sent;
    }

    private static long imagesServed() {
        // Counts exact matches of this method and path over every request the backend has logged.
        return backend.getRequests().stream().filter("GET /openapi/V1/checkCode/getCode"::equals).count();
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null. The code view is
     * searched because its input box sits somewhere inside it.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aWrongThenTheRightSmsCodeThenTheNewPasswordLogsIn() throws Exception {
        LoginTest.logIn("1005");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        ChangePayPassWordActivity step1 = openStep1(set);
        assertTrue(((TextView) step1.findViewById(R.id.tv_already_bind_num)).getText().toString().contains(PHONE));
        String sent = requestSmsCode(step1);

        // a wrong code: the backend's message, the screen stays
        type(step1, R.id.et_change_pay_psd_code, sent.equals("000000") ? "111111" : "000000");
        // The reset button sends the typed code, and the backend's refusal comes back as a toast.
        step1.findViewById(R.id.tv_change_pay_psd_reset).performClick();
        assertTrue(waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(step1.isFinishing());

        // the right one opens step 2 with the code
        type(step1, R.id.et_change_pay_psd_code, sent);
        step1.findViewById(R.id.tv_change_pay_psd_reset).performClick();
        assertTrue(waitFor(step1::isFinishing));
        // Step 1 starts step 2 and finishes itself, passing the SMS code in EXTRA_CODE.
        Intent next = SettingsTest.nextStarted(step1);
        assertEquals(ChangePayPassWordActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals(sent, next.getStringExtra(ChangePayPassWordActivity2.EXTRA_CODE));
        ChangePayPassWordActivity2 step2 = Robolectric.buildActivity(ChangePayPassWordActivity2.class, next).setup().get();
        // The old-password row is visible in this flow, so step 2 asks for the old password too.
        assertEquals(View.VISIBLE, step2.findViewById(R.id.ll_pre_passward).getVisibility());

        type(step2, R.id.et_pri_pay_psd, "zhao123456");
        type(step2, R.id.et_new_pay_psd, "zhao654321");
        type(step2, R.id.et_re_new_pay_psd, "zhao654321");
        // All three values pass the screen's checks, so setpassword is sent, and the backend
        // accepts the change.
        step2.findViewById(R.id.tv_change_pay_psd_sure).performClick();
        assertTrue(waitFor(step2::isFinishing));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/memberapi/setpassword"));
        // the log-in screen opens and the settings menu ends the session
        Intent login = SettingsTest.nextStarted(step2);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The session ends asynchronously, so the test waits for it; the settings screen built at
        // the start also finishes.
        assertTrue(waitFor(() -> !UserInfoManager.getInstance().isLoggedIn()));
        assertTrue(set.isFinishing());

        // the old password no longer logs in, the new one does
        LoginActivity old = logInWithPassword("zhao_liu", "zhao123456");
        // A failed log-in leaves the screen open, and settle lets its request finish before that
        // is checked.
        settle();
        assertFalse(old.isFinishing());
        LoginActivity fresh = logInWithPassword("zhao_liu", "zhao654321");
        // The screen closing and the stored log-in name show the new password worked.
        assertTrue(waitFor(fresh::isFinishing));
        assertEquals("zhao_liu", UserInfoManager.getInstance().getLoginName());
    }

    /**
     * Switches the log-in screen to its password mode before typing. It returns without waiting,
     * so each caller chooses how to check the outcome.
     */
    private static LoginActivity logInWithPassword(String name, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginTest.click(login, R.id.rl_login_pwd);
        type(login, R.id.et_login_user_name, name);
        type(login, R.id.et_login_user_pwd, password);
        LoginTest.click(login, R.id.btn_login);
        return login;
    }

    @Test
    public void theNewPasswordIsCheckedBeforeAndAfterSending() throws Exception {
        LoginTest.logIn("1005");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // Step 2 is built from a hand-made intent with the log-in-password type and the sent code,
        // which skips step 1's code check. requestSmsCode still runs, so the code is one the
        // backend really issued.
        String sent = requestSmsCode(openStep1(set));
        Intent intent = new Intent(SettingsTest.app(), ChangePayPassWordActivity2.class)
                .putExtra(ChangePayPassWordActivity.EXTRA_TYPE, ChangePayPassWordActivity.TYPE_LOGIN_PASSWORD)
                .putExtra(ChangePayPassWordActivity2.EXTRA_CODE, sent);
        ChangePayPassWordActivity2 step2 = Robolectric.buildActivity(ChangePayPassWordActivity2.class, intent).setup().get();
        // Taken before any click, so each refusal below can be checked for having sent nothing.
        long before = requests("setpassword");

        // an old password shorter than six characters
        type(step2, R.id.et_pri_pay_psd, "abc");
        // Three characters fails the six-character minimum for the old password, which is checked
        // before the new ones.
        step2.findViewById(R.id.tv_change_pay_psd_sure).performClick();
        assertEquals("请输入正确的原密码（不少于6位）", ShadowToast.getTextOfLatestToast());
        // new passwords that differ
        type(step2, R.id.et_pri_pay_psd, "not-the-password");
        type(step2, R.id.et_new_pay_psd, "new-pass-1");
        type(step2, R.id.et_re_new_pay_psd, "new-pass-2");
        // A long enough old password moves the check on to the new passwords, which differ here.
        step2.findViewById(R.id.tv_change_pay_psd_sure).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // a new password too short for the app's rule
        type(step2, R.id.et_new_pay_psd, "abc");
        type(step2, R.id.et_re_new_pay_psd, "abc");
        // These match but are three characters long, under the four-character minimum for a new
        // password; the old-password minimum is six, so the two limits differ.
        step2.findViewById(R.id.tv_change_pay_psd_sure).performClick();
        assertEquals("密码长度不可小于4位,请重新输入", ShadowToast.getTextOfLatestToast());
        settle();
        // None of the three refusals sent a request.
        assertEquals(before, requests("setpassword"));

        // a wrong old password reaches the backend, which refuses it; the screen stays
        type(step2, R.id.et_new_pay_psd, "new-pass-1");
        type(step2, R.id.et_re_new_pay_psd, "new-pass-1");
        // The old password passes the screen's checks because it is long enough, but it is not the
        // member's, so the backend refuses it; exactly one request is added.
        step2.findViewById(R.id.tv_change_pay_psd_sure).performClick();
        assertTrue(waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before + 1, requests("setpassword"));
        assertFalse(step2.isFinishing());
        // A refused change leaves the session open.
        assertTrue(UserInfoManager.getInstance().isLoggedIn());
    }

    @Test
    public void aMemberWithoutAPhoneIsAskedToBindOne() throws Exception {
        // a member of a third-party log-in who never bound a phone
        LoginTest.logIn("1029");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // Member 1029 has no bound phone, so the menu row shows a toast instead of starting step
        // 1.
        set.findViewById(R.id.set_chang_password).performClick();
        assertEquals("请绑定手机号", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Counts only POSTs to the given memberapi endpoint, matched exactly, over the backend's whole
     * request log.
     */
    private static long requests(String endpoint) {
        return backend.getRequests().stream()
                .filter(("POST /openapi/V1/memberapi/" + endpoint)::equals).count();
    }
}
