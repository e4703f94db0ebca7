/*
 * Exercises the "more" screen and the personal-information editors it leads to, against the local
 * backend. openMore launches OtherActivity from its entry on a host activity and checks the
 * request code; each test then clicks through one flow. The flows are showing and clearing the
 * cache size, the back button returning the fetched profile, the nickname and real-name editors
 * that save on the server and hand the value back as an activity result, and the album pick gated
 * on a storage permission. Tests that display the profile first put it in CacheManager.Profile,
 * and serverProfile reads the server's copy back to prove an edit arrived.
 */
package com.braderex.app;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.UserAPI;
import com.braderex.android.core.net.api.bean.Profile;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.ProfileResp;
import com.braderex.app.act.FeedbackActivity;
import com.braderex.app.act.OtherActivity;
import com.braderex.app.act.PersonalInformationActivity;
import com.braderex.app.act.PersonalInformationEditNameActivity;
import com.braderex.app.act.entry.OtherActivityEntry;
import com.braderex.app.context.ApplicationInit;
import com.braderex.app.io.CacheManager;
import com.braderex.app.utils.UserInfo;
import com.orm.androrm.DatabaseAdapter;
import com.orm.androrm.Model;
import com.qualenor.androidutils.views.ImageCacheModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legacy act/ shell's "more" page (OtherActivity) and the personal information it opens. */
@RunWith(RobolectricTestRunner.class)
public class ActShellMoreTest extends AppTestSupport {

    /**
     * The cached profile is static app state, so leaving it set would let a later test show a
     * stale profile.
     */
    @After
    public void logOut() {
        UserInfo.getUserInfo(RuntimeEnvironment.getApplication()).clear();
        CacheManager.Profile.set(null);
    }

