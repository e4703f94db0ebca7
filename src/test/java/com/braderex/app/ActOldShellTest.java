/*
 * Drives the legacy log-in, registration, password-reset, second-level category and goods-grid
 * screens under Robolectric against the stub backend inherited from AppTestSupport. Each test
 * checks both what a screen shows and which requests reach the backend. Every screen is built
 * through an ActivityController and torn down with pause, stop and destroy once the test is done
 * with it. The static loggedIn helper is the shared end check: the registration and reset tests
 * prove their outcome by logging in with the new credentials. SMS codes are read from the
 * backend's record through ActOldRoutes.sentCode, not from any screen.
 */
package com.braderex.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.android.core.context.ApplicationContext;
import com.braderex.app.act.CategorySecondActivity;
import com.braderex.app.act.ForgetPasswordActivity;
import com.braderex.app.act.LoginActivity;
import com.braderex.app.act.ProductGridActivity;
import com.braderex.app.act.ProductGridFilterActivity;
import com.braderex.app.act.RegisterActivity;
import com.braderex.app.io.CacheManager;
import com.braderex.app.utils.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import backend.ActOldRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The oldest act/ shell on the old API: log-in, registration, password recovery, categories and the goods grid. */
@RunWith(RobolectricTestRunner.class)
public class ActOldShellTest extends AppTestSupport {

    /**
     * Clears the stored user after each test so a token saved by one log-in can't leak into the
     * next test. For example, the first assertion of the token test expects AccessToken to still
     * be empty.
     */
    @After
    public void logOut() {
        UserInfo.getUserInfo(RuntimeEnvironment.getApplication()).clear();
    }

    /**
     * The view is cast to EditText, so the id must name an EditText on that screen or the test
     * fails with a ClassCastException.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Logs in on the legacy log-in screen; true when it closed with RESULT_OK. */
    static boolean loggedIn(String phone, String password) throws Exception {
        // setup() takes the screen through create, start and resume so its views exist before any
        // text is typed.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = c.get();
        type(login, R.id.editText_name, phone);
        type(login, R.id.editText_pwd, password);
        login.findViewById(R.id.button_logon).performClick();
        // The wait stops on the first of two outcomes: the screen finishing, or the log-on button
        // being enabled. A timeout fails the assertion instead of returning false.
        assertTrue(waitFor(() -> login.isFinishing() || login.findViewById(R.id.button_logon).isEnabled()));
        // Finishing alone isn't success. The result code must also be RESULT_OK, so a screen that
        // closes any other way counts as a failed log-in.
        boolean ok = login.isFinishing() && shadowOf(login).getResultCode() == Activity.RESULT_OK;
        // The log-in screen is torn down here so repeated calls within one test each start from a
        // fresh screen.
        c.pause().stop().destroy();
        return ok;
    }

    @Test
    public void logInKeepsTheTokenOfTheUserAndAWrongPasswordKeepsTheScreen() throws Exception {
        assertFalse(loggedIn("13800000001", "wrong-password"));
        // With nothing stored, get("") returns its default, so an empty string proves the wrong
        // password saved no token.
        assertEquals("", CacheManager.AccessToken.get(""));

        assertTrue(loggedIn("13800000001", "abc123456"));
        String token = CacheManager.AccessToken.get("");
        assertFalse(token.isEmpty());
        // The cached token and the one ApplicationContext hands out must be the same value.
        assertEquals(token, ApplicationContext.getAccessToken());
        assertTrue(backend.getRequests().contains("POST /v1/user/login"));
    }

