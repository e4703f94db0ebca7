/*
 * Robolectric tests that walk from the settings menu into the profile screen and drive each way of
 * editing it against the test backend. Each test logs a member in, opens the profile through
 * openProfile, then taps one field. Edit screens that the profile starts for a result are built by
 * editScreen, which records their intent in the shared field started. returnResult then hands the
 * edit screen's result code and intent back to the profile under that same intent, so for one
 * screen editScreen must run before returnResult. Assertions check both the record SettingsRoutes
 * holds for the member and the text the profile shows afterwards.
 */
package com.braderex.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.common.ui.widget.CommonTitleBar;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.SettingsRoutes;
import set.seting.mvp.ui.activity.HangYeActivity;
import set.seting.mvp.ui.activity.JianJieActivity;
import set.seting.mvp.ui.activity.PersionInforMationActivity;
import set.seting.mvp.ui.activity.SetActivity;
import set.seting.mvp.ui.activity.SetNickNameActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile (PersionInforMationActivity) from the settings menu: view, and edit each field. */
@RunWith(RobolectricTestRunner.class)
public class SettingsProfileTest extends AppTestSupport {

    /**
     * Runs before every test, because every test here reaches its screens by navigating from the
     * settings menu.
     */
    @Before
    public void pointARouter() throws Exception {
        SettingsTest.pointARouterAtTheApp();
    }

    /**
     * Clears the session after each test, so the next test's logIn does not find the previous
     * member still stored.
     */
    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    private static void tap(Activity a, int id) throws Exception {
        // allowTap is called right before every click made through this helper, never after it.
        SettingsTest.allowTap();
        a.findViewById(id).performClick();
    }

