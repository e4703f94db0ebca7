/*
 * Drives the two-screen login-password change in Robolectric against the test backend. stepOne
 * logs user 1011 in, gives the stored user a bound phone, opens the first screen in login-password
 * mode and gets through the image-code dialog until the SMS countdown runs. Each test then types
 * an SMS code. The right code, read back from the backend, leads to the second screen, which posts
 * the new password, logs the user out and starts the login screen. A wrong code leaves the first
 * screen open with a refusal toast.
 */
package com.braderex.app;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.membercentre.view.CheckCodeDialog;
import com.braderex.app.membercentre.view.Code;
import com.braderex.app.mine.act.ChangePayPassWordActivity;
import com.braderex.app.mine.act.ChangePayPassWordActivity2;
import com.braderex.app.utils.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.LoginRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legacy password change (mine/act/ChangePayPassWordActivity, step 2 ChangePayPassWordActivity2). */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountPasswordTest extends AppTestSupport {

    /**
     * The bound phone: stepOne stores it on the user, checks that the first screen shows it, and
     * reads the sent SMS code back from the backend by it.
     */
    private static final String PHONE = "13800000011";

    /**
     * Set only by stepOne. It stays null if a test fails before the screen is built, which is why
     * the tear-down checks it before stopping the screen.
     */
    private org.robolectric.android.controller.ActivityController<ChangePayPassWordActivity> stepOneScreen;

    @After
    public void logOut() throws Exception {
        // the screen leaves EventBus as it is destroyed, so it does not answer the next test's code dialog
        if (stepOneScreen != null) {
            // Pending work is answered first, so no reply reaches the screen while it is being
            // destroyed.
            finishWork();
            stepOneScreen.pause().stop().destroy();
        }
        // Clearing the stored user makes the next test start logged out, whatever this one left
        // behind.
        UserInfo.getUserInfo(LegacyAccountNoticeTest.app()).clear();
    }

    /** Step 1 up to the SMS code sent to the bound phone. */
    private ChangePayPassWordActivity stepOne() throws Exception {
        // user 1011 is this part's own: its password changes here
        LoginTest.logIn("1011");
        // The screen shows the number from the stored user, so it is set before the activity is
        // built; the assertion below depends on that order.
        UserInfo.getUserInfo(LegacyAccountNoticeTest.app()).setPhone(PHONE);
        Intent intent = new Intent(LegacyAccountNoticeTest.app(), ChangePayPassWordActivity.class)
                .putExtra(ChangePayPassWordActivity.TYPE, ChangePayPassWordActivity.LOGINPAWWEORD);
        stepOneScreen = Robolectric.buildActivity(ChangePayPassWordActivity.class, intent).setup();
        ChangePayPassWordActivity step1 = stepOneScreen.get();
        assertTrue(((TextView) step1.findViewById(R.id.tv_already_bind_num)).getText().toString().contains(PHONE));

        // Tapping the get-code label opens the image-code dialog before any SMS is sent.
        step1.findViewById(R.id.tv_change_pay_psd_code).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CheckCodeDialog);
        // The input sits somewhere inside the verify-code view, so it is found by searching rather
        // than by its own id.
        EditText imageCode = findEditText(dialog.findViewById(R.id.verify_code_view));
        // The backend's request log is shared, so the count before typing lets the wait tell the
        // request this input causes from earlier ones.
        long sentBefore = backend.getRequests().stream().filter(r -> r.endsWith("/sendSmsCode")).count();
        // Typing the code that the Code singleton holds is enough: the wait below sees a new
        // sendSmsCode request and the dialog closed, with no confirm tap.
        imageCode.setText(Code.getInstance().getCode());
        assertTrue(waitFor(() -> backend.getRequests().stream().filter(r -> r.endsWith("/sendSmsCode")).count() > sentBefore
                && !dialog.isShowing()));
        // the backend lists the request before it keeps the code: the countdown starts with its answer
        TextView getCode = step1.findViewById(R.id.tv_change_pay_psd_code);
        assertTrue(waitFor(() -> getCode.getText().toString().endsWith("s重发")));

        // Returned with the countdown running, so a caller can type the SMS code and tap reset
        // straight away.
        return step1;
    }

    /**
     * Depth-first search in child order that returns the first EditText, the view itself included.
     * For a layout holding [TextView, [EditText a], EditText b] it returns a. It returns null when
     * no EditText lies below.
     */
    private static EditText findEditText(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText e = findEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void theLoginPasswordIsChangedWithTheSmsCodeAndTheLoginOpens() throws Exception {
        // stepOne leaves the first screen with an SMS code sent to the bound phone.
        ChangePayPassWordActivity step1 = stepOne();
        ((EditText) step1.findViewById(R.id.et_change_pay_psd_code)).setText(LoginRoutes.sentSmsCode(backend, PHONE));
        // The always-true condition ends the wait on its first check, and its result is not
        // asserted. The call only stands between the typing and the tap.
        waitFor(() -> true);
        step1.findViewById(R.id.tv_change_pay_psd_reset).performClick();
        // Accepting the code finishes the first screen and starts the second, so the next started
        // activity is read only once it is finishing.
        assertTrue(waitFor(step1::isFinishing));
        Intent next = shadowOf(step1).getNextStartedActivity();
        assertEquals(ChangePayPassWordActivity2.class.getName(), next.getComponent().getClassName());

        // Step 2 is built from the intent step 1 started, so whatever extras step 1 put on it
        // reach the second screen.
        ChangePayPassWordActivity2 step2 = Robolectric.buildActivity(ChangePayPassWordActivity2.class, next).setup().get();
        ((EditText) step2.findViewById(R.id.et_pri_pay_psd)).setText("qian123456");
        ((EditText) step2.findViewById(R.id.et_new_pay_psd)).setText("qian654321");
        ((EditText) step2.findViewById(R.id.et_re_new_pay_psd)).setText("qian654321");
        step2.findViewById(R.id.tv_change_pay_psd_sure).performClick();
        assertTrue(waitFor(step2::isFinishing));
        // The change reaches the backend as this one POST, and only then does step 2 finish.
        assertTrue(backend.getRequests().contains("POST /openapi/V1/memberapi/setpassword"));
        Intent login = shadowOf(step2).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // After the change the stored user is no longer logged in, matching the login screen that
        // step 2 started.
        assertFalse(UserInfo.getUserInfo(LegacyAccountNoticeTest.app()).getLogin());
    }

    @Test
    public void aWrongSmsCodeKeepsTheFirstStep() throws Exception {
        ChangePayPassWordActivity step1 = stepOne();
        // The code the backend actually sent, used only to choose a different one.
        String sent = LoginRoutes.sentSmsCode(backend, PHONE);
        ((EditText) step1.findViewById(R.id.et_change_pay_psd_code)).setText("000000".equals(sent) ? "111111" : "000000");
        waitFor(() -> true);
        step1.findViewById(R.id.tv_change_pay_psd_reset).performClick();
        // the backend lists a request before the app has its answer: the refusal is in once its message shows
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/memberapi/vailAuthCode")
                && "验证码错误或已失效".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()))));
        // A one-element array, so the lambda can count its own calls.
        int[] turns = {0};
        // The condition is first true on its 21st check, so the wait runs long enough for a
        // wrongly finishing screen to show it before the two assertions below.
        waitFor(() -> ++turns[0] > 20);
        assertFalse(step1.isFinishing());
        // No step 2 was started, so the user never gets past the code check.
        assertEquals(null, shadowOf(step1).getNextStartedActivity());
    }
}
