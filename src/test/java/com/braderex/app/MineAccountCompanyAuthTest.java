/*
 * Walks a company through the legacy real-name flow. The member tab's auth entry opens the status
 * screen, and its company option opens the form. The test fills the text fields and supplies only
 * the business licence photo, by calling the form's activity result directly. It waits for the
 * upload and its read-back, then submits and confirms. A rise in the save count and the status
 * screen's refreshed name and licence show that the save went through.
 */
package com.braderex.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braderex.app.membercentre.act.RealNameAuthActivity;
import com.braderex.app.membercentre.act.RealNameAuthComActivity;
import com.braderex.app.membercentre.fragment.PersonZhiFragment;
import com.braderex.app.membercentre.view.SubmitDialog;
import com.braderex.app.utils.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The legacy company real-name form (membercentre/act/RealNameAuthComActivity) needs only the
 * business licence: the two other papers left empty go to the backend as "noImage".
 */
@RunWith(RobolectricTestRunner.class)
public class MineAccountCompanyAuthTest extends AppTestSupport {

    @After
    public void logOut() {
        UserInfo.getUserInfo(RuntimeEnvironment.getApplication()).clear();
        // The proxy properties set during the test are removed, so later tests' HTTP clients no
        // longer go through the backend's port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static long requests(String path) {
        // Matching on the path suffix ignores the method prefix of each recorded line; the count
        // is read before and after an action to find new calls.
        return backend.getRequests().stream().filter(r -> r.endsWith(path)).count();
    }

    /** The photo of a slot picked from the album: the slot's tap, the album button, then the picker's result. */
    private static void pick(Activity form, int slot, String content) throws Exception {
        ListView slots = form.findViewById(R.id.gv_upload);
        // The slot's view comes from the adapter, and tapping its photo shows a dialog whose album
        // button is tapped next.
        View item = slots.getAdapter().getView(slot, null, slots);
        item.findViewById(R.id.iv_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photos).performClick();
        // The picked file is a temporary file holding the given text as UTF-8, so an upload has
        // bytes to send.
        File file = File.createTempFile("mineaccount", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("UTF-8"));
        }
        ArrayList<String> photos = new ArrayList<>();
        photos.add(file.getAbsolutePath());
        Intent data = new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos);
        // onActivityResult is protected, so reflection opens it up; request code 233 with a
        // SELECTED_PHOTOS list stands in for the album picker's answer.
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(form, 233, Activity.RESULT_OK, data);
    }

    @Test
    public void aCompanyWithOnlyItsBusinessLicenceIsSubmittedForReview() throws Exception {
        LoginTest.logIn("1011");
        // the OSS client reaches the object store of the backend replacement as its http proxy
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.getPort()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The save count is read up front, so the check after submitting demands exactly one new
        // save.
        long saves = requests("/openapi/V1/memberapi/saveRealAuthInfo");

        ShellCentreTest.Host host = Robolectric.buildActivity(ShellCentreTest.Host.class).setup().get();
        PersonZhiFragment tab = new PersonZhiFragment();
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_message_list, tab).commitNow();
        tab.getView().findViewById(R.id.tv_auth).performClick();
        RealNameAuthActivity status = Robolectric.buildActivity(RealNameAuthActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The type chooser appears only after the status loads, which is why the company option is
        // tapped only then.
        assertTrue(waitFor(() -> status.findViewById(R.id.rl_parent_auth_type).getVisibility() == View.VISIBLE));
        status.findViewById(R.id.rl_parent_auth_com).performClick();
        Intent next = shadowOf(status).getNextStartedActivity();
        assertEquals(RealNameAuthComActivity.class.getName(), next.getComponent().getClassName());
        RealNameAuthComActivity form = Robolectric.buildActivity(RealNameAuthComActivity.class, next).setup().get();
        ((EditText) form.findViewById(R.id.et_auth_company_name)).setText("钱塘一一商务咨询有限公司");
        ((EditText) form.findViewById(R.id.et_auth_person_name)).setText("钱法人");
        ((EditText) form.findViewById(R.id.et_auth_company_business_license)).setText("91330100MA11QIAN1C");
        ((EditText) form.findViewById(R.id.et_contract_phone)).setText("13800000011");
        pick(form, 0, "business licence of the only paper company");
        assertTrue(waitFor(() -> form.findViewById(R.id.tv_submit).isEnabled()));
        // The last PUT under user 1011's private path is the licence upload; its path is kept
        // without the method so the matching GET can be found.
        String put = backend.getRequests().stream().filter(r -> r.startsWith("PUT") && r.contains("member/private/1011/"))
                .reduce((a, b) -> b).get().substring("PUT ".length());
        // once the photo shows (its object read back), the form is sent
        assertTrue(waitFor(() -> backend.getRequests().contains("GET " + put)));

        form.findViewById(R.id.tv_submit).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof SubmitDialog));
        // The submit sends exactly one save request.
        assertEquals(saves + 1, requests("/openapi/V1/memberapi/saveRealAuthInfo"));

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming the dialog returns to the status screen, which then shows the company name
        // and licence number just sent.
        assertTrue(waitFor(() -> "钱塘一一商务咨询有限公司".equals(((TextView) status.findViewById(R.id.tv_name)).getText().toString())));
        assertEquals("91330100MA11QIAN1C", ((TextView) status.findViewById(R.id.tv_license)).getText().toString());
    }
}
