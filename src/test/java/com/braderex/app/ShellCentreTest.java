/*
 * Drives the legacy personal tab and the screens it opens through Robolectric, against the backend
 * replacement shared through AppTestSupport. Each test builds a bare Host activity, adds the tab
 * with openPersonalTab, and clicks through to the settings, the certificate, real-name
 * authentication or contract subjects. Each next activity is built from the exact intent the
 * previous screen started, so its extras travel as the app sets them. The backend's request log is
 * shared by all tests, so tests first take baseline counts through requests() and then assert on
 * the differences. logOut undoes the logged-in user and the proxy properties after every test.
 */
package com.braderex.app;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braderex.app.base.BaseActivity;
import com.braderex.app.home.event.LoginEvent;
import com.braderex.app.membercentre.act.CertificateActivity;
import com.braderex.app.membercentre.act.ContractBodyListActivity;
import com.braderex.app.membercentre.act.NewMemberWebActivity;
import com.braderex.app.membercentre.act.NewSettingsActivity;
import com.braderex.app.membercentre.fragment.PersonZhiFragment;
import com.braderex.app.membercentre.view.VersionCheckDialog;
import com.braderex.app.mine.act.WebViewContentActivity;
import com.braderex.app.membercentre.act.RealNameAuthActivity;
import com.braderex.app.membercentre.act.RealNameAuthComActivity;
import com.braderex.app.membercentre.act.RealNameAuthPerActivity;
import com.braderex.app.membercentre.service.AddressBean;
import com.braderex.app.membercentre.service.AddressDao;
import com.braderex.app.membercentre.service.ChooseAddressService;
import com.braderex.app.membercentre.view.SubmitDialog;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.utils.UserVersionInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legacy member centre of the legacy shell: the personal tab and the settings' version check. */
@RunWith(RobolectricTestRunner.class)
public class ShellCentreTest extends AppTestSupport {

    /** A plain screen on the legacy base that hosts the legacy personal tab, as the legacy main screen does. */
    public static class Host extends BaseActivity {
        @Override
        protected int getLayoutId() {
            // a plain frame to hold the tab
            return R.layout.activity_message_list;
        }

        /**
         * Nothing to set up here: the tests add the personal tab themselves through
         * openPersonalTab.
         */
        @Override
        protected void init() {
        }
    }

    /** The settings, opened from the gear of the personal tab. */
    private static NewSettingsActivity openSettingsFromTheTab() {
        // setup() drives the host through create, start and resume, so the tab can be added right
        // away.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The gear click only asks the host to start an activity; Robolectric records that intent
        // instead of launching anything.
        openPersonalTab(host).getView().findViewById(R.id.iv_setting).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(NewSettingsActivity.class.getName(), next.getComponent().getClassName());
        // The settings are built from the recorded intent, so anything the tab put into it reaches
        // the settings unchanged.
        return Robolectric.buildActivity(NewSettingsActivity.class, next).setup().get();
    }

