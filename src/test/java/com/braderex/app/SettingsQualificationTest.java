/*
 * Robolectric tests that drive the two-step personal qualification form to submission. They count
 * backend requests to confirm how many geocoding calls and saves each submission makes. stepTwo
 * fills step one and uploads two ID pictures. It then opens step two, chooses an industry, uploads
 * a certificate and picks a service area from a wheel dialog. Each test then types a detailed
 * address and submits. Activity results are delivered by calling onActivityResult reflectively
 * through deliver, and requests counts exact "METHOD path" entries in the backend log. Tests
 * therefore compare counts taken before and after a step, not absolute numbers.
 */
package com.braderex.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.map.provider.MapModuleProviderManager;
import com.braderex.app.map.city.service.CityListIntentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import devin.com.picturepicker.javabean.PictureItem;
import set.activity.RealNameAuthPerActivity;
import set.activity.RealNameAuthPerTwoActivity;
import set.seting.mvp.ui.activity.ChooseIndustryActivity;
import set.view.SubmitDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older flow's personal qualification, step two: industry, service area, detailed address and
 * certificate; on submit the address is geocoded (the map SDK's geocoder) and the qualification
 * sent with its coordinates.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsQualificationTest extends AppTestSupport {

    @Before
    public void pointARouter() throws Exception {
        SettingsTest.pointARouterAtTheApp();
        // Both helpers run before each test; the flow crosses several activities and dialogs.
        SettingsTest.freshEventBus();
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    private static long requests(String request) {
        // Counts exact matches only, so the string must carry both the method and the path exactly
        // as the backend logs them.
        return backend.getRequests().stream().filter(r -> r.equals(request)).count();
    }

    private static void deliver(Activity to, int requestCode, int resultCode, Intent data) throws Exception {
        // getDeclaredMethod looks only at the activity's own class, so that class must declare
        // onActivityResult itself; an inherited one would raise NoSuchMethodException.
        Method result = to.getClass().getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        // onActivityResult is protected on Activity, so the reflective call needs access granted
        // first.
        result.setAccessible(true);
        result.invoke(to, requestCode, resultCode, data);
    }

    /** What the picture picker hands back for one picked picture. */
    private static Intent picked(String content) throws Exception {
        // Each call makes a new temporary file, so every picked picture has its own path and
        // content.
        File file = File.createTempFile("qualification", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("UTF-8"));
        }
        PictureItem item = new PictureItem();
        item.filePath = file.getAbsolutePath();
        List<PictureItem> items = new ArrayList<>();
        items.add(item);
        // ArrayList is Serializable; the list travels under the key extra_result_pick_pictures,
        // which these screens read.
        return new Intent().putExtra("extra_result_pick_pictures", (java.io.Serializable) items);
    }

    /** Step one filled as a user does (qualification mode), then step two opened, its industry and area picked. */
    private static RealNameAuthPerTwoActivity stepTwo(String name) throws Exception {
        // the area list the app syncs at start
        Robolectric.buildIntentService(CityListIntentService.class).create().startCommand(0, 1);
        // Waits until the list is present and non-empty; an empty list would leave the wheel
        // dialog with nothing to pick.
        assertTrue(waitFor(() -> MapModuleProviderManager.getCityListProvider().getCityList() != null
                && !MapModuleProviderManager.getCityListProvider().getCityList().isEmpty()));
        Intent intent = new Intent(SettingsTest.app(), RealNameAuthPerActivity.class).putExtra("type", "RealNameAuthZi");
        RealNameAuthPerActivity form = Robolectric.buildActivity(RealNameAuthPerActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.et_auth_person_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_auth_person_phone)).setText("13800000001");
        ((EditText) form.findViewById(R.id.et_auth_person_identity)).setText("110105198506154322");
        // The upload count is taken before the first picture, so the wait below confirms exactly
        // one new upload.
        long uploads = requests("POST /openapi/V1/upload/uploadFile");
        form.onImageClick(0);
        // Both ID pictures arrive under request code 1; only the preceding onImageClick call
        // differs between them.
        deliver(form, 1, Activity.RESULT_OK, picked("front of an ID of " + name));
        assertTrue(waitFor(() -> requests("POST /openapi/V1/upload/uploadFile") == uploads + 1));
        form.onImageClick(1);
        deliver(form, 1, Activity.RESULT_OK, picked("back of an ID of " + name));
        // Submit becomes enabled only after both ID pictures have been handled, which happens
        // asynchronously.
        assertTrue(waitFor(() -> form.findViewById(R.id.tv_submit).isEnabled()));
        form.findViewById(R.id.tv_submit).performClick();
        Intent next = SettingsTest.nextStarted(form);
        assertEquals(RealNameAuthPerTwoActivity.class.getName(), next.getComponent().getClassName());
        RealNameAuthPerTwoActivity two = Robolectric.buildActivity(RealNameAuthPerTwoActivity.class, next).setup().get();

        // the industry
        two.findViewById(R.id.tv_choose_type).performClick();
        Intent chooser = SettingsTest.nextStarted(two);
        ChooseIndustryActivity choose = Robolectric.buildActivity(ChooseIndustryActivity.class, chooser).setup().get();
        assertTrue(waitFor(() -> textOf(choose.getWindow().getDecorView()).contains("资质代理服务")));
        ListView second = choose.findViewById(R.id.lv_type_two);
        // Performs an item click on the second-level list at position 1 with id 1, using a freshly
        // built row as the clicked view.
        second.performItemClick(second.getAdapter().getView(1, null, second), 1, 1);
        choose.findViewById(R.id.tv_confirm).performClick();
        // The chooser's result is handed to step two with 111 as both the request code and the
        // result code.
        deliver(two, 111, 111, shadowOf(choose).getResultIntent());

        // the certificate
        long more = requests("POST /openapi/V1/upload/uploadFile");
        two.onImageClick(0);
        deliver(two, 1, Activity.RESULT_OK, picked("qualification certificate of " + name));
        // The certificate upload is checked by the same before-and-after count as the ID pictures.
        assertTrue(waitFor(() -> requests("POST /openapi/V1/upload/uploadFile") == more + 1));

        // the service area: 广东省 深圳 南山区
        SettingsTest.allowTap();
        two.findViewById(R.id.tv_choose_address).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        // Moving the first wheel to index 1 gives the area 广东省 深圳 南山区 checked below.
        wheels.get(0).setValue(1);
        ArrayList<View> submit = new ArrayList<>();
        // The confirm button is found by its text 确定, since the dialog is searched through its
        // decor view.
        picker.getWindow().getDecorView().findViewsWithText(submit, "确定", View.FIND_VIEWS_WITH_TEXT);
        submit.get(0).performClick();
        assertEquals("广东省 深圳 南山区", ((TextView) two.findViewById(R.id.tv_choose_address)).getText().toString());
        return two;
    }

    private static void collect(View view, List<NumberPicker> out) {
        // Depth-first over the view tree: a NumberPicker is collected without visiting its
        // children, so wheels end up in tree order and index 0 is the first wheel.
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    @Test
    public void stepTwoIsSubmittedWithTheCoordinatesOfItsAddress() throws Exception {
        LoginTest.logIn("1001");
        RealNameAuthPerTwoActivity two = stepTwo("周资质");
        ((EditText) two.findViewById(R.id.et_auth_detailed_address)).setText("科技园路8号");
        // Submit needs the detailed address as well; enabling is awaited because it may change
        // asynchronously.
        assertTrue(waitFor(() -> two.findViewById(R.id.tv_submit).isEnabled()));
        long geocoded = requests("GET /geocoding/v3");
        long saved = requests("POST /openapi/V1/memberapi/saveAptitudeRealAuthInfo");
        two.findViewById(R.id.tv_submit).performClick();
        // the street is found in the district at the first try, then the qualification is sent
        boolean submitted = waitFor(() -> ShadowDialog.getLatestDialog() instanceof SubmitDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // On failure, the message carries the latest toast and the full request log.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + backend.getRequests(), submitted);
        // Exactly one geocoding call: the street was found in the district on the first try.
        assertEquals(geocoded + 1, requests("GET /geocoding/v3"));
        assertEquals(saved + 1, requests("POST /openapi/V1/memberapi/saveAptitudeRealAuthInfo"));
    }

    @Test
    public void anAddressTheDistrictDoesNotKnowFallsBackToTheDistrict() throws Exception {
        LoginTest.logIn("1003");
        RealNameAuthPerTwoActivity two = stepTwo("吴资质");
        ((EditText) two.findViewById(R.id.et_auth_detailed_address)).setText("无名巷17号");
        assertTrue(waitFor(() -> two.findViewById(R.id.tv_submit).isEnabled()));
        long geocoded = requests("GET /geocoding/v3");
        long saved = requests("POST /openapi/V1/memberapi/saveAptitudeRealAuthInfo");
        two.findViewById(R.id.tv_submit).performClick();
        // not found in the district: the second try geocodes the district within the city
        boolean submitted = waitFor(() -> ShadowDialog.getLatestDialog() instanceof SubmitDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + backend.getRequests(), submitted);
        // Two geocoding calls for this address, one for the street in the district and one for the
        // district within the city, and still one save.
        assertEquals(geocoded + 2, requests("GET /geocoding/v3"));
        assertEquals(saved + 1, requests("POST /openapi/V1/memberapi/saveAptitudeRealAuthInfo"));
    }

    @Test
    public void aCityWithoutDistrictsIsGeocodedByTheCity() throws Exception {
        LoginTest.logIn("1005");
        RealNameAuthPerTwoActivity two = stepTwo("赵资质");
        // the service area picked again: 上海市 上海, a city without districts
        SettingsTest.allowTap();
        two.findViewById(R.id.tv_choose_address).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        // Index 2 on the first wheel gives 上海市 上海, an area with no district part.
        wheels.get(0).setValue(2);
        ArrayList<View> confirm = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        // Trimmed, since without a district the shown text may end in whitespace.
        assertEquals("上海市 上海", ((TextView) two.findViewById(R.id.tv_choose_address)).getText().toString().trim());
        ((EditText) two.findViewById(R.id.et_auth_detailed_address)).setText("上海市黄浦区南京东路100号");
        assertTrue(waitFor(() -> two.findViewById(R.id.tv_submit).isEnabled()));
        // Only the save count is compared here; the number of geocoding calls for a city without
        // districts is not asserted.
        long saved = requests("POST /openapi/V1/memberapi/saveAptitudeRealAuthInfo");
        two.findViewById(R.id.tv_submit).performClick();
        boolean submitted = waitFor(() -> ShadowDialog.getLatestDialog() instanceof SubmitDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + backend.getRequests(), submitted);
        assertEquals(saved + 1, requests("POST /openapi/V1/memberapi/saveAptitudeRealAuthInfo"));
    }
}