    private static String text(Activity a, int id) {
        // The cast needs id to name a TextView or a subclass such as EditText; any other view type
        // throws ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The profile opened from the settings menu, once the user's details are shown. */
    private static PersionInforMationActivity openProfile() throws Exception {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // Clicks the profile entry; the settings screen starts the profile with a plain start, so
        // nextStarted reads it rather than a start-for-result.
        set.findViewById(R.id.set_persion).performClick();
        Intent next = SettingsTest.nextStarted(set);
        assertEquals(PersionInforMationActivity.class.getName(), next.getComponent().getClassName());
        PersionInforMationActivity profile =
                Robolectric.buildActivity(PersionInforMationActivity.class, next).setup().get();
        // zhao_liu only appears once the user-detail request has been answered, so later
        // assertions on the profile see loaded data rather than an empty screen.
        assertTrue(waitFor(() -> "zhao_liu".equals(text(profile, R.id.uesr_name))));
        return profile;
    }

    /** the intent of the edit screen the profile started last */
    private Intent started;

    /** The edit screen the profile started for a result, built; the request code checked. */
    private <T extends Activity> T editScreen(Activity from, Class<T> type, int requestCode) throws Exception {
        // Takes the next start-for-result recorded on the screen's shadow, so successive calls see
        // successive edit screens in the order they were started.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        // Kept so that returnResult can answer with the exact intent the profile sent.
        started = next.intent;
        // Building from the profile's own intent means any extras the profile put on it reach the
        // edit screen.
        return Robolectric.buildActivity(type, next.intent).setup().get();
    }

    /** Hands the result the edit screen set back to the profile, as the system does when it ends. */
    private void returnResult(PersionInforMationActivity profile, Activity edit) {
        ShadowActivity shadow = shadowOf(edit);
        // receiveResult finds the request code Robolectric recorded for the started intent, which
        // is why the intent captured in editScreen must be the one passed here.
        shadowOf(profile).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
    }

    /**
     * The right-hand text of the title bar acts as the save button on these edit screens.
     */
    private static void save(Activity edit, int barId) {
        ((CommonTitleBar) edit.findViewById(barId)).getRightTextView().performClick();
    }

    @Test
    public void theProfileShowsTheUserAndTheNicknameIsChanged() throws Exception {
        LoginTest.logIn("1005");
        PersionInforMationActivity profile = openProfile();
        // The masked number keeps the first three and last four digits of the member's phone and
        // shows asterisks for the middle four.
        assertEquals("138****0005", text(profile, R.id.phone_text));
        // Confirms the profile loaded the member through the userDetailV2 endpoint.
        assertTrue(backend.getRequests().contains("POST /openapi/V1/memberapi/userDetailV2"));

        tap(profile, R.id.set_nicename_text);
        SetNickNameActivity nick = editScreen(profile, SetNickNameActivity.class, PersionInforMationActivity.REQUEST_NICKNAME);
        EditText name = nick.findViewById(R.id.set_nicename);
        // Two characters are below the four-character minimum named in the toast, so nothing is
        // saved and the screen stays open.
        name.setText("赵六");
        save(nick, R.id.bar_common);
        assertEquals("昵称不能小于4个字符", ShadowToast.getTextOfLatestToast());
        // Five characters pass the length rule, but the space makes the nickname fail the format
        // check instead.
        name.setText("赵六 的店");
        save(nick, R.id.bar_common);
        assertEquals("昵称不符合规范", ShadowToast.getTextOfLatestToast());
        // Five characters with no space pass both checks, so this save goes to the backend and the
        // screen finishes.
        name.setText("赵六的小店");
        save(nick, R.id.bar_common);
        assertTrue(waitFor(nick::isFinishing));
        assertEquals("赵六的小店", SettingsRoutes.userOf(backend, "1005").get("nickName").getAsString());
        // A result code of 1 is what the nickname screen sets after a successful save; the
        // profile's update depends on getting it.
        assertEquals(1, shadowOf(nick).getResultCode());
        returnResult(profile, nick);
        assertEquals("赵六的小店", text(profile, R.id.set_nicename_text));
    }

    @Test
    public void genderAndWeixinAreSavedFromTheirDialogs() throws Exception {
        LoginTest.logIn("1005");
        PersionInforMationActivity profile = openProfile();

        // gender: the two-button dialog, "女"
        tap(profile, R.id.persion_gender_text);
        Dialog gender = ShadowDialog.getLatestDialog();
        assertTrue(textOf(gender.getWindow().getDecorView()).contains("请选择"));
        // The button with id company is the option for 女, which the backend stores as gender 1.
        gender.findViewById(R.id.company).performClick();
        assertFalse(gender.isShowing());
        assertTrue(waitFor(() -> "女".equals(text(profile, R.id.persion_gender_text))));
        assertEquals(1, SettingsRoutes.userOf(backend, "1005").get("gender").getAsInt());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // weixin: an empty entry is refused, a filled one saved
        tap(profile, R.id.weixin_text);
        Dialog weixin = ShadowDialog.getLatestDialog();
        assertTrue(textOf(weixin.getWindow().getDecorView()).contains("请添加您的微信"));
        // Confirming with the field empty only shows a toast; the dialog stays open for a second
        // attempt.
        weixin.findViewById(R.id.set_sure).performClick();
        assertEquals("输入的内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(weixin.isShowing());
        ((EditText) weixin.findViewById(R.id.set_contant_information)).setText("zhaoliu_wx");
        weixin.findViewById(R.id.set_sure).performClick();
        assertFalse(weixin.isShowing());
        assertTrue(waitFor(() -> "zhaoliu_wx".equals(text(profile, R.id.weixin_text))));
        JsonObject stored = SettingsRoutes.userOf(backend, "1005");
        assertEquals("zhaoliu_wx", stored.get("weixinNumberContact").getAsString());
    }

    @Test
    public void theIndustryIsChosenFromTheBackendListAndTheIntroIsSaved() throws Exception {
        LoginTest.logIn("1005");
        PersionInforMationActivity profile = openProfile();

        tap(profile, R.id.set_hangye_text);
        // The industry screen is expected under the literal request code 3.
        HangYeActivity industries = editScreen(profile, HangYeActivity.class, 3);
        ListView list = industries.findViewById(R.id.listView);
        // Waits until the backend's industry list has filled the adapter with its 7 rows.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 7));
        // getView builds a detached copy of the third row (position 2). Clicking it relies on a
        // listener set on the row view itself, not on the ListView's item click.
        android.view.View row = list.getAdapter().getView(2, null, list);
        assertEquals("新材料", textOf(row).trim());
        row.performClick();
        // The industry screen saves the choice and finishes itself, so the backend can be checked
        // before the result is returned.
        assertTrue(waitFor(industries::isFinishing));
        assertEquals("新材料", SettingsRoutes.userOf(backend, "1005").get("fixedIndustry").getAsString());
        returnResult(profile, industries);
        assertEquals("新材料", text(profile, R.id.set_hangye_text));

        tap(profile, R.id.persion_jianjie_text);
        JianJieActivity intro = editScreen(profile, JianJieActivity.class, PersionInforMationActivity.REQUEST_BRIEF);
        assertEquals("个人简介", ((CommonTitleBar) intro.findViewById(R.id.bar_common)).getCenterTextView().getText().toString());
        ((EditText) intro.findViewById(R.id.jianjie)).setText("专注知识产权服务十年。");
        save(intro, R.id.bar_common);
        assertTrue(waitFor(intro::isFinishing));
        assertEquals("专注知识产权服务十年。", SettingsRoutes.userOf(backend, "1005").get("briefInfo").getAsString());
        returnResult(profile, intro);
        assertEquals("专注知识产权服务十年。", text(profile, R.id.persion_jianjie_text));
    }

    @Test
    public void aPickedPictureBecomesTheAvatar() throws Exception {
        LoginTest.logIn("1005");
        // CAMERA is granted before tapping the avatar, so the permission check on that path passes
        // without a prompt.
        org.robolectric.Shadows.shadowOf(SettingsTest.app()).grantPermissions(android.Manifest.permission.CAMERA);
        PersionInforMationActivity profile = openProfile();
        tap(profile, R.id.set_person_head);
        ShadowActivity.IntentForResult picker = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(com.braderex.lib.media.image.ui.MatisseActivity.class.getName(),
                picker.intent.getComponent().getClassName());
        assertEquals(PersionInforMationActivity.REQUEST_IMAGE, picker.requestCode);

        // a small picture, as the picker hands back its path
        java.io.File picture = new java.io.File(SettingsTest.app().getCacheDir(), "avatar-test.png");
        // The decoded bytes are written to the app's cache directory, so the upload reads a real,
        // non-empty file.
        byte[] png = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        java.nio.file.Files.write(picture.toPath(), png);
        // The picker's answer is a list with one path under MatisseActivity's selection key, the
        // form the profile reads back.
        Intent result = new Intent().putStringArrayListExtra(
                com.braderex.lib.media.image.ui.MatisseActivity.EXTRA_RESULT_SELECTION_PATH,
                new java.util.ArrayList<>(java.util.Collections.singletonList(picture.getPath())));
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK, result);

        // The upload is asynchronous, so this waits until the backend has stored avatar bytes for
        // member 1005.
        assertTrue(waitFor(() -> SettingsRoutes.avatarOf(backend, "1005") != null));
        // the part "avatar" of the upload is stored
        assertTrue(SettingsRoutes.avatarOf(backend, "1005").length > 0);
        String url = SettingsRoutes.userOf(backend, "1005").get("avatar").getAsString();
        assertTrue(url, url.contains("/settings/avatar?memberId=1005"));
        // the app keeps the address it was answered (the backend's own host) in the session
        String path = url.substring(url.indexOf("/settings/avatar"));
        assertTrue(waitFor(() -> UserInfoManager.getInstance().getAvatar() != null
                && UserInfoManager.getInstance().getAvatar().startsWith("http://")
                && UserInfoManager.getInstance().getAvatar().endsWith(path)));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }
}