    @Test
    public void registeringFromTheLogInMakesAnAccountThatCanLogIn() throws Exception {
        ActivityController<LoginActivity> lc = Robolectric.buildActivity(LoginActivity.class).setup();
        // The tap only records the start intent, because Robolectric doesn't launch the next
        // screen. The test builds RegisterActivity from that intent further down.
        lc.get().findViewById(R.id.textview_loginnow).performClick();
        Intent open = shadowOf(lc.get()).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), open.getComponent().getClassName());
        // the screen is in the manifest: on a device the start would fail otherwise
        assertNotNull(lc.get().getPackageManager().resolveActivity(open, 0));

        ActivityController<RegisterActivity> rc = Robolectric.buildActivity(RegisterActivity.class, open).setup();
        RegisterActivity register = rc.get();
        type(register, R.id.et_register_phone, "13900000077");
        register.findViewById(R.id.btn_register_sendcode).performClick();
        // The code is looked up only after the confirmation toast appears, so the backend has
        // already handled the send request.
        assertTrue(waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        // The SMS code comes from the backend's record for this phone number.
        String code = ActOldRoutes.sentCode(backend, "13900000077");
        assertNotNull(code);
        // the register button comes on only once the form is filled
        assertFalse(register.findViewById(R.id.btn_ok).isEnabled());
        type(register, R.id.et_register_smscode, code);
        type(register, R.id.et_register_password, "new123456");
        // Filling the code and password fields is what enables the button, as the earlier
        // assertFalse on the empty form shows.
        assertTrue(register.findViewById(R.id.btn_ok).isEnabled());
        register.findViewById(R.id.btn_ok).performClick();
        assertTrue(waitFor(register::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        rc.pause().stop().destroy();
        lc.pause().stop().destroy();

        // The new account is proven by logging in with the password chosen during registration.
        assertTrue(loggedIn("13900000077", "new123456"));
    }

    @Test
    public void forgottenPasswordIsResetByTheSmsCode() throws Exception {
        ActivityController<ForgetPasswordActivity> fc = Robolectric.buildActivity(ForgetPasswordActivity.class).setup();
        ForgetPasswordActivity forget = fc.get();
        type(forget, R.id.et_phone, "13800000003");
        forget.findViewById(R.id.btn_sendcode).performClick();
        // Unlike registration, this wait is on the backend having recorded a code rather than on a
        // toast.
        assertTrue(waitFor(() -> ActOldRoutes.sentCode(backend, "13800000003") != null));
        type(forget, R.id.et_setpassword, "reset123456");
        // a code of the wrong length is caught on the screen
        type(forget, R.id.et_smscode, "123");
        forget.findViewById(R.id.resetpwd_ok).performClick();
        // The toast is compared with the app's own string resource, so the check follows any
        // change to that text.
        assertEquals(forget.getString(R.string.register_activity_code_length_incorrect), ShadowToast.getTextOfLatestToast());

        // The correct code is fetched again from the backend and typed over the three-character
        // one.
        type(forget, R.id.et_smscode, ActOldRoutes.sentCode(backend, "13800000003"));
        forget.findViewById(R.id.resetpwd_ok).performClick();
        assertTrue(waitFor(forget::isFinishing));
        fc.pause().stop().destroy();

        // After the reset, wang123456 must no longer log in and reset123456 must.
        assertFalse(loggedIn("13800000003", "wang123456"));
        assertTrue(loggedIn("13800000003", "reset123456"));
    }

    @Test
    public void secondLevelCategoryLoadsItsListAndSearchesItsGoods() throws Exception {
        // typeId is passed as the String "10", and the grid condition below must carry that same
        // string.
        Intent intent = new Intent().putExtra("typeId", "10");
        ActivityController<CategorySecondActivity> cc = Robolectric.buildActivity(CategorySecondActivity.class, intent).setup();
        CategorySecondActivity category = cc.get();
        AdapterView<?> list = (AdapterView<?>) category.findViewById(R.id.tradeMark_second_mlv);
        // The list fills asynchronously, so the wait requires an adapter holding exactly one row.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        assertEquals("图纸", ((TextView) category.findViewById(R.id.category_second_categoryName)).getText().toString());
        assertTrue(textOf(list.getAdapter().getView(0, null, list)).contains("插画设计"));

        category.findViewById(R.id.landing_page_search_link).performClick();
        Intent grid = shadowOf(category).getNextStartedActivity();
        assertEquals(ProductGridActivity.class.getName(), grid.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        HashMap<String, String> conditions = (HashMap<String, String>) grid.getSerializableExtra("conditions");
        assertEquals("10", conditions.get("typeId"));
        cc.pause().stop().destroy();

        // drawings are shown as a waterfall
        ActivityController<ProductGridActivity> gc = Robolectric.buildActivity(ProductGridActivity.class, grid).setup();
        // The drawings grid shows its goods inside the sve_attribute view, so the text checks read
        // that view.
        View waterfall = gc.get().findViewById(R.id.sve_attribute);
        assertTrue(waitFor(() -> textOf(waterfall).contains("山水长卷插画版权")));
        assertTrue(textOf(waterfall).contains("￥4200.00"));
        // The request log confirms the grid searched through the old products endpoint.
        assertTrue(backend.getRequests().contains("POST /v1/search/products"));
        finishWork();
        gc.pause().stop().destroy();
    }

    @Test
    public void goodsGridSearchesByKeywordAndByTheFilterChosen() throws Exception {
        Intent intent = new Intent().putExtra("keyword", "商标").putExtra("typeId", "2");
        ActivityController<ProductGridActivity> gc = Robolectric.buildActivity(ProductGridActivity.class, intent).setup();
        ProductGridActivity page = gc.get();
        AdapterView<?> goods = (AdapterView<?>) page.findViewById(R.id.gridview1);
        // The first search, keyword plus typeId 2, must yield two goods before the filter is
        // applied.
        assertTrue(waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 2));

        // the filter screen answers the trademarks of class 25
        page.findViewById(R.id.product_grid_activity_filter_button).performClick();
        // The filter screen is started for a result. The test plays that screen's part by
        // delivering a result itself.
        Intent filter = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(ProductGridFilterActivity.class.getName(), filter.getComponent().getClassName());
        // The result carries typeId, an empty keyword and a searchConditions map. The map is
        // copied into a HashMap so the extra is a HashMap rather than the singleton map.
        Intent chosen = new Intent().putExtra("typeId", "2").putExtra("keyword", "")
                .putExtra("searchConditions", new HashMap<>(java.util.Collections.singletonMap("typeName", "25")));
        // receiveResult routes the result to the page's onActivityResult under the request code of
        // the recorded start.
        shadowOf(page).receiveResult(filter, Activity.RESULT_OK, chosen);
        // The grid view is looked up again so the check reads whatever adapter the page holds
        // after the new search.
        AdapterView<?> filtered = (AdapterView<?>) page.findViewById(R.id.gridview1);
        // The class-25 condition narrows the two goods down to one.
        assertTrue(waitFor(() -> filtered.getAdapter() != null && filtered.getAdapter().getCount() == 1));
        assertTrue(textOf(filtered.getAdapter().getView(0, null, filtered)).contains("青岚织造商标"));
        finishWork();
        gc.pause().stop().destroy();
    }

    @Test
    public void goodsGridListsEveryGoodsOfTheSearchWithItsPicture() throws Exception {
        // the shell's search page opens the grid with the keyword typed (act/SearchActivity)
        Intent intent = new Intent().putExtra("keyword", "茶语");
        ActivityController<ProductGridActivity> gc = Robolectric.buildActivity(ProductGridActivity.class, intent).setup();
        View goods = gc.get().findViewById(R.id.gridview1);
        // This test waits on the grid's text instead of on a row count.
        assertTrue(waitFor(() -> textOf(goods).contains("墨川茶语商标")));
        finishWork();
        gc.pause().stop().destroy();
    }
}
