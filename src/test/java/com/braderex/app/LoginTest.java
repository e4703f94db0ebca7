/*
 * Robolectric tests for the modern log-in screen: password, SMS code, third-party buttons, and one
 * session that both the modern and the legacy stores see. The class also holds the static helpers
 * that the other login test classes import. type and click drive views, and click re-arms
 * ButterKnife's static debouncing flag and then idles the main looper. logInWithPassword and logIn
 * start sessions, legacyToken reads the legacy store, and endSessionAtTheBackend ends the session
 * on the server. Tests wait for network results with waitFor and clear the session afterwards.
 */
package com.braderex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.login.router.LoginModuleManager;
import com.braderex.app.mvp.ui.activity.ForgetPwdActivity;
import com.braderex.app.mvp.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

import backend.LoginRoutes;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log-in at /loginmvp/LoginActivity: by password, by SMS code, third party; one session for both generations. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

    /** ButterKnife's click debouncing is static: a test that ended mid-click must not block the next. */
    @Before
    public void prepareClicks() throws Exception {
        enableClicks();
    }

    /**
     * Reflection sets the private static enabled field to true. ButterKnife turns it off on each
     * click and turns it back on only through a task posted to the view, so without this a second
     * click can be swallowed.
     */
    static void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void logOut() {
        // Clears the session so the next test starts logged out.
        UserInfoManager.getInstance().clearUserInfo();
    }

    static String legacyToken() {
        // Reads the token from the legacy utils/UserInfo store for the running application, for
        // comparison with UserInfoManager.
        return com.braderex.app.utils.UserInfo.getUserInfo(RuntimeEnvironment.getApplication()).getToken();
    }

    /**
     * setText runs the field's text watchers at once; the login-button test relies on this.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) throws Exception {
        // Called before every click, because the previous click in the same test may still have
        // the flag off.
        enableClicks();
        a.findViewById(id).performClick();
        // Runs the tasks posted to the main looper, so local validation and its toasts have
        // happened by the time click returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in on the password tab of the login screen; returns the screen. */
    static LoginActivity logInWithPassword(String name, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The password tab must be selected first; without the tab click, the screen is used with
        // its phone and SMS fields, as smsCodeLogIn shows.
        click(login, R.id.rl_login_pwd);
        type(login, R.id.et_login_user_name, name);
        type(login, R.id.et_login_user_pwd, password);
        click(login, R.id.btn_login);
        return login;
    }

    /** The users of the backend replacement's seed data (id -> user, with its login name and password). */
    private static JsonObject seedUsers;

    /**
     * Logs the seeded user in on the program's log-in screen with the login name and password the
     * backend keeps for it, the way a user starts a session on either generation's screens.
     */
    static void logIn(String userId) throws Exception {
        if (seedUsers == null) {
            // The path is relative, so it resolves against the working directory the tests run in.
            try (Reader in = new InputStreamReader(new FileInputStream("stubs/backend/seed.json"), "UTF-8")) {
                seedUsers = new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("users");
            }
        }
        // An id that is not in the seed makes user null, and the next line then throws a
        // NullPointerException.
        JsonObject user = seedUsers.getAsJsonObject(userId);
        LoginActivity login = logInWithPassword(user.get("loginName").getAsString(), user.get("password").getAsString());
        // Returns only once the screen has finished, so the session is stored when the caller
        // continues.
        assertTrue(waitFor(login::isFinishing));
    }

    /** The server ends the session of the logged-in user (as a log-out on another device of the same session does). */
    static void endSessionAtTheBackend() throws Exception {
        // Posts the current modern token to the logout path directly, so the app itself takes no
        // part in ending the session.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + "/openapi/V1/memberapi/logout").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // the plain json answer of the non-production mode
        c.getOutputStream().write(("appName=shop_app3.0_test&token=" + UserInfoManager.getInstance().getToken()).getBytes("UTF-8"));
        // The \A delimiter makes next() return the whole body as a single token.
        try (java.util.Scanner answer = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            assertTrue(answer.next().contains("\"code\":200"));
        }
    }

    @Test
    public void passwordLogInStoresTheSessionForBothGenerations() throws Exception {
        LoginActivity login = logInWithPassword("zhang_san", "abc123456");
        assertTrue(waitFor(login::isFinishing));
        assertTrue(UserInfoManager.getInstance().isLoggedIn());
        assertEquals("zhang_san", UserInfoManager.getInstance().getLoginName());
        // the legacy screens read utils/UserInfo
        assertEquals(UserInfoManager.getInstance().getToken(), legacyToken());
        // The success toast is shown on the finished screen.
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.getRequests().contains("POST /openapi/V1/memberapi/newlogin"));
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() throws Exception {
        LoginActivity login = logInWithPassword("zhang_san", "wrong-password");
        // The backend's message arrives asynchronously, so it is awaited; the screen stays open
        // and no session is stored.
        assertTrue(waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        assertFalse(UserInfoManager.getInstance().isLoggedIn());
    }

    @Test
    public void theLoginButtonStaysOffUntilBothFieldsAreFilled() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.rl_login_pwd);
        type(login, R.id.et_login_user_name, "zhang_san");
        // With only the name filled, the button stays disabled; the text watchers enable it once
        // the password is typed too.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.et_login_user_pwd, "abc123456");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void getCodeWithoutAPhoneAsksForIt() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_get_code);
        // An empty phone number is refused first; "12345" then fails the phone-format check with a
        // different toast.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_user_phone, "12345");
        click(login, R.id.tv_get_code);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsCodeLogIn() throws Exception {
        String phone = "13800000003";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_user_phone, phone);
        click(login, R.id.tv_get_code);
        // The code exists at the backend once the send has been handled.
        assertTrue(waitFor(() -> LoginRoutes.sentSmsCode(backend, phone) != null));
        // the countdown runs on the code button
        assertTrue(waitFor(() -> ((TextView) login.findViewById(R.id.tv_get_code)).getText().toString().endsWith("s重发")));
        type(login, R.id.et_login_verify_code, LoginRoutes.sentSmsCode(backend, phone));
        click(login, R.id.btn_login);
        assertTrue(waitFor(login::isFinishing));
        assertEquals(phone, UserInfoManager.getInstance().getPhone());
        // The phone belongs to wang_wu, so an SMS log-in fills in that user's login name.
        assertEquals("wang_wu", UserInfoManager.getInstance().getLoginName());
    }

    @Test
    public void aWrongSmsCodeIsRefused() throws Exception {
        String phone = "13800000001";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_user_phone, phone);
        click(login, R.id.tv_get_code);
        assertTrue(waitFor(() -> LoginRoutes.sentSmsCode(backend, phone) != null));
        // Picking "111111" when the sent code is "000000", and "000000" otherwise, always gives a
        // wrong code.
        type(login, R.id.et_login_verify_code, "000000".equals(LoginRoutes.sentSmsCode(backend, phone)) ? "111111" : "000000");
        click(login, R.id.btn_login);
        assertTrue(waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(UserInfoManager.getInstance().isLoggedIn());
    }

    @Test
    public void thirdPartyLogInWithoutTheAppsInstalled() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Under Robolectric neither client app is installed, so both clicks fail with a toast at
        // once.
        click(login, R.id.tv_QQ_login);
        assertEquals("授权失败，请检查是否安装QQ", ShadowToast.getTextOfLatestToast());
        click(login, R.id.tv_wx_login);
        assertEquals("授权失败，请检查是否安装微信", ShadowToast.getTextOfLatestToast());
        // Weibo goes to the sign-in SDK, which is cancelled
        click(login, R.id.tv_sina_login);
        assertEquals("授权取消", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(UserInfoManager.getInstance().isLoggedIn());
    }

    @Test
    public void logOutOnEitherGenerationEndsBoth() throws Exception {
        LoginActivity login = logInWithPassword("zhang_san", "abc123456");
        assertTrue(waitFor(login::isFinishing));
        // the legacy log-out (utils/UserInfo.clear) ends the modern session too
        com.braderex.app.utils.UserInfo.getUserInfo(RuntimeEnvironment.getApplication()).clear();
        assertFalse(UserInfoManager.getInstance().isLoggedIn());
        // After a legacy clear the token reads as an empty string. After a modern clear it may be
        // null or empty, which the final assertion allows.
        assertEquals("", legacyToken());

        login = logInWithPassword("zhang_san", "abc123456");
        assertTrue(waitFor(login::isFinishing));
        UserInfoManager.getInstance().clearUserInfo();
        assertTrue(legacyToken() == null || legacyToken().isEmpty());
    }

    @Test
    public void theLoginManagerOpensTheLoginScreenWhichLinksToForgotPassword() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Opened with the Application context, so the intent is taken from the application's
        // shadow.
        LoginModuleManager.openLogin(app);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), open.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open).setup().get();
        click(login, R.id.tv_login_forget_pwd);
        // The forgot-password link opens the modern ForgetPwdActivity.
        assertEquals(ForgetPwdActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
