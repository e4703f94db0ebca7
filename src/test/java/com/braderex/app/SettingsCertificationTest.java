/*
 * Robolectric tests of the real-name certification centre and the personal certification form, run
 * against the fake `backend` that `AppTestSupport` provides. Each test logs in as a fixed user id
 * and builds activities with Robolectric. It takes the next started `Intent` from
 * `SettingsTest.nextStarted`, then checks views, toasts, the request log and the user's stored
 * JSON from `SettingsRoutes.userOf`. ARouter is pointed at the app before each test, and the user
 * info is cleared after it.
 */
package com.braderex.app;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.SettingsRoutes;
import set.realnameauth.mvp.ui.activity.PersonRealNameInfoActivity;
import set.realnameauth.mvp.ui.activity.RealNameCertificationActivity;
import set.seting.mvp.ui.activity.SetActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Real-name certification: the centre from the settings menu and the personal form. */
@RunWith(RobolectricTestRunner.class)
public class SettingsCertificationTest extends AppTestSupport {

    /**
     * Runs before every test so that route-based navigation, such as the `set_shiming` click,
     * resolves to the app's activities.
     */
    @Before
    public void pointARouter() throws Exception {
        SettingsTest.pointARouterAtTheApp();
    }

    @After
    public void logOut() {
        // Clearing the logged-in user after each test leaves the next test's `LoginTest.logIn` as
        // the only source of the session.
        UserInfoManager.getInstance().clearUserInfo();
    }

    /**
     * Casts the found view to `EditText`, so an id that names any other view type throws
     * `ClassCastException`.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void theCentreOpensFromTheSettingsMenuAndShowsTheState() throws Exception {
        // The assertions below depend on user 1003's record being under review on the backend.
        LoginTest.logIn("1003");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.set_shiming).performClick();
        Intent next = SettingsTest.nextStarted(set);
        assertEquals(RealNameCertificationActivity.class.getName(), next.getComponent().getClassName());
        // The settings entry must pass `isShowSelect` as true; the default of false makes the
        // assertion fail if the extra is missing.
        assertTrue(next.getBooleanExtra("isShowSelect", false));
        RealNameCertificationActivity centre = Robolectric.buildActivity(RealNameCertificationActivity.class, next).setup().get();
        // the answer of certificInfo/getCertif: a record under review (verifyStatus 0)
        assertTrue(waitFor(() -> centre.findViewById(R.id.tv_manual_audit).getVisibility() == View.VISIBLE));
        // The wait above only ends once the answer has been applied, so the request is already in
        // the log; `contains` matches the exact method-and-path entry.
        assertTrue(backend.getRequests().contains("GET /openapi/V1/certificInfo/getCertif"));
        // For a record under review, neither the result header nor the submit button is shown.
        assertEquals(View.GONE, centre.findViewById(R.id.ll_result_header).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void thePersonalFormIsCheckedSubmittedAndOpensTheCentre() throws Exception {
        LoginTest.logIn("1005");
        Intent intent = new Intent(SettingsTest.app(), PersonRealNameInfoActivity.class);
        PersonRealNameInfoActivity form = Robolectric.buildActivity(PersonRealNameInfoActivity.class, intent).setup().get();

        // the app's own checks, nothing sent
        LoginTest.click(form, R.id.tv_real_name_submit);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_real_name_name, "赵六");
        type(form, R.id.et_real_name_mobile, "13800000005");
        LoginTest.click(form, R.id.tv_real_name_submit);
        assertEquals("身份证号不能为空", ShadowToast.getTextOfLatestToast());

        // an ID number of the wrong form: the backend's message, nothing stored
        type(form, R.id.et_real_name_id, "1234");
        LoginTest.click(form, R.id.tv_real_name_submit);
        // Unlike the local checks, this message comes back from an asynchronous request, so the
        // test polls until it appears.
        assertTrue(waitFor(() -> "身份证号格式错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(SettingsRoutes.userOf(backend, "1005").has("certification"));

        type(form, R.id.et_real_name_id, "11010519900307123x");
        LoginTest.click(form, R.id.tv_real_name_submit);
        Intent next = SettingsTest.nextStarted(form);
        assertEquals(RealNameCertificationActivity.class.getName(), next.getComponent().getClassName());
        JsonObject record = SettingsRoutes.userOf(backend, "1005").getAsJsonObject("certification");
        assertEquals("赵六", record.get("identityName").getAsString());
        assertEquals("11010519900307123X", record.get("identityNo").getAsString());
        assertEquals("13800000005", record.get("mobile").getAsString());
        // A `verifyStatus` of 0 is the under-review state that the centre test also expects.
        assertEquals(0, record.get("verifyStatus").getAsInt());

        // the form's RefreshEvent(2) handler puts the certification phone ("cerPhone", none yet) back
        assertEquals("", ((EditText) form.findViewById(R.id.et_real_name_mobile)).getText().toString());
        // a second submit while the record is under review is refused
        type(form, R.id.et_real_name_mobile, "13800000005");
        // The second submit reuses the same phone number, so only the under-review state refuses
        // it.
        LoginTest.click(form, R.id.tv_real_name_submit);
        assertTrue(waitFor(() -> "认证资料审核中".equals(ShadowToast.getTextOfLatestToast())));
    }
}
