/*
 * Robolectric tests for the modern register and login-name flow, forgot and reset password, and
 * binding a third-party account to a registered phone. They reuse LoginTest's static helpers: type
 * fills a field, click re-arms debouncing and idles the main looper, and logInWithPassword drives
 * the password tab. SMS and image codes are read back from the backend through LoginRoutes, and
 * request counts from backend.getRequests() show when a new image has been served. Each test
 * starts with clicks enabled and ends with the session cleared.
 */
package com.braderex.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.login.bean.ThirdUserInfo;
import com.braderex.app.mvp.ui.activity.BindPhoneActivity;
import com.braderex.app.mvp.ui.activity.ForgetPwdActivity;
import com.braderex.app.mvp.ui.activity.LoginActivity;
import com.braderex.app.mvp.ui.activity.PerfectUserInfoActivity;
import com.braderex.app.mvp.ui.activity.RegistActivity;
import com.braderex.app.mvp.ui.activity.ResetPwdActivity;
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

import static com.braderex.app.LoginTest.click;
import static com.braderex.app.LoginTest.logInWithPassword;
import static com.braderex.app.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register and choose a login name; forgot and reset password. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest extends AppTestSupport {

    @Before
    public void prepareClicks() throws Exception {
        // Re-arms the static click flag in case an earlier test left it off.
        LoginTest.enableClicks();
    }

    @After
    public void logOut() {
        // Clears the session so no test inherits a login.
        UserInfoManager.getInstance().clearUserInfo();
    }

    @Test
    public void registerThenChooseALoginNameThenLogIn() throws Exception {
        // A phone number that no other test registers.
        String phone = "13900000009";
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(regist, R.id.et_user_name, phone);
        click(regist, R.id.tv_get_code);
        // The modern register screen asks for the SMS code without opening an image-code dialog,
        // so the test only waits for the code to exist.
        assertTrue(waitFor(() -> LoginRoutes.sentSmsCode(backend, phone) != null));
        type(regist, R.id.et_verify_code, LoginRoutes.sentSmsCode(backend, phone));
        type(regist, R.id.et_pwd, "new123456");
        // the agreement must be accepted first
        click(regist, R.id.btn_register);
        // The agreement is checked locally before any request, so the refusal is asserted without
        // waiting.
        assertEquals("请同意注册协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) regist.findViewById(R.id.cb_user_agreement_select)).setChecked(true);
        click(regist, R.id.btn_register);
        // a new user is asked for a login name
        assertTrue(waitFor(() -> shadowOf(regist).peekNextStartedActivityForResult() != null));
        Intent next = shadowOf(regist).getNextStartedActivityForResult().intent;
        assertEquals(PerfectUserInfoActivity.class.getName(), next.getComponent().getClassName());
        // The session is already stored before any login name is chosen.
        assertTrue(UserInfoManager.getInstance().isLoggedIn());

        PerfectUserInfoActivity perfect = Robolectric.buildActivity(PerfectUserInfoActivity.class, next).setup().get();
        type(perfect, R.id.et_username, "abc");
        click(perfect, R.id.btn_ok);
        // "abc" is refused by a local format check; the taken name that follows is refused by the
        // backend instead, which is why only that case uses waitFor.
        assertEquals("用户名格式不正确", ShadowToast.getTextOfLatestToast());
        // a name that is taken is refused by the backend
        type(perfect, R.id.et_username, "zhang_san");
        click(perfect, R.id.btn_ok);
        assertTrue(waitFor(() -> "该用户名已被使用".equals(ShadowToast.getTextOfLatestToast())));
        type(perfect, R.id.et_username, "new_user_9");
        click(perfect, R.id.btn_ok);
        assertTrue(waitFor(perfect::isFinishing));
        // The screen returns RESULT_OK to the register screen and stores the new name in the
        // session.
        assertEquals(Activity.RESULT_OK, shadowOf(perfect).getResultCode());
        assertEquals("new_user_9", UserInfoManager.getInstance().getLoginName());

        // Cleared directly, so that the next log-in with the chosen name is a real request.
        UserInfoManager.getInstance().clearUserInfo();
        LoginActivity login = logInWithPassword("new_user_9", "new123456");
        assertTrue(waitFor(login::isFinishing));
        assertEquals(phone, UserInfoManager.getInstance().getPhone());
        // Logging in by name gives back the phone registered above and a token shared with the
        // legacy store.
        assertEquals(UserInfoManager.getInstance().getToken(), LoginTest.legacyToken());
    }

    /**
     * Counts the image fetches so far; each image the dialog loads adds one, so a larger count
     * means a new image was requested.
     */
    private static long imagesServed() {
        return backend.getRequests().stream().filter("GET /openapi/V1/checkCode/getCode"::equals).count();
    }

    @Test
    public void forgotPasswordWithImageCodeThenSmsCode() throws Exception {
        String phone = "13800000003";
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(forget, R.id.et_user_name, phone);
        click(forget, R.id.tv_get_code);
        // the image-code dialog shows an image of a code the backend keeps
        CheckCodeDialog dialog = (CheckCodeDialog) ShadowDialog.getLatestDialog();
        ViewGroup codeView = (ViewGroup) dialog.findViewById(R.id.verify_code_view);
        // Snapshot taken after the dialog opened. The wait then needs one more fetch and a stored
        // code before the code is read.
        long images = imagesServed();
        assertTrue(waitFor(() -> imagesServed() > images && LoginRoutes.lastImageCode(backend) != null));
        String shown = LoginRoutes.lastImageCode(backend);
        // a wrong code: the dialog shows its error and loads a new image; no SMS code is sent
        ((EditText) codeView.getChildAt(0)).setText("0000".equals(shown) ? "1111" : "0000");
        assertTrue(waitFor(() -> dialog.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE));
        assertTrue(dialog.isShowing());
        // the backend lists the request before it draws the new code
        assertTrue(waitFor(() -> imagesServed() > images + 1 && LoginRoutes.lastImageCode(backend) != null));
        // the code of the new image sends the SMS code
        ((EditText) codeView.getChildAt(0)).setText(LoginRoutes.lastImageCode(backend));
        assertTrue(waitFor(() -> LoginRoutes.sentSmsCode(backend, phone) != null));
        // A correct answer closes the dialog once the SMS code is sent.
        assertTrue(waitFor(() -> !dialog.isShowing()));
        type(forget, R.id.et_verify_code, LoginRoutes.sentSmsCode(backend, phone));
        type(forget, R.id.et_user_password, "changed123");
        click(forget, R.id.btn_ok);
        assertTrue(waitFor(forget::isFinishing));

        // the old password no longer works, the new one does
        LoginActivity login = logInWithPassword("wang_wu", "wang123456");
        assertTrue(waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(UserInfoManager.getInstance().isLoggedIn());
        login = logInWithPassword("wang_wu", "changed123");
        assertTrue(waitFor(login::isFinishing));
        assertTrue(UserInfoManager.getInstance().isLoggedIn());
    }

    @Test
    public void resetPasswordChecksBothFieldsAndTheCode() throws Exception {
        // The extras are given directly, and no code was ever sent to this phone for 999999 to
        // match.
        Intent intent = new Intent().putExtra("phone", "13800000001").putExtra("verifyCode", "999999");
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, intent).setup().get();
        type(reset, R.id.et_pwd1, "next123456");
        type(reset, R.id.et_pwd2, "other123456");
        click(reset, R.id.btn_ok);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_pwd2, "next123456");
        click(reset, R.id.btn_ok);
        // no code was sent to this phone
        assertTrue(waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast())));
        // The screen stays open after the backend's refusal.
        assertFalse(reset.isFinishing());
    }

    @Test
    public void bindAThirdPartyAccountToARegisteredPhone() throws Exception {
        ThirdUserInfo third = new ThirdUserInfo();
        third.setUid("wx-openid-77");
        third.setNickname("wx user");
        third.setThirdPlatform(ThirdUserInfo.ThirdPlatform.WE_CHAT);
        String phone = "13800000001";
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class,
                new Intent().putExtra("thirdUserInfo", third)).setup().get();
        // The phone may already hold a code from an earlier test, or null. Waiting for a non-null
        // value that differs from this snapshot makes sure a fresh code is used.
        String before = LoginRoutes.sentSmsCode(backend, phone);
        type(bind, R.id.et_username, phone);
        click(bind, R.id.tv_get_code);
        // a registered phone needs its password: the backend answers isRegister with 1010
        assertTrue(waitFor(() -> LoginRoutes.sentSmsCode(backend, phone) != null
                && !LoginRoutes.sentSmsCode(backend, phone).equals(before)));
        // The password field is shown only because this phone belongs to a registered user.
        assertTrue(bind.findViewById(R.id.et_pwd).isShown());
        type(bind, R.id.et_verify_code, LoginRoutes.sentSmsCode(backend, phone));
        type(bind, R.id.et_pwd, "abc123456");
        click(bind, R.id.btn_ok);
        assertTrue(waitFor(bind::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // Binding goes through the third/boundPhone path and returns RESULT_OK.
        assertTrue(backend.getRequests().contains("POST /openapi/V1/memberapi/third/boundPhone"));
    }
}
