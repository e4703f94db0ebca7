/*
 * Drives the change of the wallet's security phone for user 1001 under Robolectric against the
 * test backend. openChangePhone reaches the change form through the wallet and the security
 * centre. The tests then verify the user either with a code sent to the old phone, or with the pay
 * password and ID number when that phone cannot receive it. Both routes end in setNewPhone, which
 * requests a code for the new number, submits it, and reopens the change form to confirm that the
 * backend stored the number. A wrong old-phone code must be refused with a toast and no screen
 * started.
 */
package com.braderex.app;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;

import member.wallet.mvp.ui.activity.ChooseVerifyTypeActivity;
import member.wallet.mvp.ui.activity.HuijuWalletActivity;
import member.wallet.mvp.ui.activity.ModifyNewPhoneActivity;
import member.wallet.mvp.ui.activity.ModifyPhoneSuccessActivity;
import member.wallet.mvp.ui.activity.ModifySecurityPhoneActivity;
import member.wallet.mvp.ui.activity.SecurityCenterActivity;
import member.wallet.mvp.ui.activity.VerifyPhoneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Changing the wallet's security phone: by the old phone's code, or by pay password and ID number. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MemberSecurityPhoneTest extends AppTestSupport {

    @Before
    public void resetMemberData() throws Exception {
        // Re-seeds member data and the default EventBus, since a successful test here changes the
        // stored phone that the other tests expect to be the old one.
        MemberTest.freshState();
    }

    @After
    public void logOut() {
        // Clears the logged-in user left by openWallet.
        UserInfoManager.getInstance().clearUserInfo();
    }

    /** Wallet of user 1001 -> security centre -> change the security phone. */
    private static ModifySecurityPhoneActivity openChangePhone() throws Exception {
        HuijuWalletActivity wallet = MemberTest.openWallet("1001", "张三的店");
        // The security row is enabled only after the wallet status answer; tapping it before then
        // would start nothing.
        assertTrue(waitFor(() -> wallet.findViewById(R.id.rl_wallet_safe).isEnabled()));
        SecurityCenterActivity safe = MemberTest.tapAndFollow(wallet, R.id.rl_wallet_safe, SecurityCenterActivity.class);
        ModifySecurityPhoneActivity form = MemberTest.tapAndFollow(safe, R.id.rl_safe_phone, ModifySecurityPhoneActivity.class);
        View page = form.getWindow().getDecorView();
        // The form shows the login name and the masked old phone once the user's details are in,
        // and only then are its buttons used.
        assertTrue(waitFor(() -> textOf(page).contains("zhang_san") && textOf(page).contains("138****0001")));
        return form;
    }

    /** The new phone, its code and the success page; then the phone is the wallet's. */
    private static void setNewPhone(ModifyNewPhoneActivity form) throws Exception {
        ((EditText) form.findViewById(R.id.layout_new_phone).findViewById(R.id.edit_input_content)).setText("13900000001");
        // The code is requested only after the new number is typed, because the request goes to
        // the number in the field.
        form.findViewById(R.id.text_new_getCode).performClick();
        TextView getCode = form.findViewById(R.id.text_new_getCode);
        // The button turns disabled once the code request has been sent; only then is the
        // backend's request list read.
        assertTrue(waitFor(() -> !getCode.isEnabled()));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/securitySms/dynamicSMS"));
        ((EditText) form.findViewById(R.id.edit_new_code)).setText("246810");
        // Submitting the code "246810" must lead to the success page; follow fails if any other
        // screen is started.
        ModifyPhoneSuccessActivity done = MemberOrderDetailTest.follow(form.findViewById(R.id.text_new_submit),
                ModifyPhoneSuccessActivity.class);
        assertTrue(textOf(done.getWindow().getDecorView()).contains("支付密保手机重置成功！"));
        // A new change form is built from scratch, so it loads the phone from the backend again;
        // this proves the change was saved, not just shown.
        ModifySecurityPhoneActivity again = Robolectric.buildActivity(ModifySecurityPhoneActivity.class).setup().get();
        // The masked form "139****0001" matches the new number 13900000001, where the old one was
        // "138****0001".
        assertTrue(waitFor(() -> textOf(again.getWindow().getDecorView()).contains("139****0001")));
    }

    @Test
    public void theCodeOfTheOldPhoneLetsANewPhoneBeSet() throws Exception {
        ModifySecurityPhoneActivity form = openChangePhone();
        // The code goes to the old phone, through the reset-phone SMS endpoint rather than the
        // dynamic SMS used for the new number.
        form.findViewById(R.id.text_modify_getCode).performClick();
        TextView getCode = form.findViewById(R.id.text_modify_getCode);
        assertTrue(waitFor(() -> !getCode.isEnabled()));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/securitySms/resetPhoneSMS"));
        ((EditText) form.findViewById(R.id.edit_modify_code)).setText("246810");
        // A correct old-phone code opens the new-phone form, which setNewPhone completes.
        setNewPhone(MemberOrderDetailTest.follow(form.findViewById(R.id.text_modify_submit), ModifyNewPhoneActivity.class));
    }

    @Test
    public void aWrongCodeOfTheOldPhoneIsRefused() throws Exception {
        ModifySecurityPhoneActivity form = openChangePhone();
        form.findViewById(R.id.text_modify_getCode).performClick();
        TextView getCode = form.findViewById(R.id.text_modify_getCode);
        assertTrue(waitFor(() -> !getCode.isEnabled()));
        ((EditText) form.findViewById(R.id.edit_modify_code)).setText("000000");
        // The wrong code "000000" is submitted only after the code was requested, so the refusal
        // comes from the check rather than from a missing request.
        form.findViewById(R.id.text_modify_submit).performClick();
        assertTrue(waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        // Nothing started: the form stays on the old-phone step.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void withoutTheOldPhoneThePayPasswordAndTheIdNumberAreAsked() throws Exception {
        ModifySecurityPhoneActivity form = openChangePhone();
        // The "not received" link leads to a choice of verification methods, one of them pay
        // password plus ID number.
        ChooseVerifyTypeActivity choose = MemberTest.tapAndFollow(form, R.id.text_modify_notReceive, ChooseVerifyTypeActivity.class);
        assertTrue(textOf(choose.getWindow().getDecorView()).contains("原支付密码+身份证号码"));
        VerifyPhoneActivity verify = MemberTest.tapAndFollow(choose, R.id.rl_verify_idCard, VerifyPhoneActivity.class);
        assertTrue(textOf(verify.getWindow().getDecorView()).contains("身份证号"));
        ((EditText) verify.findViewById(R.id.edit_verify_pwd)).setText("654321");
        ((EditText) verify.findViewById(R.id.edit_verify_card)).setText("110101198001011234");
        // The first attempt uses the pay password "654321", which is refused with the pay-password
        // toast while the ID number is valid.
        verify.findViewById(R.id.text_verify_submit).performClick();
        assertTrue(waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())));

        ((EditText) verify.findViewById(R.id.edit_verify_pwd)).setText("123456");
        // Lets the main looper run one frame, so the second tap on the same submit button is not
        // dropped right after the first.
        waitFor(() -> true);
        // With "123456", the pay password the withdrawal test also uses, and the same ID number,
        // the verification passes and leads to the new-phone form.
        setNewPhone(MemberOrderDetailTest.follow(verify.findViewById(R.id.text_verify_submit), ModifyNewPhoneActivity.class));
    }
}
