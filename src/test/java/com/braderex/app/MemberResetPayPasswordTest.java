/*
 * Drives the forgotten-pay-password flow for user 1001 under Robolectric against the test backend.
 * openReset walks from the wallet through the security centre and the change-password page to the
 * reset form, then requests an SMS code. Each test then fills the code, the ID number and the card
 * number and submits. The success path follows the form to the new-password screen and then the
 * success page, and checks that the reset request reached the backend. The refusal tests expect a
 * toast, and no started activity, from a wrong ID number or a wrong code.
 */
package com.braderex.app;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;

import member.wallet.mvp.ui.activity.HuijuWalletActivity;
import member.wallet.mvp.ui.activity.ModifyPayPasswordActivity;
import member.wallet.mvp.ui.activity.ModifyPhoneSuccessActivity;
import member.wallet.mvp.ui.activity.ResetNewPassWordActivity;
import member.wallet.mvp.ui.activity.ResetPasswordActivity;
import member.wallet.mvp.ui.activity.SecurityCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Resetting a forgotten pay password: SMS code, ID number and bound card, then the new password. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MemberResetPayPasswordTest extends AppTestSupport {

    @Before
    public void resetMemberData() throws Exception {
        // Re-seeds the backend's member data and drops the default EventBus, so a password changed
        // or a screen registered by an earlier test does not leak into this one.
        MemberTest.freshState();
    }

    @After
    public void logOut() {
        // Clears the stored user, so the next test starts logged out, whatever openWallet logged
        // in.
        UserInfoManager.getInstance().clearUserInfo();
    }

    /** Wallet of user 1001 -> security centre -> change the pay password -> "forgot"; the code requested. */
    private static ResetPasswordActivity openReset() throws Exception {
        HuijuWalletActivity wallet = MemberTest.openWallet("1001", "张三的店");
        // The security entry is enabled only once the wallet status answer is in; waiting here
        // keeps the tap from hitting a disabled row that would start nothing.
        assertTrue(waitFor(() -> wallet.findViewById(R.id.rl_wallet_safe).isEnabled()));
        SecurityCenterActivity safe = MemberTest.tapAndFollow(wallet, R.id.rl_wallet_safe, SecurityCenterActivity.class);
        ModifyPayPasswordActivity change = MemberTest.tapAndFollow(safe, R.id.rl_safe_pwd, ModifyPayPasswordActivity.class);
        // The masked phone appearing shows the change page has loaded the user's security details
        // before its forget link is tapped.
        assertTrue(waitFor(() -> textOf(change.getWindow().getDecorView()).contains("138****0001")));
        ResetPasswordActivity form = MemberTest.tapAndFollow(change, R.id.text_update_forget, ResetPasswordActivity.class);
        View page = form.getWindow().getDecorView();
        // Both the masked phone and the ID-number label must show before the code is requested, so
        // the form is fully bound.
        assertTrue(waitFor(() -> textOf(page).contains("138****0001") && textOf(page).contains("身份证号")));
        form.findViewById(R.id.text_reset_getCode).performClick();
        TextView getCode = form.findViewById(R.id.text_reset_getCode);
        // The code button turns disabled once the request has gone out, so the backend's request
        // list is checked only after that.
        assertTrue(waitFor(() -> !getCode.isEnabled()));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/securitySms/reSetPayPassWordSms"));
        return form;
    }

    /**
     * Each labelled row is its own layout holding a field with the shared id edit_input_content,
     * so the row is looked up first and the field is searched inside it; this picks the ID or card
     * field rather than whichever match comes first.
     */
    private static EditText input(ResetPasswordActivity form, int row) {
        return form.findViewById(row).findViewById(R.id.edit_input_content);
    }

    @Test
    public void theIdNumberTheCardAndTheCodeLetANewPayPasswordBeSet() throws Exception {
        ResetPasswordActivity form = openReset();
        ((EditText) form.findViewById(R.id.edit_reset_code)).setText("246810");
        // The same ID number, card number and code "246810" are accepted here and in the other
        // tests; each refusal test changes exactly one of them.
        input(form, R.id.layout_reset_idCard).setText("110101198001011234");
        input(form, R.id.layout_reset_bank).setText("6225880112341234");
        // follow taps submit and builds whichever screen was started; the type argument makes the
        // test fail if anything other than the new-password screen opens.
        ResetNewPassWordActivity next = MemberOrderDetailTest.follow(form.findViewById(R.id.text_reset_submit),
                ResetNewPassWordActivity.class);
        ((EditText) next.findViewById(R.id.edit_reset_pwd)).setText("reset2026a");
        ((EditText) next.findViewById(R.id.edit_reset_confirmPwd)).setText("reset2026a");
        // The new password is typed identically into both fields, so the confirmation check passes
        // and submit reaches the reset request.
        ModifyPhoneSuccessActivity done = MemberOrderDetailTest.follow(next.findViewById(R.id.text_resetPwd_submit),
                ModifyPhoneSuccessActivity.class);
        // The success text is awaited before the request list is read, so the reset answer has
        // been handled by then.
        assertTrue(waitFor(() -> textOf(done.getWindow().getDecorView()).contains("支付密码修改成功！")));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/security/resetPayPassword"));
    }

    @Test
    public void aWrongIdNumberIsRefused() throws Exception {
        ResetPasswordActivity form = openReset();
        ((EditText) form.findViewById(R.id.edit_reset_code)).setText("246810");
        // Only the last four digits differ from the accepted ID number, so the refusal can come
        // only from the ID check.
        input(form, R.id.layout_reset_idCard).setText("110101198001019999");
        input(form, R.id.layout_reset_bank).setText("6225880112341234");
        form.findViewById(R.id.text_reset_submit).performClick();
        assertTrue(waitFor(() -> "证件号或银行卡号有误".equals(ShadowToast.getTextOfLatestToast())));
        // An empty started-activity queue shows the refused form did not move on to the
        // new-password screen.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
    }

    @Test
    public void aWrongSmsCodeIsRefused() throws Exception {
        ResetPasswordActivity form = openReset();
        ((EditText) form.findViewById(R.id.edit_reset_code)).setText("000000");
        input(form, R.id.layout_reset_idCard).setText("110101198001011234");
        input(form, R.id.layout_reset_bank).setText("6225880112341234");
        form.findViewById(R.id.text_reset_submit).performClick();
        assertTrue(waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        // Same check as in the ID test: nothing was started, so the form stays.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
