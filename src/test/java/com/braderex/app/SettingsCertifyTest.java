/*
 * Robolectric tests of the set/activity real-name screens: the status screen, the personal form in
 * certification and qualification modes, the industry chooser, and the company form. Picking a
 * picture is simulated: a small temp file is wrapped in a one-item `PictureItem` list and handed
 * to the form's `onActivityResult` by reflection with request code 1. Requests are counted by path
 * suffix in the backend log. Each test therefore records the counts before acting and asserts on
 * the difference, not on absolute values.
 */
package com.braderex.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import devin.com.picturepicker.javabean.PictureItem;
import set.activity.RealNameAuthActivity;
import set.activity.RealNameAuthComActivity;
import set.activity.RealNameAuthPerActivity;
import set.activity.RealNameAuthPerTwoActivity;
import set.seting.mvp.ui.activity.ChooseIndustryActivity;
import set.view.SubmitDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older real-name flow of set/activity: the status screen and the personal form. */
@RunWith(RobolectricTestRunner.class)
public class SettingsCertifyTest extends AppTestSupport {

    @Before
    public void pointARouter() throws Exception {
        SettingsTest.pointARouterAtTheApp();
        // Each test also starts with a fresh EventBus, as well as a router pointed at the app.
        SettingsTest.freshEventBus();
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    /**
     * Casting to `TextView` also covers `EditText` fields, because `EditText` extends `TextView`.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Counts log entries that end with the path, which ignores the leading method; a count, not a
     * `contains`, is needed to see a second upload to the same path.
     */
    private static long requests(String path) {
        return backend.getRequests().stream().filter(r -> r.endsWith(path)).count();
    }

    /** A result handed back to a screen, as the system does when the screen it started for a result ends. */
    private static void deliver(Activity to, int requestCode, int resultCode, Intent data) throws Exception {
        // `getDeclaredMethod` only looks at the activity's own class, so this throws
        // `NoSuchMethodException` if that class does not declare `onActivityResult` itself.
        // `setAccessible` is needed to call it from outside.
        Method result = to.getClass().getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(to, requestCode, resultCode, data);
    }

    /** What the picture picker hands back for one picked picture (a small file: Luban keeps it as it is). */
    private static void pick(RealNameAuthPerActivity form, int slot, String content) throws Exception {
        // The slot is selected through `onImageClick` before the result arrives, because the
        // result intent itself carries no slot index.
        form.onImageClick(slot);
        picked(form, content);
    }

    private static void pick(RealNameAuthComActivity form, int slot, String content) throws Exception {
        form.onImageClick(slot);
        picked(form, content);
    }

    private static void picked(Activity form, String content) throws Exception {
        // Each pick writes a new temp file, so two slots never share a path.
        File file = File.createTempFile("certify", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file holds only the UTF-8 bytes of the given text, despite its `.jpg` name.
            out.write(content.getBytes("UTF-8"));
        }
        PictureItem item = new PictureItem();
        item.filePath = file.getAbsolutePath();
        List<PictureItem> picked = new ArrayList<>();
        picked.add(item);
        // The cast selects the `Serializable` overload of `putExtra`, and `ArrayList` satisfies
        // it; the key must be the one the form reads the picked pictures from.
        Intent data = new Intent().putExtra("extra_result_pick_pictures", (java.io.Serializable) picked);
        // Request code 1 and `RESULT_OK` are what the form's result handling is called with here
        // for every slot.
        deliver(form, 1, Activity.RESULT_OK, data);
    }

    @Test
    public void aFailedPersonCertificationIsFilledAgainSubmittedAndShownUnderReview() throws Exception {
        // User 1003 is logged in, whose record the status screen shows as failed.
        LoginTest.logIn("1003");
        Intent intent = new Intent(SettingsTest.app(), RealNameAuthActivity.class).putExtra("type", "RealNameAuth");
        RealNameAuthActivity status = Robolectric.buildActivity(RealNameAuthActivity.class, intent).setup().get();
        // the seeded record failed review (certificState -1): its remark and the refill entry
        assertTrue(waitFor(() -> status.findViewById(R.id.ll_reason_fail).getVisibility() == View.VISIBLE));
        assertEquals("身份证照片模糊，请重新上传清晰照片", text(status, R.id.tv_reason_des));
        assertEquals("重新填写", text(status, R.id.tv_type_des));
        assertEquals("个人实名认证", text(status, R.id.tv_head_title));

        status.findViewById(R.id.rl_parent_auth_per).performClick();
        Intent next = SettingsTest.nextStarted(status);
        assertEquals(RealNameAuthPerActivity.class.getName(), next.getComponent().getClassName());
        RealNameAuthPerActivity form = Robolectric.buildActivity(RealNameAuthPerActivity.class, next).setup().get();
        // the failed record fills the form, which stays editable
        assertEquals("王五", text(form, R.id.et_auth_person_name));
        // the phone field shows the number in groups; the form sends it without blanks
        assertEquals("138 0000 0003", text(form, R.id.et_auth_person_phone));
        assertTrue(form.findViewById(R.id.et_auth_person_name).isEnabled());
        assertFalse(form.findViewById(R.id.tv_submit).isEnabled());

        // both ID photos through the picker's result, each uploaded (upload/uploadFile)
        long uploads = requests("/openapi/V1/upload/uploadFile");
        long saves = requests("/openapi/V1/memberapi/saveRealAuthInfo");
        pick(form, 0, "front of the ID card");
        // The test waits for the first upload before picking the second, so the two results are
        // handled one after the other.
        assertTrue(waitFor(() -> requests("/openapi/V1/upload/uploadFile") == uploads + 1));
        pick(form, 1, "back of the ID card");
        assertTrue(waitFor(() -> form.findViewById(R.id.tv_submit).isEnabled()));
        // Exactly one upload per slot, so two in all since the baseline.
        assertEquals(uploads + 2, requests("/openapi/V1/upload/uploadFile"));

        // the seeded ID number fails the app's own check digit test: nothing is sent
        ((EditText) form.findViewById(R.id.et_auth_person_name)).setText("钱证明");
        // The ID number left in the form from the failed record is still there when submitting.
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("身份证号码校验码错误", ShadowToast.getTextOfLatestToast());
        // The save count is unchanged, so the local check-digit failure stopped the request before
        // sending.
        assertEquals(saves, requests("/openapi/V1/memberapi/saveRealAuthInfo"));

        ((EditText) form.findViewById(R.id.et_auth_person_identity)).setText("110105198506154322");
        // The replacement ID passes the check, so this submit sends the save request.
        form.findViewById(R.id.tv_submit).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof SubmitDialog));
        assertEquals(saves + 1, requests("/openapi/V1/memberapi/saveRealAuthInfo"));

