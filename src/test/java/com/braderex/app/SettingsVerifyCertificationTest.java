/*
 * Drives the real-name certification screens reached from SetActivity against a local backend.
 * Each test logs a user in, opens the centre with openCentre, taps one row to reach a sub-screen,
 * and then checks both the screens' text and the certification record the backend keeps for that
 * user. Screens are chained with next, which asserts the class of each started intent and builds
 * the screen from that intent. The centre object stays alive underneath, so its reload after a
 * sub-screen ends can be watched. Picture forms get their pictures through pick. uploaded reads a
 * form's private map of finished uploads by reflection.
 */
package com.braderex.app;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.lib.media.image.ui.MatisseActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import backend.BackendServer;
import backend.SettingsRoutes;
import set.realnameauth.mvp.ui.activity.CheckCompanyLegalIdCardActivity;
import set.realnameauth.mvp.ui.activity.CompanyRealNameActivity;
import set.realnameauth.mvp.ui.activity.CompanyRealNameUpdatePicActivity;
import set.realnameauth.mvp.ui.activity.ConfirmLegalIdCardActivity;
import set.realnameauth.mvp.ui.activity.PersonCheckIdCardActivity;
import set.realnameauth.mvp.ui.activity.PersonRealNameUpdatePicActivity;
import set.realnameauth.mvp.ui.activity.RealNameCertificationActivity;
import set.realnameauth.mvp.ui.activity.ReplacePhoneActivity;
import set.seting.mvp.ui.activity.SetActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The certification centre past its first form, from the settings menu: the company form, the
 * upload of the ID pictures, the read-only material, the change of the certification phone and
 * the legal person's ID.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsVerifyCertificationTest extends AppTestSupport {

    @Before
    public void pointARouter() throws Exception {
        // This runs before every test. The camera grant is made on the application's shadow before
        // any screen is built, so every screen the test opens sees it already granted.
        SettingsTest.pointARouterAtTheApp();
        SettingsTest.freshEventBus();
        shadowOf(SettingsTest.app()).grantPermissions(android.Manifest.permission.CAMERA);
    }

    @After
    public void logOut() {
        // Clears the logged-in user after each test, so the next test's logIn starts with no
        // session left over.
        UserInfoManager.getInstance().clearUserInfo();
    }

    /**
     * Works for any TextView, EditText included, and returns its text as a String. A view of
     * another type fails the cast.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, which fires the field's text watchers as typing would, but sends no
     * key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static JsonObject record(String userId) {
        // Returns the certification object inside the backend's stored user for the given id.
        // Tests read it after a submit to see what the screens sent. Where the write may land
        // after the check begins, the read is placed inside waitFor.
        return SettingsRoutes.userOf(backend, userId).getAsJsonObject("certification");
    }

    /** Logs the user in, opens the settings menu and its real-name row: the centre. */
    private static RealNameCertificationActivity openCentre(String userId) throws Exception {
        LoginTest.logIn(userId);
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        LoginTest.click(set, R.id.set_shiming);
        // next asserts that the settings screen started the centre, then builds the centre from
        // that same intent, so any extras the menu put in reach it.
        return next(set, RealNameCertificationActivity.class);
    }

    /** The agent's ID screen, opened from its 查看 in the centre. */
    private static CheckCompanyLegalIdCardActivity openAgent(String userId) throws Exception {
        RealNameCertificationActivity centre = openCentre(userId);
        // The 查看 label appears only after the centre has loaded, so the test waits for it before
        // tapping. A tap made earlier would test the centre in its unloaded state.
        assertTrue(waitFor(() -> "查看".equals(text(centre, R.id.tv_company_corporation_id_confirm_status_todo))));
        LoginTest.click(centre, R.id.tv_company_corporation_id_confirm_status_todo);
        return next(centre, CheckCompanyLegalIdCardActivity.class);
    }

    /** The screen the activity (or, without a context, the application) started, built. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent next = SettingsTest.nextStarted(from);
        // A wrong screen fails here, with both class names in the message, before Robolectric
        // builds anything.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup runs create, start, resume and makes the screen visible, so loads made in its
        // lifecycle begin at once.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Taps the picture view, then hands back one small picture as the picker does. */
    private static void pick(Activity form, int view, String name) throws Exception {
        LoginTest.click(form, view);
        // The tap must start MatisseActivity for a result. receiveResult below uses this same
        // intent to route the answer back to the form.
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Also takes the same start off the plain started-activity queue, so a later read of
        // started screens finds the screen started after the picker, not the picker itself.
        shadowOf(form).getNextStartedActivity();
        // The file is written to the cache under the given name, so each call with a new name
        // gives the form a distinct path. Its bytes come from the Base64 text.
        File picture = new File(SettingsTest.app().getCacheDir(), name);
        java.nio.file.Files.write(picture.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        // The single path goes under the picker's selection-path key. It is wrapped in an
        // ArrayList because putStringArrayListExtra takes only that type.
        Intent result = new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH,
                new ArrayList<>(Collections.singletonList(picture.getPath())));
        // Delivers RESULT_OK to the form's onActivityResult. Callers then wait on uploaded, or on
        // a view change, to learn that the upload finished.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, result);
    }

    /** The pictures the form holds as uploaded (key -> address), the field each screen keeps them in. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> uploaded(Activity form, String field) throws Exception {
        // getDeclaredField looks only at the form's own class, so the field must be declared there
        // and not in a superclass. A wrong name throws NoSuchFieldException and fails the test.
        java.lang.reflect.Field f = form.getClass().getDeclaredField(field);
        f.setAccessible(true);
        // Returns the form's own map object, not a snapshot, so each waitFor call sees the uploads
        // made up to that moment.
        return (Map<String, Object>) f.get(form);
    }

    @Test
    public void theCompanyFormOpensFromTheTypeChoiceOfTheCentreAndChecksTheCreditCode() throws Exception {
        RealNameCertificationActivity centre = openCentre("1021");
        // Waits for the type choice, which shows only after the centre's load, before tapping the
        // company row.
        assertTrue(waitFor(() -> centre.findViewById(R.id.rl_parent_auth_type).isShown()));
        LoginTest.click(centre, R.id.rl_parent_auth_com);
        CompanyRealNameActivity form = next(centre, CompanyRealNameActivity.class);
        // Every other field gets a valid value, so the credit code is the only input the submit
        // can object to.
        type(form, R.id.et_real_name_mobile, "13800000021");
        type(form, R.id.et_real_com_name, "陆廿一云图科技有限公司");
        type(form, R.id.et_real_call_name, "陆廿一");
        type(form, R.id.et_auth_code, "318642");
        // a credit code of fewer than 18 characters stops the form (the check of a full code reads
        // the app's check tables, which the code keeps blank)
        type(form, R.id.et_real_name_id, "91310115MA1K4");
        LoginTest.click(form, R.id.tv_real_name_submit);
        // The toast shows the length check ran. isFinishing staying false shows the form stayed
        // open instead of submitting and closing.
        assertEquals("社会信用代码不足18位，请核对后再输！", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void theTypeChoiceStaysWhenTheCompanyFormChangesItsPhone() throws Exception {
        RealNameCertificationActivity centre = openCentre("1021");
        assertTrue(waitFor(() -> centre.findViewById(R.id.rl_parent_auth_type).isShown()));
        LoginTest.click(centre, R.id.rl_parent_auth_com);
        CompanyRealNameActivity form = next(centre, CompanyRealNameActivity.class);
        // Here the phone screen is started from the company form, not from the centre.
        LoginTest.click(form, R.id.tv_to_update_phone);
        ReplacePhoneActivity phone = next(form, ReplacePhoneActivity.class);
        type(phone, R.id.et_real_name_mobile, "13800000021");
        // Counts the centre's loads before the change, so the wait below can tell a new load apart
        // from the load made when the centre opened.
        String load = "GET /openapi/V1/certificInfo/getCertif";
        int loads = Collections.frequency(backend.getRequests(), load);
        LoginTest.click(phone, R.id.tv_real_name_submit);
        // The new number comes back into the company form's mobile field once the phone screen
        // ends.
        assertTrue(waitFor(() -> "13800000021".equals(text(form, R.id.et_real_name_mobile))));
        // the centre below hears of it and loads again: the choice of type is still there
        assertTrue(waitFor(() -> Collections.frequency(backend.getRequests(), load) > loads));
        // The type choice is read only once and with no wait, so finishWork comes first to give
        // the reload its chance to change the view.
        finishWork();
        assertTrue(centre.findViewById(R.id.rl_parent_auth_type).isShown());
    }

    @Test
    public void theIdPicturesOfAPersonAreUploadedAndShownUnderReview() throws Exception {
        RealNameCertificationActivity centre = openCentre("1023");
        // This user has no ID pictures yet, so the centre offers 前往上传 with the status 未上传.
        assertTrue(waitFor(() -> "前往上传".equals(text(centre, R.id.tv_person_id_confirm_todo))));
        assertEquals("未上传", text(centre, R.id.tv_person_id_confirm_status));
        LoginTest.click(centre, R.id.tv_person_id_confirm_todo);
        PersonRealNameUpdatePicActivity form = next(centre, PersonRealNameUpdatePicActivity.class);
        assertEquals("请上传【何二三】的身份证正反照片", text(form, R.id.tv_id_name));

        ((CheckBox) form.findViewById(R.id.cb_all_time)).setChecked(true);
        // A tap made with no pictures must be refused with a toast, and the form must stay.
        LoginTest.click(form, R.id.tv_real_name_next);
        assertEquals("没有上传身份证照片", ShadowToast.getTextOfLatestToast());
        // Each pick is followed by a wait until the upload has put its key, positivePic or
        // backPic, into uploadedFiles, so next is tapped only after both uploads have finished.
        pick(form, R.id.iv_real_name_positive, "verify-front.png");
        assertTrue(waitFor(() -> uploaded(form, "uploadedFiles").containsKey("positivePic")));
        pick(form, R.id.iv_real_name_back, "verify-back.png");
        assertTrue(waitFor(() -> uploaded(form, "uploadedFiles").containsKey("backPic")));
        LoginTest.click(form, R.id.tv_real_name_next);

        // The form reopens the centre as a new screen. Only the start is asserted, and the
        // returned screen is not kept.
        next(form, RealNameCertificationActivity.class);
        JsonObject record = record("1023");
        // Status 0 is what the record holds right after a submission. The licence and legal person
        // tests expect the same value.
        assertEquals(0, record.get("certifMaterialStatus").getAsInt());
        assertEquals(0, record.get("materialIsEverlasting").getAsInt());
        // The front picture is stored as the address the upload answered with, which carries the
        // backend's upload route.
        assertTrue(record.get("positivePic").getAsString().contains("/verify/upload?id="));
        // the centre below hears of it and loads again
        assertTrue(waitFor(() -> "人工审核中".equals(text(centre, R.id.tv_person_id_confirm_status))));
    }

    @Test
    public void theLicenceOfACompanyIsUploadedAndShownUnderReview() throws Exception {
        RealNameCertificationActivity centre = openCentre("1027");
        assertTrue(waitFor(() -> "前往上传".equals(text(centre, R.id.tv_company_id_confirm_status_todo))));
        LoginTest.click(centre, R.id.tv_company_id_confirm_status_todo);
        CompanyRealNameUpdatePicActivity form = next(centre, CompanyRealNameUpdatePicActivity.class);
        ((CheckBox) form.findViewById(R.id.cb_all_time)).setChecked(true);
        LoginTest.click(form, R.id.tv_real_name_next);
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.iv_businessLicense_photo, "verify-licence.png");
        // The add icon turning GONE is the sign that the licence picture is in place. This form is
        // not read by reflection.
        assertTrue(waitFor(() -> form.findViewById(R.id.iv_businessLicense_photo_add).getVisibility() == android.view.View.GONE));
        LoginTest.click(form, R.id.tv_real_name_next);

        next(form, RealNameCertificationActivity.class);
        JsonObject record = record("1027");
        assertEquals(0, record.get("certifMaterialStatus").getAsInt());
        // The licence is stored as businessLicensePic, holding the address the upload returned.
        assertTrue(record.get("businessLicensePic").getAsString().contains("/verify/upload?id="));
        assertTrue(waitFor(() -> "人工审核中".equals(text(centre, R.id.tv_company_id_confirm_status))));
    }

    @Test
    public void aLicenceThatCannotBeSentIsReportedAsFailed() throws Exception {
        RealNameCertificationActivity centre = openCentre("1027");
        // The company name is waited on so the centre has loaded before its upload row is tapped.
        assertTrue(waitFor(() -> "叶廿七声学科技有限公司".equals(text(centre, R.id.tv_company_name))));
        LoginTest.click(centre, R.id.tv_company_id_confirm_status_todo);
        CompanyRealNameUpdatePicActivity form = next(centre, CompanyRealNameUpdatePicActivity.class);
        ((CheckBox) form.findViewById(R.id.cb_all_time)).setChecked(true);
        pick(form, R.id.iv_businessLicense_photo, "verify-licence.png");
        assertTrue(waitFor(() -> form.findViewById(R.id.iv_businessLicense_photo_add).getVisibility() == android.view.View.GONE));
        // finishWork runs before the server stops, letting the picture upload end while the
        // backend still answers. Only the submit then meets the dead network.
        finishWork();
        // the network is gone when the user sends the licence: the user is told so
        int toasts = ShadowToast.shownToastCount();
        // The port is kept so the server can be started again on the same port.
        int port = backend.getPort();
        backend.stop();
        try {
            LoginTest.click(form, R.id.tv_real_name_next);
            assertTrue(waitFor(() -> ShadowToast.shownToastCount() > toasts));
        } finally {
            // The finally block restarts the backend even when the assertion fails. It reassigns
            // the static backend field that the record helper reads, so teardown and later tests
            // find a running server.
            backend = BackendServer.start(port);
        }
    }

    @Test
    public void uploadedIdMaterialIsShownReadOnly() throws Exception {
        RealNameCertificationActivity centre = openCentre("1025");
        // This user has uploaded material, so the centre shows 查看 and 已上传, and the row leads to
        // the read-only check screen.
        assertTrue(waitFor(() -> "查看".equals(text(centre, R.id.tv_person_id_confirm_todo))));
        assertEquals("已上传", text(centre, R.id.tv_person_id_confirm_status));
        LoginTest.click(centre, R.id.tv_person_id_confirm_todo);
        PersonCheckIdCardActivity check = next(centre, PersonCheckIdCardActivity.class);
        // The date range fills only after the check screen loads the material, so the test waits
        // for it. The start and end dates are joined by a hyphen.
        assertTrue(waitFor(() -> "2019.06.18-2039.06.18".equals(text(check, R.id.tv_card_date))));
    }

    @Test
    public void theCertificationPhoneIsChangedWithTheCodeSentToIt() throws Exception {
        RealNameCertificationActivity centre = openCentre("1023");
        // The current phone shows only once the centre has loaded, so the tap waits for it.
        assertTrue(waitFor(() -> "13800000023".equals(text(centre, R.id.tv_person_phone))));
        LoginTest.click(centre, R.id.tv_person_phone_status);
        ReplacePhoneActivity phone = next(centre, ReplacePhoneActivity.class);
        type(phone, R.id.et_real_name_mobile, "13911112323");
        LoginTest.click(phone, R.id.tv_get_authcode);
        // The code button must be disabled after the tap. The backend's request log then confirms
        // that the SMS route was called.
        assertTrue(waitFor(() -> !phone.findViewById(R.id.tv_get_authcode).isEnabled()));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/etpInfo/sendSmsCode"));

        type(phone, R.id.et_auth_code, "318642");
        LoginTest.click(phone, R.id.tv_real_name_submit);
        // The phone screen closing is taken as the sign that the change was accepted.
        assertTrue(waitFor(phone::isFinishing));
        // Both the stored mobile and the centre's label must change. The label changes only after
        // the centre reloads, hence the wait.
        assertEquals("13911112323", record("1023").get("mobile").getAsString());
        assertTrue(waitFor(() -> "13911112323".equals(text(centre, R.id.tv_person_phone))));
    }

    @Test
    public void theAgentsIdIsShownReadOnly() throws Exception {
        CheckCompanyLegalIdCardActivity agent = openAgent("1027");
        // The ID number is waited on first. The name label and validity are then read with no
        // wait, so they must be filled no later than the number.
        assertTrue(waitFor(() -> "330106198203140017".equals(text(agent, R.id.tv_id_number))));
        assertEquals("联系人姓名", text(agent, R.id.tv_name_type));
        assertEquals("永久", text(agent, R.id.tv_idcard_date));
    }

    @Test
    public void theAgentsNameIsUnlockedThroughTheConfirmDialog() throws Exception {
        CheckCompanyLegalIdCardActivity agent = openAgent("1027");
        // The contact name is waited on so the screen has loaded before the label is tapped.
        assertTrue(waitFor(() -> "叶廿七".equals(text(agent, R.id.et_company_contact_name))));
        // the label starts blank: a first tap saves the name as it stands and reads 修改
        LoginTest.click(agent, R.id.tv_company_contact_name_status);
        assertEquals("修改", text(agent, R.id.tv_company_contact_name_status));
        // The second tap, made on 修改, asks for confirmation through a dialog instead of unlocking
        // the field at once.
        LoginTest.click(agent, R.id.tv_company_contact_name_status);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming must close the dialog and turn the label to 确认, the state in which the name
        // can be edited.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(!dialog.isShowing());
        assertEquals("确认", text(agent, R.id.tv_company_contact_name_status));
    }

    @Test
    public void theCompanysContactNameIsChangedInTheCentre() throws Exception {
        RealNameCertificationActivity centre = openCentre("1027");
        assertTrue(waitFor(() -> "叶廿七".equals(text(centre, R.id.et_company_contact_name))));
        // In the centre the first tap goes straight to 确认 with no dialog, unlike on the agent
        // screen.
        LoginTest.click(centre, R.id.tv_company_contact_name_status);
        assertEquals("确认", text(centre, R.id.tv_company_contact_name_status));
        // An empty name is refused with a toast on the next tap.
        type(centre, R.id.et_company_contact_name, "");
        LoginTest.click(centre, R.id.tv_company_contact_name_status);
        assertEquals("联系人姓名不能为空", ShadowToast.getTextOfLatestToast());

        type(centre, R.id.et_company_contact_name, "叶知秋");
        LoginTest.click(centre, R.id.tv_company_contact_name_status);
        // The new name reaches the record as etpLinkman. The save answers later, so the read sits
        // inside the wait.
        assertTrue(waitFor(() -> "叶知秋".equals(record("1027").get("etpLinkman").getAsString())));
        assertEquals("修改", text(centre, R.id.tv_company_contact_name_status));
        // the field is locked again
        assertTrue(waitFor(() -> !centre.findViewById(R.id.et_company_contact_name).isFocusable()));
    }

    @Test
    public void theCompanysContactPhoneIsChangedWithTheCodeSentToIt() throws Exception {
        RealNameCertificationActivity centre = openCentre("1027");
        assertTrue(waitFor(() -> "13800000027".equals(text(centre, R.id.tv_company_contact_phone))));
        // The company's contact phone row opens the same ReplacePhoneActivity as the person's
        // phone row.
        LoginTest.click(centre, R.id.tv_company_contact_phone_status);
        ReplacePhoneActivity phone = next(centre, ReplacePhoneActivity.class);
        type(phone, R.id.et_real_name_mobile, "13922227272");
        LoginTest.click(phone, R.id.tv_get_authcode);
        assertTrue(waitFor(() -> !phone.findViewById(R.id.tv_get_authcode).isEnabled()));
        type(phone, R.id.et_auth_code, "318642");
        LoginTest.click(phone, R.id.tv_real_name_submit);
        assertTrue(waitFor(phone::isFinishing));
        // A company's contact phone is stored as contactMobile, not as mobile the way a person's
        // is.
        assertEquals("13922227272", record("1027").get("contactMobile").getAsString());
        assertTrue(waitFor(() -> "13922227272".equals(text(centre, R.id.tv_company_contact_phone))));
    }

    @Test
    public void theLegalPersonsIdIsConfirmedWithItsPictures() throws Exception {
        RealNameCertificationActivity centre = openCentre("1027");
        assertTrue(waitFor(() -> "叶廿七声学科技有限公司".equals(text(centre, R.id.tv_company_name))));
        // The legal person of this company has no material yet, so its status reads 未上传 and its
        // row leads to the confirm form.
        assertEquals("未上传", text(centre, R.id.tv_company_legal_id_confirm_status));
        LoginTest.click(centre, R.id.tv_company_legal_id_confirm_status_todo);
        ConfirmLegalIdCardActivity form = next(centre, ConfirmLegalIdCardActivity.class);
        // what the backend holds of the legal person fills the form
        assertTrue(waitFor(() -> "叶长青".equals(text(form, R.id.et_real_name_name))));
        assertEquals("13800000027", text(form, R.id.et_real_name_mobile));

        ((CheckBox) form.findViewById(R.id.cb_all_time)).setChecked(true);
        // The ID number is typed in full, 18 characters ending in X, and is compared later with
        // the copy stored under legalInfo.
        type(form, R.id.et_real_name_id, "33010619750707002X");
        pick(form, R.id.iv_real_name_positive, "verify-legal-front.png");
        // This form keeps finished uploads in uploadParams, under agentPositivePic and
        // agentbackPic, not in uploadedFiles as the person form does.
        assertTrue(waitFor(() -> uploaded(form, "uploadParams").containsKey("agentPositivePic")));
        pick(form, R.id.iv_real_name_back, "verify-legal-back.png");
        assertTrue(waitFor(() -> uploaded(form, "uploadParams").containsKey("agentbackPic")));
        LoginTest.click(form, R.id.tv_real_name_next);

        next(form, RealNameCertificationActivity.class);
        JsonObject record = record("1027");
        // legalerMaterialStatus is the legal person's own status, separate from the
        // certifMaterialStatus the other upload tests read.
        assertEquals(0, record.get("legalerMaterialStatus").getAsInt());
        assertEquals("33010619750707002X", record.getAsJsonObject("legalInfo").get("identityNo").getAsString());
        assertTrue(waitFor(() -> "人工审核中".equals(text(centre, R.id.tv_company_legal_id_confirm_status))));
    }
}