    private static PersonZhiFragment openPersonalTab(Host host) {
        PersonZhiFragment tab = new PersonZhiFragment();
        // commitNow adds the fragment synchronously, so tab.getView() is non-null as soon as this
        // method returns; a plain commit would leave the view unbuilt until the looper ran.
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_message_list, tab).commitNow();
        return tab;
    }

    @After
    public void logOut() {
        // Clears the user that LoginTest.logIn stored, so the next test starts logged out.
        UserInfo.getUserInfo(RuntimeEnvironment.getApplication()).clear();
        // These are JVM-wide system properties; left set, they would route later tests' http
        // traffic through this test's proxy port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** The OSS client reaches the object store of the backend replacement as its http proxy. */
    private static void ossThroughTheBackend() {
        // Standard Java http clients read these properties, so the OSS uploads go to the backend
        // replacement on its local port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.getPort()));
    }

    /**
     * Reads a TextView's current text as a String, so assertions can compare it with equals.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The photo of a slot picked from the album: the slot's tap, the album button, then the picker's result. */
    private static void pick(Activity form, int slot, String content) throws Exception {
        // Builds a slot view straight from the adapter rather than taking an on-screen child, so
        // the slot does not need to be laid out.
        ListView slots = form.findViewById(R.id.gv_upload);
        View item = slots.getAdapter().getView(slot, null, slots);
        item.findViewById(R.id.iv_photo).performClick();
        // The slot's tap opens a chooser dialog; tv_photos picks the album path, which is then
        // answered below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photos).performClick();
        // A real temporary file holds the given text as the photo's bytes, so the upload sends
        // recognisable content.
        File file = File.createTempFile("shellcentre", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("UTF-8"));
        }
        ArrayList<String> photos = new ArrayList<>();
        photos.add(file.getAbsolutePath());
        Intent data = new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos);
        // onActivityResult is protected in Activity, so it is reached by reflection; invoke
        // dispatches virtually, so the form's own override handles request code 233 with the
        // selected path.
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(form, 233, Activity.RESULT_OK, data);
    }

    /**
     * Counts recorded requests ending with the path. The log covers every test of the class, so
     * callers compare against a baseline taken earlier.
     */
    private static long requests(String path) {
        return backend.getRequests().stream().filter(r -> r.endsWith(path)).count();
    }

    @Test
    public void thePersonalTabShowsTheUserWhoLogsInAndOpensTheirCertificate() throws Exception {
        long certificates = requests("/openapi/V1/memberapi/fetchMemberCertification");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PersonZhiFragment tab = openPersonalTab(host);
        View root = tab.getView();
        // nobody logged in: the register / log-in header
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_no_login).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rl_has_login).getVisibility());

        // the log-in posts its event: the tab loads the user's details and shows them
        LoginTest.logIn("1017");
        // The tab reacts to the LoginEvent, not to logIn itself: without this post the header
        // would stay in its logged-out state.
        EventBus.getDefault().post(new LoginEvent(true));
        TextView nickName = root.findViewById(R.id.tv_nike_name);
        assertTrue(waitFor(() -> "知商壹零壹柒".equals(nickName.getText().toString())));
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_has_login).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rl_no_login).getVisibility());
        // The loaded details are also written into UserInfo, not only shown on screen.
        assertEquals("知商壹零壹柒", UserInfo.getUserInfo(host).getNickName());

        // the first privilege opens the user's member certificate once it has come
        GridView privileges = root.findViewById(R.id.mgv_member);
        // The click is only meaningful once the certificate request has gone out; before that the
        // first privilege cannot open the certificate.
        assertTrue(waitFor(() -> requests("/openapi/V1/memberapi/fetchMemberCertification") > certificates));
        // The item is clicked again on every retry, and each retry consumes the next started
        // intent, so the condition holds only once one click starts CertificateActivity with the
        // member's certificate URL.
        assertTrue(waitFor(() -> {
            privileges.performItemClick(privileges.getAdapter().getView(0, null, privileges), 0, 0);
            Intent next = shadowOf(host).getNextStartedActivity();
            return next != null && CertificateActivity.class.getName().equals(next.getComponent().getClassName())
                    && next.getStringExtra("url").endsWith("/static/certificate/1017.html");
        }));
    }

    @Test
    public void aLoggedOutVisitorGetsTheEquitiesPageForTheFirstPrivilege() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PersonZhiFragment tab = openPersonalTab(host);
        GridView privileges = tab.getView().findViewById(R.id.mgv_member);
        // With no user logged in, the same first item starts NewMemberWebActivity instead of the
        // certificate.
        privileges.performItemClick(privileges.getAdapter().getView(0, null, privileges), 0, 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(NewMemberWebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").contains("equities.html?type=1"));
    }

    @Test
    public void aNewerVersionIsOfferedInTheSettingsAndDeclined() throws Exception {
        // The backend answers the version check with 3.7.1, which this test expects the app to
        // treat as newer than the installed version.
        backend.setLatestVersion("3.7.1");
        NewSettingsActivity first = openSettingsFromTheTab();
        // the check (v1/checkVersion) keeps what it found for the next time the settings open
        assertTrue(waitFor(() -> "3.7.1".equals(UserVersionInfo.getUserInfo(first).getVersion())));
        // newVersion is static, so the result of the first settings screen is still visible to the
        // second one opened below.
        assertTrue(NewSettingsActivity.newVersion);
        assertTrue(requests("/v1/checkVersion") > 0);
        // The first screen is finished so the second one reads the kept version instead of racing
        // with a check still in progress.
        first.finish();

        NewSettingsActivity settings = openSettingsFromTheTab();
        ListView rows = settings.findViewById(R.id.lv_account_settings);
        // Row 13 is the version-check row; its title is asserted before it is clicked.
        View versionRow = rows.getAdapter().getView(13, null, rows);
        assertEquals("版本检查", ((TextView) versionRow.findViewById(R.id.tv_settings_item_content)).getText().toString());
        assertEquals("发现新版本", ((TextView) versionRow.findViewById(R.id.tv_check)).getText().toString());

        // performItemClick calls the list's item-click listener with the row view and position 13,
        // as a tap would.
        rows.performItemClick(versionRow, 13, 13);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof VersionCheckDialog);
        assertTrue(offer.isShowing());
        // the size of the update package the check reported (20971520 bytes)
        assertEquals("更新包大小：20.97 MB", ((TextView) offer.findViewById(R.id.tv_content)).getText().toString());

        offer.findViewById(R.id.tv_cancel).performClick();
        assertFalse(offer.isShowing());
        // Declining starts nothing: the settings' queue of started activities is still empty.
        assertEquals(null, shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void aPersonalRealNameAuthenticationIsUploadedToOssSubmittedAndShownUnderReview() throws Exception {
        LoginTest.logIn("1017");
        // Must precede the uploads, since the OSS client reaches the backend replacement only
        // through these proxy properties.
        ossThroughTheBackend();
        // the backend of this class serves the other tests too: counts from here on
        long credentials = requests("/openapi/V1/upload/applyForOSSCredentials");
        long saves = requests("/openapi/V1/memberapi/saveRealAuthInfo");
        long confirms = requests("/openapi/V1/upload/batchConfirm");
        // Robolectric grants no permission by default, so the camera permission is granted up
        // front for the photo flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // the authentication entry of the personal tab
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // tv_auth on the tab is the entry to real-name authentication; its intent is caught on the
        // host.
        openPersonalTab(host).getView().findViewById(R.id.tv_auth).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(RealNameAuthActivity.class.getName(), opened.getComponent().getClassName());
        RealNameAuthActivity status = Robolectric.buildActivity(RealNameAuthActivity.class, opened).setup().get();
        // no record yet (memberapi/getNewAuthInfo): the chooser
        assertTrue(waitFor(() -> "您还未进行实名认证".equals(text(status, R.id.tv_no_auth))));
        assertEquals(View.VISIBLE, status.findViewById(R.id.rl_parent_auth_type).getVisibility());

        // rl_parent_auth_per is the personal choice of the chooser, shown only while there is no
        // record.
        status.findViewById(R.id.rl_parent_auth_per).performClick();
        Intent next = shadowOf(status).getNextStartedActivity();
        assertEquals(RealNameAuthPerActivity.class.getName(), next.getComponent().getClassName());
        RealNameAuthPerActivity form = Robolectric.buildActivity(RealNameAuthPerActivity.class, next).setup().get();
        assertEquals("个人实名认证", text(form, R.id.tv_head_title));
        ((EditText) form.findViewById(R.id.et_auth_person_name)).setText("周实名");
        ((EditText) form.findViewById(R.id.et_auth_person_phone)).setText("13800000017");
        ((EditText) form.findViewById(R.id.et_auth_person_identity)).setText("110105198506154322");
        // The filled fields alone do not enable submit; the ID-card photos are still missing.
        assertFalse(form.findViewById(R.id.tv_submit).isEnabled());

        // each side of the ID card: STS credentials, an object key, the object put into the OSS bucket
        pick(form, 0, "front of a legacy ID card");
        // The object key carries the member id 1017, so this PUT is this member's front photo and
        // not an upload from another test.
        assertTrue(waitFor(() -> backend.getRequests().stream().anyMatch(r -> r.startsWith("PUT") && r.contains("member/private/1017/"))));
        pick(form, 1, "back of a legacy ID card");
        // Submit becomes enabled only after both sides have been picked and handled.
        assertTrue(waitFor(() -> form.findViewById(R.id.tv_submit).isEnabled()));
        // One credential request per photo: two picks give exactly two more than the baseline.
        assertEquals(credentials + 2, requests("/openapi/V1/upload/applyForOSSCredentials"));

        // a check digit that does not match: the app's own check stops the submit
        ((EditText) form.findViewById(R.id.et_auth_person_identity)).setText("110105198506154321");
        // The rejected number is checked in the app before any request, so the save count below
        // stays at its baseline.
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("身份证无效，不是合法的身份证号码", ShadowToast.getTextOfLatestToast());
        assertEquals(saves, requests("/openapi/V1/memberapi/saveRealAuthInfo"));

        ((EditText) form.findViewById(R.id.et_auth_person_identity)).setText("110105198506154322");
        // a moment later (the button takes no second tap in the same instant)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Submitting with the corrected number sends exactly one save request and shows
        // SubmitDialog.
        form.findViewById(R.id.tv_submit).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof SubmitDialog));
        assertEquals(saves + 1, requests("/openapi/V1/memberapi/saveRealAuthInfo"));
        // the uploaded objects are confirmed as the record's images
        assertTrue(waitFor(() -> requests("/openapi/V1/upload/batchConfirm") == confirms + 1));

        // the dialog's confirm refreshes the status screen: under review, with the name sent
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The status screen shows the submitted name only after the dialog's confirm has refreshed
        // it.
        assertTrue(waitFor(() -> "周实名".equals(text(status, R.id.tv_name))));
        // ll_has_auth is the panel of an existing record, replacing the chooser seen earlier.
        assertEquals(View.VISIBLE, status.findViewById(R.id.ll_has_auth).getVisibility());
    }

    @Test
    public void theAuthenticationScreenKeepsTheAreasForItsAddressPicker() throws Exception {
        LoginTest.logIn("1017");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        openPersonalTab(host).getView().findViewById(R.id.tv_auth).performClick();
        RealNameAuthActivity status = Robolectric.buildActivity(RealNameAuthActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // the screen starts the area download (memberapi/listAreaByAreaCode), kept in the local area table
        Intent service = shadowOf(status).getNextStartedService();
        assertEquals(ChooseAddressService.class.getName(), service.getComponent().getClassName());
        // startCommand(0, 1) delivers the recorded intent with flags 0 and start id 1, which
        // starts the download.
        Robolectric.buildService(ChooseAddressService.class, service).create().startCommand(0, 1);
        AddressDao areas = new AddressDao(status);
        // An empty parent id selects the top-level areas; the backend replacement provides three
        // of them.
        assertTrue(waitFor(() -> areas.queryByParentId("").size() == 3));
        // The children of area 440000 come back as stored, with the first city's own children
        // reachable through its area id.
        List<AddressBean> cities = areas.queryByParentId("440000");
        assertEquals("深圳", cities.get(0).getAreaName());
        assertEquals("南山区", areas.queryByParentId(cities.get(0).getAreaId()).get(0).getAreaName());
        // Lets the service's remaining work finish before the test ends.
        finishWork();
    }

    /** The rows the contract-subject list shows: the subject name and the default box of each. */
    private static String rowsOf(ListView list) {
        StringBuilder out = new StringBuilder();
        // An empty string when the list has no adapter yet, so the waits below simply fail until
        // the subjects have loaded.
        if (list.getAdapter() == null) {
            return "";
        }
        // Each row adds "name:box text" and a newline; two subjects give "A:x\nB:y\n", matching
        // the expected strings exactly, order included.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            out.append(((TextView) row.findViewById(R.id.contract_address_list_item_contract_company_type)).getText())
                    .append(':').append(((CheckBox) row.findViewById(R.id.cb_default)).getText()).append('\n');
        }
        return out.toString();
    }

    @Test
    public void theSettingsContractSubjectsAreListedMadeDefaultAndDeleted() throws Exception {
        LoginTest.logIn("1017");
        // Baseline, so exactly one more delete can be checked at the end.
        long deletes = requests("/openapi/V1/memberapi/deleteSubject");
        NewSettingsActivity settings = openSettingsFromTheTab();
        ListView rows = settings.findViewById(R.id.lv_account_settings);
        // Row 7 of the settings is the entry that starts ContractBodyListActivity.
        rows.performItemClick(rows.getAdapter().getView(7, null, rows), 7, 7);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ContractBodyListActivity.class.getName(), next.getComponent().getClassName());
        ContractBodyListActivity subjects = Robolectric.buildActivity(ContractBodyListActivity.class, next).setup().get();
        ListView list = subjects.findViewById(R.id.contract_body_listview);
        // memberapi/getSubjectList: none is the default yet
        assertTrue(waitFor(() -> "杭州壹柒知产有限公司:设为默认\n周十七:设为默认\n".equals(rowsOf(list))));

        // the second becomes the default (memberapi/setDefSubject)
        list.getAdapter().getView(1, null, list).findViewById(R.id.cb_default).performClick();
        assertTrue(waitFor(() -> "杭州壹柒知产有限公司:设为默认\n周十七:默认主体\n".equals(rowsOf(list))));

        // the first, not the default, is deleted once confirmed (memberapi/deleteSubject), and the list loaded again
        list.getAdapter().getView(0, null, list).findViewById(R.id.contract_address_list_item_contract_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_dialog_confirm_tips_right).performClick();
        // The reloaded list holds only the remaining default subject.
        assertTrue(waitFor(() -> "周十七:默认主体\n".equals(rowsOf(list))));
        assertEquals(deletes + 1, requests("/openapi/V1/memberapi/deleteSubject"));
    }

    @Test
    public void theInstalledVersionBeingTheNewestTheSettingsOfferNoUpdate() throws Exception {
        // 3.0.0 is reported as the latest, which this test expects not to count as a newer version
        // than the installed one.
        backend.setLatestVersion("3.0.0");
        NewSettingsActivity first = openSettingsFromTheTab();
        // the answer is kept before the check decides
        assertTrue(waitFor(() -> "3.0.0".equals(UserVersionInfo.getUserInfo(first).getVersion())));
        // newVersion is static; being false here also shows that the true value from the other
        // version test did not carry over.
        assertFalse(NewSettingsActivity.newVersion);
        first.finish();

        NewSettingsActivity settings = openSettingsFromTheTab();
        ListView rows = settings.findViewById(R.id.lv_account_settings);
        View versionRow = rows.getAdapter().getView(13, null, rows);
        assertEquals("已是最新版本", ((TextView) versionRow.findViewById(R.id.tv_check)).getText().toString());
        // Keeps the latest dialog from before the click to check that tapping the row shows no new
        // one.
        Dialog before = ShadowDialog.getLatestDialog();
        rows.performItemClick(versionRow, 13, 13);
        // Identity comparison: the latest dialog is still the same object, so no update offer was
        // shown.
        assertTrue(before == ShadowDialog.getLatestDialog());
    }

    @Test
    public void theSettingsOpenTheLegalNoticePage() throws Exception {
        NewSettingsActivity settings = openSettingsFromTheTab();
        ListView rows = settings.findViewById(R.id.lv_account_settings);
        // Row 10 is the legal notice row, checked by its title before the click.
        View legalRow = rows.getAdapter().getView(10, null, rows);
        assertEquals("法律声明", ((TextView) legalRow.findViewById(R.id.tv_settings_item_content)).getText().toString());
        rows.performItemClick(legalRow, 10, 10);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewContentActivity.class.getName(), next.getComponent().getClassName());

        WebViewContentActivity page = Robolectric.buildActivity(WebViewContentActivity.class, next).setup().get();
        assertEquals("法律声明", text(page, R.id.tv_web_comment_title_info));
        // The page's WebView is taken as the first child of rl_web_container, which the activity
        // fills with it.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.rl_web_container)).getChildAt(0);
        // Robolectric records the URL the WebView was asked to load; the app adds app=android to
        // the page address.
        assertEquals("https://wap.portal.example/page/settings/law/law.html?app=android", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aCompanyRealNameAuthenticationWithItsThreeLicencesIsUploadedAndSubmitted() throws Exception {
        // A different member (1005), so this test's object keys can be told apart from the
        // personal test's.
        LoginTest.logIn("1005");
        ossThroughTheBackend();
        long saves = requests("/openapi/V1/memberapi/saveRealAuthInfo");
        long confirms = requests("/openapi/V1/upload/batchConfirm");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        openPersonalTab(host).getView().findViewById(R.id.tv_auth).performClick();
        RealNameAuthActivity status = Robolectric.buildActivity(RealNameAuthActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits for the chooser before choosing the company form, since it shows only once the
        // status has loaded.
        assertTrue(waitFor(() -> status.findViewById(R.id.rl_parent_auth_type).getVisibility() == View.VISIBLE));
        status.findViewById(R.id.rl_parent_auth_com).performClick();
        Intent next = shadowOf(status).getNextStartedActivity();
        assertEquals(RealNameAuthComActivity.class.getName(), next.getComponent().getClassName());
        RealNameAuthComActivity form = Robolectric.buildActivity(RealNameAuthComActivity.class, next).setup().get();
        ((EditText) form.findViewById(R.id.et_auth_company_name)).setText("宁波零伍商贸有限公司");
        ((EditText) form.findViewById(R.id.et_auth_person_name)).setText("赵法人");
        ((EditText) form.findViewById(R.id.et_auth_company_business_license)).setText("91330200MA05ZHAO5B");
        ((EditText) form.findViewById(R.id.et_contract_phone)).setText("13800000005");
        // the business licence is the photo the form needs before it can be sent
        assertFalse(form.findViewById(R.id.tv_submit).isEnabled());
        // The business licence alone enables submit; the other two photos are added while it is
        // already enabled.
        pick(form, 0, "business licence of a legacy company");
        assertTrue(waitFor(() -> form.findViewById(R.id.tv_submit).isEnabled()));
        pick(form, 1, "organization code of a legacy company");
        // Counts PUTs under this member's key prefix, so exactly two uploads of member 1005 exist
        // after the second pick.
        assertTrue(waitFor(() -> backend.getRequests().stream().filter(r -> r.startsWith("PUT") && r.contains("member/private/1005/")).count() == 2));
        pick(form, 2, "tax registration of a legacy company");
        assertTrue(waitFor(() -> backend.getRequests().stream().filter(r -> r.startsWith("PUT") && r.contains("member/private/1005/")).count() == 3));

        // once the third photo shows (its object read back), the form is sent and the objects confirmed
        String third = backend.getRequests().stream().filter(r -> r.startsWith("PUT") && r.contains("member/private/1005/"))
                .reduce((a, b) -> b).get().substring("PUT ".length());
        // Waits until that object has been read back with GET before submitting.
        assertTrue(waitFor(() -> backend.getRequests().contains("GET " + third)));
        form.findViewById(R.id.tv_submit).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof SubmitDialog));
        // Exactly one save request, whatever other tests sent before.
        assertEquals(saves + 1, requests("/openapi/V1/memberapi/saveRealAuthInfo"));
        assertTrue(waitFor(() -> requests("/openapi/V1/upload/batchConfirm") == confirms + 1));

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> "宁波零伍商贸有限公司".equals(text(status, R.id.tv_name))));
        // The refreshed status shows the submitted company name and licence number.
        assertEquals("91330200MA05ZHAO5B", text(status, R.id.tv_license));
    }
}
