/*
 * Robolectric tests that drive the legacy log-in, register, forgot-password and phone-binding
 * screens against the inherited `backend`, and check that the session those screens store is the
 * one UserInfoManager reads. Each test builds an activity through setup(), fills its fields with
 * the shared type helper and presses buttons with click. That helper re-arms ButterKnife's static
 * click flag and idles the main looper, so local checks have run by the time it returns, while
 * outcomes that depend on the network are awaited with waitFor. SMS and image codes are read back
 * from the backend through LoginRoutes instead of being guessed. The @Before hook re-arms clicks
 * and the @After hook clears the session, so every test starts logged out.
 */
package com.braderex.app;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.loginandregister.act.EditInfoActivity;
import com.braderex.app.loginandregister.act.FindPasswordActivity;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.loginandregister.act.RegisterActivity;
import com.braderex.app.loginandregister.act.ResetPasswordActivity;
import com.braderex.app.loginandregister.model.UserBean;
import com.braderex.app.membercentre.view.Code;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import backend.LoginRoutes;

import static com.braderex.app.LoginTest.click;
import static com.braderex.app.LoginTest.legacyToken;
import static com.braderex.app.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legacy log-in screens (loginandregister) on the same backend and the same session. */
@RunWith(RobolectricTestRunner.class)
public class LoginLegacyTest extends AppTestSupport {

    @Before
    public void prepareClicks() throws Exception {
        // The debouncing flag is static and can still be off from an earlier test, so it is set to
        // true before this class's first click.
        LoginTest.enableClicks();
    }

    @After
    public void logOut() {
        // Clearing here keeps a token from one test out of the next; the assertions that
        // legacyToken() is empty depend on it.
        UserInfoManager.getInstance().clearUserInfo();
    }