    /** Opens the "more" page through its entry, as the mine tab does (for a result, code 667). */
    private static OtherActivity openMore() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OtherActivityEntry.toOtherActivity(host);
        // The entry starts the page for a result, so only getNextStartedActivityForResult sees it;
        // checking the request code catches any change to it.
        ShadowActivity.IntentForResult next = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(next);
        assertEquals(667, next.requestCode);
        assertEquals(OtherActivity.class.getName(), next.intent.getComponent().getClassName());
        return Robolectric.buildActivity(OtherActivity.class, next.intent).setup().get();
    }

    /**
     * The app's start makes the image-cache table in its ORM database (ApplicationInit.initDB); the
     * ORM adapter is one for the process, so here it is made again for this test's application.
     */
    private static void ormTablesOfThisApplication() throws Exception {
        // Nulling the singleton's static field makes the next getInstance build a fresh adapter
        // bound to this test's application, instead of reusing one tied to an earlier test's
        // application.
        java.lang.reflect.Field instance = DatabaseAdapter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The database name and version come from ApplicationInit, so the adapter opens the same
        // database the app's code uses; setModels with ImageCacheModel gives it that table. Only
        // the cache test calls this helper.
        DatabaseAdapter.setDatabaseName(ApplicationInit.DATABASE_NAME);
        List<Class<? extends Model>> models = new ArrayList<>();
        models.add(ImageCacheModel.class);
        DatabaseAdapter.getInstance(RuntimeEnvironment.getApplication(), ApplicationInit.DATABASE_VERSION).setModels(models);
    }

    @Test
    public void morePageShowsTheCacheSizeClearsItAndOpensFeedback() throws Exception {
        ormTablesOfThisApplication();
        // The page reads this stored amount when it opens, so it must be set before openMore.
        CacheManager.CacheAmount.set("37.4 MB");
        OtherActivity more = openMore();
        TextView size = (TextView) more.findViewById(R.id.cache_size);
        assertEquals("更多", ((TextView) more.findViewById(R.id.head_title_row_textview)).getText().toString());
        assertEquals("37.4 MB", size.getText().toString());

        // A clear must reset both the shown label and the stored amount to "0 MB"; the "" passed
        // to get is a default for a missing entry.
        more.findViewById(R.id.my_clear_cache).performClick();
        assertEquals("0 MB", size.getText().toString());
        assertEquals("0 MB", CacheManager.CacheAmount.get(""));

        more.findViewById(R.id.my_feedback).performClick();
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theBackButtonHandsTheFreshProfileBackToTheMineTab() throws Exception {
        LoginTest.logIn("1003");
        OtherActivity more = openMore();
        // The back image in the title bar starts a profile fetch instead of closing the page at
        // once.
        more.findViewById(R.id.head_title_row_iamgeview).performClick();
        // the page stays until the profile is there, then closes with it as its result
        assertFalse(more.isFinishing());
        // Polling isFinishing runs the looper until the profile request has been handled; the
        // result must then carry that user's seeded phone under "profile".
        assertTrue(waitFor(more::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(more).getResultCode());
        assertEquals("13800000003", ((Profile) shadowOf(more).getResultIntent().getSerializableExtra("profile")).phone);
    }

    @Test
    public void personalInformationShowsTheProfileAndANewNicknameReachesTheServer() throws Exception {
        LoginTest.logIn("1003");
        // the mine tab keeps the profile of the old API in the cache
        final AtomicReference<Profile> loaded = new AtomicReference<>();
        // The profile is fetched through UserAPI from the test, as the mine tab would, so the page
        // shows cached data. onFail leaves the reference null, and waitFor then returns false
        // after its timeout.
        UserAPI.getInstance(RuntimeEnvironment.getApplication()).getProfile(new APIListener<ProfileResp>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(ProfileResp resp) {
                loaded.set(resp.getData());
            }

            @Override
            public void onFail(ApiException e) {
            }
        });
        assertTrue(waitFor(() -> loaded.get() != null));
        CacheManager.Profile.set(loaded.get());

        OtherActivity more = openMore();
        // The personal row starts its page with a plain start, not for a result.
        more.findViewById(R.id.other_personal).performClick();
        Intent open = shadowOf(more).getNextStartedActivity();
        assertEquals(PersonalInformationActivity.class.getName(), open.getComponent().getClassName());
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class, open).setup().get();
        // Each label must show the matching field of the cached profile.
        assertEquals("wangwu_qi", ((TextView) info.findViewById(R.id.myfragmnent_nickname_show)).getText().toString());
        assertEquals("王五柒", ((TextView) info.findViewById(R.id.myfragmnent_realname_show)).getText().toString());
        assertEquals("女", ((TextView) info.findViewById(R.id.myfragmnent_gender_show)).getText().toString());
        assertEquals("13800000003", ((TextView) info.findViewById(R.id.other_personal_phone)).getText().toString());

        // the nickname row opens the name editor, which saves on the server and answers with the new name
        info.findViewById(R.id.other_personal_name).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(PersonalInformationEditNameActivity.class.getName(), edit.intent.getComponent().getClassName());
        // One editor activity serves several fields and picks which one from the "type" extra:
        // "name" here, "realname" in the next test.
        assertEquals("name", edit.intent.getStringExtra("type"));
        PersonalInformationEditNameActivity editor = Robolectric.buildActivity(PersonalInformationEditNameActivity.class, edit.intent).setup().get();
        ((EditText) editor.findViewById(R.id.other_personal_name_edittext)).setText("lanxi_07");
        editor.findViewById(R.id.other_personal_name_commit).performClick();
        // The editor finishes only after the save request is handled, so isFinishing is polled;
        // profileNickname then re-reads the server to prove the change landed there.
        assertTrue(waitFor(editor::isFinishing));
        assertEquals("lanxi_07", profileNickname());

        // Robolectric does not pass results between activities built separately, so the editor's
        // result intent is delivered to the information page by hand; its label must then show the
        // new name.
        shadowOf(info).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals("lanxi_07", ((TextView) info.findViewById(R.id.myfragmnent_nickname_show)).getText().toString());
    }

    @Test
    public void aRealNameInChineseCharactersReachesTheServer() throws Exception {
        LoginTest.logIn("1003");
        // the mine tab keeps the profile of the old API in the cache
        CacheManager.Profile.set(serverProfile());
        OtherActivity more = openMore();
        more.findViewById(R.id.other_personal).performClick();
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class,
                shadowOf(more).getNextStartedActivity()).setup().get();

        // the real-name row opens the name editor for the real name, which takes a name in Chinese
        info.findViewById(R.id.other_personal_real_name).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("realname", edit.intent.getStringExtra("type"));
        PersonalInformationEditNameActivity editor = Robolectric.buildActivity(PersonalInformationEditNameActivity.class, edit.intent).setup().get();
        ((EditText) editor.findViewById(R.id.other_personal_name_edittext)).setText("李青岚");
        editor.findViewById(R.id.other_personal_name_commit).performClick();
        assertTrue(waitFor(editor::isFinishing));
        // Equality with the server's value also rules out any trimming or re-encoding of the name.
        assertEquals("李青岚", serverProfile().truename);

        shadowOf(info).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals("李青岚", ((TextView) info.findViewById(R.id.myfragmnent_realname_show)).getText().toString());
    }

    @Test
    public void theAlbumOpensOnceItsPermissionIsGranted() throws Exception {
        LoginTest.logIn("1003");
        OtherActivity more = openMore();
        more.findViewById(R.id.other_personal).performClick();
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class,
                shadowOf(more).getNextStartedActivity()).setup().get();
        // storage access is not granted yet, so the album first asks for it
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The icon opens an alert dialog; pressing its negative button picks the choice that needs
        // storage access, which leads to a permission request rather than the album.
        info.findViewById(R.id.other_personal_icon).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // Anything started so far is discarded, so the next read sees only what the permission
        // result starts.
        shadowOf(info).clearNextStartedActivities();
        // the user allows the storage access that the system asked for
        info.onRequestPermissionsResult(201, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult album = shadowOf(info).getNextStartedActivityForResult();
        assertNotNull(album);
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // The grant must lead straight to an ACTION_PICK intent started for a result with code
        // 501.
        assertEquals(501, album.requestCode);
    }

    /** The nickname the server now gives for the logged-in user. */
    private static String profileNickname() throws Exception {
        return serverProfile().nickname;
    }

    /** The profile the server now gives for the logged-in user. */
    private static Profile serverProfile() throws Exception {
        // waitFor runs the main looper so the callback can be delivered on it. A failed fetch
        // fails the assertion, so this method never returns null.
        final AtomicReference<Profile> loaded = new AtomicReference<>();
        UserAPI.getInstance(RuntimeEnvironment.getApplication()).getProfile(new APIListener<ProfileResp>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(ProfileResp resp) {
                loaded.set(resp.getData());
            }

            @Override
            public void onFail(ApiException e) {
            }
        });
        assertTrue(waitFor(() -> loaded.get() != null));
        return loaded.get();
    }
}