        // the dialog's confirm refreshes the status screen: under review, with the new name and the masked ID
        Dialog submitted = ShadowDialog.getLatestDialog();
        submitted.findViewById(R.id.tv_confirm).performClick();
        // Idling the main looper runs any work posted by the confirm before the status screen is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(waitFor(() -> "钱证明".equals(text(status, R.id.tv_name))));
        assertEquals(View.VISIBLE, status.findViewById(R.id.ll_has_auth).getVisibility());
        assertEquals(View.GONE, status.findViewById(R.id.ll_reason_fail).getVisibility());
        assertEquals(View.GONE, status.findViewById(R.id.rl_parent_auth_type).getVisibility());
        // Masking keeps the first six and last four digits and puts four stars between them:
        // 110105198506154322 becomes 110105 + **** + 4322.
        assertEquals("110105****4322", text(status, R.id.tv_license));

        // while under review the personal form is not opened again: a hint instead
        status.findViewById(R.id.rl_parent_auth_per).performClick();
        // The click opens a `HintDialog`, and no new activity is checked for.
        assertTrue(ShadowDialog.getLatestDialog() instanceof set.view.HintDialog);
    }

    @Test
    public void qualificationStepTwoTakesItsIndustryFromTheCertificationCategories() throws Exception {
        // User 1001 is used for the qualification flow.
        LoginTest.logIn("1001");
        // qualification mode: the personal form only collects, and hands on to step two
        Intent intent = new Intent(SettingsTest.app(), RealNameAuthPerActivity.class).putExtra("type", "RealNameAuthZi");
        RealNameAuthPerActivity form = Robolectric.buildActivity(RealNameAuthPerActivity.class, intent).setup().get();
        // The `RealNameAuthZi` type changes the title and turns the submit button into a next-step
        // button.
        assertEquals("个人资质认证", text(form, R.id.tv_head_title));
        assertEquals("下一步", text(form, R.id.tv_submit));
        ((EditText) form.findViewById(R.id.et_auth_person_name)).setText("孙资质");
        ((EditText) form.findViewById(R.id.et_auth_person_phone)).setText("13800000001");
        ((EditText) form.findViewById(R.id.et_auth_person_identity)).setText("110105198506154322");
        long uploads = requests("/openapi/V1/upload/uploadFile");
        long saves = requests("/openapi/V1/memberapi/saveRealAuthInfo");
        pick(form, 0, "front of a qualification ID");
        assertTrue(waitFor(() -> requests("/openapi/V1/upload/uploadFile") == uploads + 1));
        pick(form, 1, "back of a qualification ID");
        assertTrue(waitFor(() -> form.findViewById(R.id.tv_submit).isEnabled()));
        form.findViewById(R.id.tv_submit).performClick();
        Intent next = SettingsTest.nextStarted(form);
        assertEquals(RealNameAuthPerTwoActivity.class.getName(), next.getComponent().getClassName());
        // The save count is unchanged: in qualification mode, step one only passes its data on
        // through the intent.
        assertEquals(saves, requests("/openapi/V1/memberapi/saveRealAuthInfo"));

        RealNameAuthPerTwoActivity two = Robolectric.buildActivity(RealNameAuthPerTwoActivity.class, next).setup().get();
        // Step two shows a placeholder until an industry has been chosen.
        assertEquals("请选择", text(two, R.id.tv_choose_type));
        two.findViewById(R.id.tv_choose_type).performClick();
        Intent chooser = SettingsTest.nextStarted(two);
        assertEquals(ChooseIndustryActivity.class.getName(), chooser.getComponent().getClassName());
        ChooseIndustryActivity choose = Robolectric.buildActivity(ChooseIndustryActivity.class, chooser).setup().get();
        // the categories of certification type 0006 (category/getCategoryByCert)
        assertTrue(waitFor(() -> textOf(choose.getWindow().getDecorView()).contains("资质代理服务")));
        // Confirm stays disabled until an item in the second-level list is chosen.
        assertFalse(choose.findViewById(R.id.tv_confirm).isEnabled());
        ListView second = choose.findViewById(R.id.lv_type_two);
        // `getView` with a null `convertView` builds a fresh row view; position and id are both 1,
        // the second entry.
        second.performItemClick(second.getAdapter().getView(1, null, second), 1, 1);
        assertTrue(choose.findViewById(R.id.tv_confirm).isEnabled());
        choose.findViewById(R.id.tv_confirm).performClick();
        // The chooser ends with result code 111, not `RESULT_OK`, and step two's handler is called
        // with 111 as both the request and the result code.
        assertEquals(111, shadowOf(choose).getResultCode());
        deliver(two, 111, 111, shadowOf(choose).getResultIntent());
        // The chosen first-level and second-level names are joined with ">" in the step-two field.
        assertEquals("资质设计服务>包装装潢设计", text(two, R.id.tv_choose_type));
        // still no service area picked: submit stays off
        ((EditText) two.findViewById(R.id.et_auth_detailed_address)).setText("科技园路8号");
        // Industry and address alone do not enable submit.
        assertFalse(two.findViewById(R.id.tv_submit).isEnabled());
    }

    @Test
    public void aCompanyCertificationWithItsLicencePhotosIsSubmittedAndShownUnderReview() throws Exception {
        // User 1005 submits the company form.
        LoginTest.logIn("1005");
        RealNameAuthComActivity form = Robolectric.buildActivity(RealNameAuthComActivity.class,
                new Intent(SettingsTest.app(), RealNameAuthComActivity.class)).setup().get();
        assertEquals("企业实名认证", text(form, R.id.tv_head_title));
        ((EditText) form.findViewById(R.id.et_auth_company_name)).setText("证明企业科技有限公司");
        ((EditText) form.findViewById(R.id.et_auth_person_name)).setText("周联系");
        ((EditText) form.findViewById(R.id.et_contract_phone)).setText("13800000005");
        // a licence number of fewer than five characters: the app's own check
        ((EditText) form.findViewById(R.id.et_auth_company_business_license)).setText("9135");
        long uploads = requests("/openapi/V1/upload/uploadFile");
        long saves = requests("/openapi/V1/memberapi/saveRealAuthInfo");
        pick(form, 0, "licence scan");
        assertTrue(waitFor(() -> form.findViewById(R.id.tv_submit).isEnabled()));
        form.findViewById(R.id.tv_submit).performClick();
        // The licence-number check runs locally on submit and toasts synchronously.
        assertEquals("您输入的营业制证编号不对", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_auth_company_business_license)).setText("91350100MA2YCERT7Q");

        // each upload ends with its loading dialog closed, the photo in its slot
        pick(form, 1, "organisation code scan");
        // Slot 0 already added one upload, so the second photo brings the delta to 2; the wait
        // also requires the latest dialog to be closed.
        assertTrue(waitFor(() -> requests("/openapi/V1/upload/uploadFile") == uploads + 2
                && !ShadowDialog.getLatestDialog().isShowing()));
        pick(form, 2, "tax registration scan");
        assertTrue(waitFor(() -> requests("/openapi/V1/upload/uploadFile") == uploads + 3
                && !ShadowDialog.getLatestDialog().isShowing()));
        form.findViewById(R.id.tv_submit).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof SubmitDialog));
        // One save for the whole company form, after three uploads.
        assertEquals(saves + 1, requests("/openapi/V1/memberapi/saveRealAuthInfo"));

        // the status screen: the company under review, with its licence number as sent
        Intent intent = new Intent(SettingsTest.app(), RealNameAuthActivity.class).putExtra("type", "RealNameAuth");
        // A new status screen is built, so what it shows is loaded from the backend rather than
        // carried over from the form.
        RealNameAuthActivity status = Robolectric.buildActivity(RealNameAuthActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> "证明企业科技有限公司".equals(text(status, R.id.tv_name))));
        assertEquals("91350100MA2YCERT7Q", text(status, R.id.tv_license));
        assertEquals("企业实名认证", text(status, R.id.tv_head_title));
        assertEquals(View.GONE, status.findViewById(R.id.ll_reason_fail).getVisibility());
    }
}
