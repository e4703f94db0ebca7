/*
 * Exercises the wallet's pay information against the recording backend. User 1009 has no pay
 * information, so the wallet's tip leads to the set-password form, which asks for an SMS code
 * before it submits. User 1001 already has it and goes through the security centre to change the
 * password, or opens the receiving account. Helpers open each form and leave it ready, so a test
 * only fills the fields and submits. Each result is read from toasts, dialogs, started intents, or
 * the backend's list of method-and-path request lines, matched as exact text.
 */
package com.braderex.app;

import backend.MemberRoutes;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;

import member.mine.mvp.ui.activity.FundsManagementActivity;
import member.wallet.mvp.ui.activity.AccountManagerActivity;
import member.wallet.mvp.ui.activity.HuijuWalletActivity;
import member.wallet.mvp.ui.activity.ModifyPayPasswordActivity;
import member.wallet.mvp.ui.activity.ModifyPhoneSuccessActivity;
import member.wallet.mvp.ui.activity.SecurityCenterActivity;
import member.wallet.mvp.ui.activity.SetPayPasswordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Opening the wallet (its pay information: security phone and pay password) and changing the pay password. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MemberWalletActivationTest extends AppTestSupport {

    /** Each test starts from the seeded member data. */
    @org.junit.Before
    public void resetMemberData() throws Exception {
        // Reseeding before each test means the pay information state, passwords and accepted SMS
        // codes come from the seed, not from an earlier test that set or changed them.
        MemberTest.freshState();
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    @Test
    public void theWalletComingBackShowsItsTipOnce() throws Exception {
        LoginTest.logIn("1009");
        View screen = MemberTest.openPersonalTab();
        assertTrue(waitFor(() -> textOf(screen).contains("孙七")));
        FundsManagementActivity funds = MemberTest.tapAndFollow(screen, R.id.text_mine_bankcard, FundsManagementActivity.class);
        funds.findViewById(R.id.ll_funds_wallet).performClick();
        // Tapping the wallet entry only records the started intent, so the test waits until one is
        // recorded and then builds the activity from it by hand.
        assertTrue(waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        ActivityController<HuijuWalletActivity> wallet = Robolectric.buildActivity(HuijuWalletActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        assertTrue(waitFor(() -> MemberOrderDetailTest.isDialogShowing()
                && textOf(MemberOrderDetailTest.latestDialog()).contains("请设置支付信息")));
        // The first tip is kept so the check after the resume can tell that a new dialog replaced
        // it, rather than the same one staying up.
        Dialog first = ShadowDialog.getLatestDialog();
        // the screen goes off and on: the status is asked again and its tip shown again, alone
        wallet.pause().resume();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != first && MemberOrderDetailTest.isDialogShowing()
                && textOf(MemberOrderDetailTest.latestDialog()).contains("请设置支付信息")));
        // Only the new tip may be showing: the first must be closed, not left stacked under the
        // second.
        assertTrue(!first.isShowing());
    }

    /** Wallet of user 1009 (pay information not set) -> its tip -> the pay password form. */
    private static SetPayPasswordActivity openPayPasswordForm() throws Exception {
        // Until pay information exists, the wallet shows its set-up tip and keeps the money row
        // disabled.
        HuijuWalletActivity wallet = MemberTest.openWallet("1009", "孙七");
        assertTrue(waitFor(() -> MemberOrderDetailTest.isDialogShowing()
                && textOf(MemberOrderDetailTest.latestDialog()).contains("请设置支付信息")));
        assertTrue(!wallet.findViewById(R.id.rl_wallet_money).isEnabled());
        // The tip's confirm button leads to the set-password form, and the submit label shows
        // which text the form uses when opened this way.
        SetPayPasswordActivity form = MemberOrderDetailTest.follow(
                MemberOrderDetailTest.latestDialog().findViewById(R.id.text_tips_sure), SetPayPasswordActivity.class);
        assertEquals("下一步", ((TextView) form.findViewById(R.id.text_password_submit)).getText().toString());
        return form;
    }

    private static EditText input(SetPayPasswordActivity form, int row) {
        // Each row of the form holds the same input layout, so the row id picks the layout and the
        // shared inner id picks its field.
        return form.findViewById(row).findViewById(R.id.edit_input_content);
    }

    /** Types the phone, asks for the SMS code and waits for its countdown. */
    private static void requestCode(SetPayPasswordActivity form) throws Exception {
        input(form, R.id.layout_password_phone).setText("13800000009");
        form.findViewById(R.id.text_password_getCode).performClick();
        TextView getCode = form.findViewById(R.id.text_password_getCode);
        // The code button disabling itself marks the start of its countdown, and the request list
        // then confirms that the SMS endpoint was called.
        assertTrue(waitFor(() -> !getCode.isEnabled()));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/securitySms/setPassWordSms"));
    }

    @Test
    public void thePayInformationIsSetWithTheSmsCodeAndTheWalletAsksForItsBankCard() throws Exception {
        SetPayPasswordActivity form = openPayPasswordForm();
        // The code typed after this is the one the seeded backend accepts; a different code is
        // refused in a later test.
        requestCode(form);
        ((EditText) form.findViewById(R.id.edit_password_code)).setText("135790");
        input(form, R.id.layout_password_pwd).setText("abc12345");
        input(form, R.id.layout_password_verify).setText("abc12345");
        form.findViewById(R.id.text_password_submit).performClick();
        // Waiting for the init request first proves the submit reached the backend instead of
        // being stopped by a check on the device.
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/security/init")));
        // the backend lists a request as it comes in: the answer opens the bank card step
        assertTrue(waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .peekNextStartedActivity() != null));
        // the wallet opened again: the next step is the bank card
        HuijuWalletActivity wallet = org.robolectric.Robolectric.buildActivity(HuijuWalletActivity.class).setup().get();
        // A freshly built wallet now shows the certification tip for the bank card step instead of
        // the pay information tip, and the money row stays disabled.
        assertTrue(waitFor(() -> MemberOrderDetailTest.isDialogShowing()
                && textOf(MemberOrderDetailTest.latestDialog()).contains("请填写认证信息")));
        assertTrue(!wallet.findViewById(R.id.rl_wallet_money).isEnabled());
    }

    @Test
    public void passwordsThatDifferAreRefusedByTheServer() throws Exception {
        SetPayPasswordActivity form = openPayPasswordForm();
        requestCode(form);
        ((EditText) form.findViewById(R.id.edit_password_code)).setText("135790");
        input(form, R.id.layout_password_pwd).setText("abc12345");
        // The confirmation differs by its last digit; the server's refusal comes back as a toast
        // and the form stays open for another try.
        input(form, R.id.layout_password_verify).setText("abc12346");
        form.findViewById(R.id.text_password_submit).performClick();
        assertTrue(waitFor(() -> "两次输入的支付密码不一致".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!form.isFinishing());
    }

    @Test
    public void aWrongSmsCodeIsRefused() throws Exception {
        SetPayPasswordActivity form = openPayPasswordForm();
        requestCode(form);
        ((EditText) form.findViewById(R.id.edit_password_code)).setText("000000");
        input(form, R.id.layout_password_pwd).setText("abc12345");
        input(form, R.id.layout_password_verify).setText("abc12345");
        form.findViewById(R.id.text_password_submit).performClick();
        // Any code other than the seeded one draws the server's SMS error toast.
        assertTrue(waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aFormWithoutTheSmsCodeIsRefusedBeforeAnyRequest() throws Exception {
        SetPayPasswordActivity form = openPayPasswordForm();
        // The init count is taken before submitting, so the check holds however many requests the
        // list already has.
        int sent = java.util.Collections.frequency(backend.getRequests(), "POST /openapi/V1/security/init");
        input(form, R.id.layout_password_phone).setText("13800000009");
        form.findViewById(R.id.text_password_submit).performClick();
        waitFor(() -> true);
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        // An unchanged count shows that the missing SMS code was caught on the device and no init
        // request went out.
        assertEquals(sent, java.util.Collections.frequency(backend.getRequests(), "POST /openapi/V1/security/init"));
    }

    /** Wallet of user 1001 -> security centre -> change the pay password; the code requested. */
    private static ModifyPayPasswordActivity openChangePassword() throws Exception {
        HuijuWalletActivity wallet = MemberTest.openWallet("1001", "张三的店");
        // The safe row is enabled only after the wallet's status loads, so the test waits for it
        // before tapping.
        assertTrue(waitFor(() -> wallet.findViewById(R.id.rl_wallet_safe).isEnabled()));
        SecurityCenterActivity safe = MemberTest.tapAndFollow(wallet, R.id.rl_wallet_safe, SecurityCenterActivity.class);
        ModifyPayPasswordActivity form = MemberTest.tapAndFollow(safe, R.id.rl_safe_pwd, ModifyPayPasswordActivity.class);
        View page = form.getWindow().getDecorView();
        // Before the code is requested, the form shows the user name and the security phone with
        // only its first three and last four digits.
        assertTrue(waitFor(() -> textOf(page).contains("zhang_san") && textOf(page).contains("使用支付密保手机：138****0001获取验证码")));
        form.findViewById(R.id.text_update_getCode).performClick();
        TextView getCode = form.findViewById(R.id.text_update_getCode);
        assertTrue(waitFor(() -> !getCode.isEnabled()));
        // This form calls setPayPassWordSms, a different SMS endpoint from the setPassWordSms used
        // by the set-password form.
        assertTrue(backend.getRequests().contains("POST /openapi/V1/securitySms/setPayPassWordSms"));
        return form;
    }

    @Test
    public void thePayPasswordIsChangedWithTheOldOneAndTheSmsCode() throws Exception {
        ModifyPayPasswordActivity form = openChangePassword();
        ((EditText) form.findViewById(R.id.edit_update_oldPwd)).setText("123456");
        ((EditText) form.findViewById(R.id.edit_update_pwd)).setText("newpass88");
        ((EditText) form.findViewById(R.id.edit_update_confirmPwd)).setText("newpass88");
        ((EditText) form.findViewById(R.id.edit_update_code)).setText("246810");
        // follow taps submit and builds the started success screen; its text, not its class, shows
        // that the password change is what succeeded.
        ModifyPhoneSuccessActivity done = MemberOrderDetailTest.follow(form.findViewById(R.id.text_update_submit), ModifyPhoneSuccessActivity.class);
        assertTrue(waitFor(() -> textOf(done.getWindow().getDecorView()).contains("支付密码修改成功！")));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/security/updatePayPassword"));
    }

    @Test
    public void aWrongOldPayPasswordIsRefused() throws Exception {
        ModifyPayPasswordActivity form = openChangePassword();
        ((EditText) form.findViewById(R.id.edit_update_oldPwd)).setText("654321");
        ((EditText) form.findViewById(R.id.edit_update_pwd)).setText("newpass88");
        ((EditText) form.findViewById(R.id.edit_update_confirmPwd)).setText("newpass88");
        ((EditText) form.findViewById(R.id.edit_update_code)).setText("246810");
        form.findViewById(R.id.text_update_submit).performClick();
        assertTrue(waitFor(() -> "原支付密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // With nothing started, the refused change did not go on to the success screen.
        assertTrue(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
    }

    @Test
    public void theReceivingAccountShowsTheBoundCardMasked() throws Exception {
        HuijuWalletActivity wallet = MemberTest.openWallet("1001", "张三的店");
        // As with the safe row, the account row becomes enabled only once the wallet has loaded.
        assertTrue(waitFor(() -> wallet.findViewById(R.id.rl_wallet_account).isEnabled()));
        AccountManagerActivity account = MemberTest.tapAndFollow(wallet, R.id.rl_wallet_account, AccountManagerActivity.class);
        View page = account.getWindow().getDecorView();
        // The card number shows its first four and last three digits, grouped in fours, and the
        // holder's name keeps only its first character.
        assertTrue(waitFor(() -> textOf(page).contains("招商银行") && textOf(page).contains("6225 **** **** 234")));
        assertTrue(textOf(page).contains("张**") && textOf(page).contains("借记卡"));
        assertTrue(backend.getRequests().contains("GET /openapi/V1/wallet/getCardStatus"));
    }
}