    /**
     * Builds a fresh screen through create, start and resume, fills both fields and presses the
     * button, then returns at once. The request may still be running, so callers wait on
     * isFinishing or on a toast instead of asserting straight away.
     */
    static LoginActivity legacyLogIn(String name, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_user_name, name);
        type(login, R.id.et_login_user_psw, password);
        click(login, R.id.tv_login);
        return login;
    }

    /** A new user with this phone and password, registered the way the legacy client posts (plain form). */
    private static void registerUser(String phone, String password) throws Exception {
        // Asking for a register code first makes the backend store one, which sentSmsCode then
        // reads for the newRegister form. The phone is sent as it is because it holds only digits;
        // the password is URL-encoded so that characters such as & or + cannot split the form.
        post("openapi/V1/memberapi/getRegisterAuthCode", "phone=" + phone);
        post("openapi/V1/memberapi/newRegister", "userName=" + phone + "&passWord=" + URLEncoder.encode(password, "UTF-8")
                + "&authCode=" + LoginRoutes.sentSmsCode(backend, phone));
    }

    private static void post(String path, String form) throws Exception {
        // Opens a new connection for each call. The path is given without a leading slash and is
        // joined to the base URL here.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The form must be written before getInputStream, which sends the request and throws an
        // IOException on an HTTP error status, so a refused register fails the test.
        c.getOutputStream().write(form.getBytes("UTF-8"));
        try (InputStream in = c.getInputStream()) {
            // Reads the body to its end (-1) so the exchange is complete before a later step
            // relies on what it did.
            while (in.read() >= 0) {
                // the answer is not needed
            }
        }
    }

    /** Types the code the legacy image-code dialog shows (it draws it itself) into the dialog. */
    private static void answerImageCode(String code) {
        // Takes the most recently shown dialog, so this must be called after the click that opens
        // the image-code dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The code view is a ViewGroup whose first child is the input. Setting its text is enough
        // to submit it, because callers only wait for the result afterwards and press no button.
        ViewGroup codeView = (ViewGroup) dialog.findViewById(R.id.verify_code_view);
        ((EditText) codeView.getChildAt(0)).setText(code);
    }

    @Test
    public void legacyLogInWithASeededUserIsSeenByBothGenerations() throws Exception {
        // zhang_san with abc123456 is a seeded account; LoginTest logs in with the same pair on
        // the modern screen.
        LoginActivity login = legacyLogIn("zhang_san", "abc123456");
        assertTrue(waitFor(login::isFinishing));
        // The legacy screen posts to the same newlogin path that LoginTest checks for the modern
        // screen.
        assertTrue(backend.getRequests().contains("POST /openapi/V1/memberapi/newlogin"));
        assertFalse(legacyToken().isEmpty());
        // the modern stack reads the same session
        assertTrue(UserInfoManager.getInstance().isLoggedIn());
        // legacyToken() reads utils/UserInfo, so this equality shows that both stacks hold a
        // single token.
        assertEquals(legacyToken(), UserInfoManager.getInstance().getToken());
        // the account is prefilled next time
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A second, newly built screen is used so that the prefilled name can only come from
        // stored data and not from the finished screen's fields.
        assertEquals("zhang_san", ((EditText) again.findViewById(R.id.et_login_user_name)).getText().toString());
    }

    @Test
    public void legacyWrongPasswordShowsTheBackendsMessage() throws Exception {
        LoginActivity login = legacyLogIn("zhang_san", "wrong12345");
        // A failed login leaves the screen open and stores no token, which the next two assertions
        // check.
        assertTrue(waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        assertTrue(legacyToken().isEmpty());
    }

    @Test
    public void legacyEmptyFieldsAreRefusedBeforeAnyRequest() throws Exception {
        // The request count is captured here and must be unchanged at the end, which shows that
        // both empty-field refusals happen on the device.
        int before = backend.getRequests().size();
        LoginActivity login = legacyLogIn("", "abc123456");
        // No waitFor is used because the refusal is shown while click idles the looper.
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_login_user_name, "zhang_san");
        type(login, R.id.et_login_user_psw, "");
        click(login, R.id.tv_login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.getRequests().size());
    }

    @Test
    public void legacyThirdPartyLogInWithoutTheApps() throws Exception {
        // Both permissions are granted before any click, so the toasts asserted next come from the
        // install checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.rl_login_wechat);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        click(login, R.id.rl_login_qq);
        assertEquals("您还未安装QQ客户端", ShadowToast.getTextOfLatestToast());
        // Weibo signs in without its app through its own page: the stand-in answers as the user cancelling
        click(login, R.id.rl_login_microblog);
        // No OAuth login request reaches the backend, the screen stays open, and no token is
        // stored.
        assertFalse(backend.getRequests().contains("POST /openapi/V1/memberapi/OAuth/login"));
        assertFalse(login.isFinishing());
        assertTrue(legacyToken().isEmpty());
    }

    @Test
    public void legacyRegisterWithImageAndSmsCodeThenChooseALoginName() throws Exception {
        // A phone number that no other test registers, so the register cannot collide with an
        // existing user.
        String phone = "13900000061";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_register_moblie, phone);
        click(register, R.id.tv_get_code);
        // a wrong image code keeps the dialog open with a new image and sends nothing
        answerImageCode("0000".equals(Code.getInstance().getCode()) ? "1111" : "0000");
        // A visible tv_error is how the dialog marks the refused answer.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_error).getVisibility() == View.VISIBLE));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A null here shows that the wrong answer led to no SMS send.
        assertNull(LoginRoutes.sentSmsCode(backend, phone));
        // After the refusal the dialog drew a new image, so Code is read again to get the current
        // code.
        answerImageCode(Code.getInstance().getCode());
        assertTrue(waitFor(() -> LoginRoutes.sentSmsCode(backend, phone) != null));
        assertTrue(waitFor(() -> "success".equals(ShadowToast.getTextOfLatestToast())));
        type(register, R.id.et_register_code, LoginRoutes.sentSmsCode(backend, phone));
        type(register, R.id.et_register_password, "reg123456");
        click(register, R.id.tv_register);
        // The agreement box is still unchecked; the refusal is local, so it is asserted without
        // waiting.
        assertEquals("请阅读用户注册协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.cb_user_agreement_select)).setChecked(true);
        click(register, R.id.tv_register);
        // A successful register finishes the screen and stores the session for both stacks.
        assertTrue(waitFor(register::isFinishing));
        assertFalse(legacyToken().isEmpty());
        assertTrue(UserInfoManager.getInstance().isLoggedIn());

        // getNextStartedActivity removes the intent from the queue, so it can be read only once.
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(EditInfoActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is reused so the edit screen gets exactly the extras the register
        // screen put in it.
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class, next).setup().get();
        type(edit, R.id.edit_username, "abc");
        click(edit, R.id.edit_ok);
        // A three-character name is refused locally.
        assertEquals("用户名不能少于5个字符", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.edit_username, "legacy_user61");
        click(edit, R.id.edit_ok);
        assertTrue(waitFor(edit::isFinishing));

        // the new login name and password log in
        logOut();
        LoginActivity login = legacyLogIn("legacy_user61", "reg123456");
        assertTrue(waitFor(login::isFinishing));
        assertFalse(legacyToken().isEmpty());
    }

    @Test
    public void aNewUserSkipsChoosingALoginName() throws Exception {
        // as RegisterActivity opens it after a register
        UserBean user = new UserBean();
        user.setLoginName("13900000064");
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class,
                new Intent().putExtra("data", user).putExtra("type", "register")).setup().get();
        click(edit, R.id.edit_jump);
        // Skipping finishes the screen without any request, so it is asserted without waitFor.
        assertTrue(edit.isFinishing());
    }

    @Test
    public void legacyForgotPasswordThenResetIt() throws Exception {
        String phone = "13900000062";
        // Registers through the HTTP form instead of the UI, so that this test covers only the
        // forgot-password flow.
        registerUser(phone, "find123456");
        // the register used the code up
        assertNull(LoginRoutes.sentSmsCode(backend, phone));
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(find, R.id.et_register_moblie, phone);
        click(find, R.id.tv_get_code);
        // The image code is answered correctly the first time here.
        answerImageCode(Code.getInstance().getCode());
        assertTrue(waitFor(() -> LoginRoutes.sentSmsCode(backend, phone) != null));
        // the send is answered with the backend's message and the countdown
        assertTrue(waitFor(() -> "success".equals(ShadowToast.getTextOfLatestToast())));
        // a wrong SMS code is refused by the backend
        type(find, R.id.et_register_code, "000000".equals(LoginRoutes.sentSmsCode(backend, phone)) ? "111111" : "000000");
        click(find, R.id.tv_register);
        // showedToast searches every toast shown so far, so a toast that appears afterwards cannot
        // hide this one.
        assertTrue(waitFor(() -> ShadowToast.showedToast("验证码错误或已失效")));
        // A null intent shows that the reset screen was not opened.
        assertNull(shadowOf(find).getNextStartedActivity());
        type(find, R.id.et_register_code, LoginRoutes.sentSmsCode(backend, phone));
        click(find, R.id.tv_register);
        assertTrue(waitFor(find::isFinishing));
        // The started intent is reused to build the reset screen, which therefore gets whatever
        // extras the find screen put in it.
        Intent next = shadowOf(find).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        type(reset, R.id.et_register_password, "find654321");
        type(reset, R.id.et_register_repassword, "find654322");
        click(reset, R.id.tv_register);
        // The two password fields differ by one character, and the mismatch is refused locally.
        assertEquals("两次输入的密码不相同,请重新输入", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_register_repassword, "find654321");
        click(reset, R.id.tv_register);
        assertTrue(waitFor(reset::isFinishing));

        // The old password must now be refused and the new one accepted.
        LoginActivity old = legacyLogIn(phone, "find123456");
        assertTrue(waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(old.isFinishing());
        LoginActivity login = legacyLogIn(phone, "find654321");
        assertTrue(waitFor(login::isFinishing));
        assertNotNull(UserInfoManager.getInstance().getToken());
    }

    @Test
    public void legacyBindANewPhoneAfterAThirdPartyLogInRegistersIt() throws Exception {
        String phone = "13900000063";
        // A third-party account passed under LoginActivity.BIND_PHONE switches the find screen
        // into bind mode, which the title check confirms.
        UserBean third = new UserBean();
        third.setId("wx-legacy-63");
        third.setNickName("wx user");
        third.setType("WeChat");
        FindPasswordActivity bind = Robolectric.buildActivity(FindPasswordActivity.class,
                new Intent().putExtra(LoginActivity.BIND_PHONE, third)).setup().get();
        assertEquals("绑定手机号", ((android.widget.TextView) bind.findViewById(R.id.title)).getText().toString());
        type(bind, R.id.et_register_moblie, phone);
        click(bind, R.id.tv_get_code);
        answerImageCode(Code.getInstance().getCode());
        assertTrue(waitFor(() -> LoginRoutes.sentSmsCode(backend, phone) != null));
        assertTrue(waitFor(() -> "success".equals(ShadowToast.getTextOfLatestToast())));
        // In bind mode the code comes from the third/getDYNAuthCode path.
        assertTrue(backend.getRequests().contains("POST /openapi/V1/memberapi/third/getDYNAuthCode"));
        // a phone without a user: no password is asked, the backend registers it
        assertFalse(bind.findViewById(R.id.ll_passward).isShown());
        type(bind, R.id.et_register_code, LoginRoutes.sentSmsCode(backend, phone));
        click(bind, R.id.tv_register);
        assertTrue(waitFor(bind::isFinishing));
        assertFalse(legacyToken().isEmpty());
        // the new user chooses a login name next
        Intent next = shadowOf(bind).getNextStartedActivity();
        assertEquals(EditInfoActivity.class.getName(), next.getComponent().getClassName());
        // The "otherLogin" type tells the edit screen that it follows a bind, not a "register".
        assertEquals("otherLogin", next.getStringExtra("type"));
    }

    @Test
    public void theImageCodeIsAPngOfACodeTheBackendKeeps() throws Exception {
        // Fetches the image straight from the backend without any screen.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl()
                + "/openapi/V1/checkCode/getCode?dateTime=4242").openConnection();
        assertEquals(200, c.getResponseCode());
        assertEquals("image/png", c.getContentType());
        byte[] head = new byte[4];
        try (InputStream in = c.getInputStream()) {
            // The body is read once into a four-byte buffer, and the assertion requires that this
            // one read filled all four bytes.
            assertEquals(4, in.read(head));
        }
        assertEquals("\u0089PNG", new String(head, "ISO-8859-1"));
        // The backend keeps the code it drew as four decimal digits.
        assertTrue(LoginRoutes.lastImageCode(backend).matches("\\d{4}"));
    }
}
