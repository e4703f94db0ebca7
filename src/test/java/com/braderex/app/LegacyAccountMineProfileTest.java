/*
 * Tests the personal information screen, which open() builds from a UserDetail parsed with Gson
 * and passed as an extra. One test walks the nickname change: a row click starts
 * ChangeUserNameActivity for a result, the new name is saved, and the result is handed back and
 * shown in the row. The other opens the activity summary from the last row and checks its two
 * times.
 */
package com.braderex.app;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braderex.app.home.bean.UserRootDetail;
import com.braderex.app.mine.act.ActiveProfileActivity;
import com.braderex.app.mine.act.ChangeUserNameActivity;
import com.braderex.app.mine.act.PersonalInfoActivity;
import com.braderex.app.utils.UserInfo;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Legacy personal information (mine/act/PersonalInfoActivity): the nickname edit and the activity summary. */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountMineProfileTest extends AppTestSupport {

    @After
    public void logOut() {
        UserInfo.getUserInfo(LegacyAccountNoticeTest.app()).clear();
    }

    /**
     * Parses a fixed detail so the rows show known values such as the nickname and grade 3. The
     * screen receives it through EXTRA_INFO.
     */
    private static PersonalInfoActivity open() {
        UserRootDetail.UserDetail detail = new Gson().fromJson("{\"loginName\":\"zhang_san\",\"nickname\":\"云杉小张\","
                + "\"memType\":\"消费会员\",\"grade\":\"3\",\"endTime\":\"2027-06-30\"}", UserRootDetail.UserDetail.class);
        Intent intent = new Intent(LegacyAccountNoticeTest.app(), PersonalInfoActivity.class)
                .putExtra(PersonalInfoActivity.EXTRA_INFO, detail);
        return Robolectric.buildActivity(PersonalInfoActivity.class, intent).setup().get();
    }

    @Test
    public void theNicknameIsChangedFromTheProfile() throws Exception {
        LoginTest.logIn("1001");
        PersonalInfoActivity profile = open();
        ListView rows = profile.findViewById(R.id.personal_info_lv);
        // Eight rows are expected: row 1 is the nickname and row 7 the activity summary.
        assertTrue(waitFor(() -> rows.getChildCount() == 8));
        assertTrue(textOf(rows).contains("云杉小张"));
        // The grade field "3" from the detail is shown as LV.3.
        assertTrue(textOf(rows).contains("LV.3"));

        rows.performItemClick(rows.getChildAt(1), 1, 1);
        // The nickname row starts its screen for a result, so the record is read with
        // getNextStartedActivityForResult. Its intent carries the current nickname under
        // NICK_NAME.
        Intent edit = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(ChangeUserNameActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("云杉小张", edit.getStringExtra(PersonalInfoActivity.NICK_NAME));

        // The edit screen is built from that same intent, so it starts with the current nickname
        // extra.
        ChangeUserNameActivity screen = Robolectric.buildActivity(ChangeUserNameActivity.class, edit).setup().get();
        ((EditText) screen.findViewById(R.id.et_change_user_name)).setText("云杉小张_1217");
        // The right title item saves, after which the screen must finish with RESULT_OK.
        screen.findViewById(R.id.tv_title_right).performClick();
        assertTrue(waitFor(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // receiveResult delivers the edit screen's result intent to the profile as
        // onActivityResult, matched to the intent that started it. The row value then shows the
        // new name without a reload.
        shadowOf(profile).receiveResult(edit, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        TextView nickname = rows.getChildAt(1).findViewById(R.id.item_personal_info_value);
        assertEquals("云杉小张_1217", nickname.getText().toString());
    }

    @Test
    public void theActivitySummaryShowsTheMembersDates() throws Exception {
        LoginTest.logIn("1001");
        PersonalInfoActivity profile = open();
        ListView rows = profile.findViewById(R.id.personal_info_lv);
        assertTrue(waitFor(() -> rows.getChildCount() == 8));
        // The last row, index 7, starts ActiveProfileActivity as a plain start, not for a result.
        rows.performItemClick(rows.getChildAt(7), 7, 7);
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(ActiveProfileActivity.class.getName(), next.getComponent().getClassName());

        ActiveProfileActivity active = Robolectric.buildActivity(ActiveProfileActivity.class, next).setup().get();
        TextView registered = active.findViewById(R.id.regist_time);
        // Neither time is in the detail given to open(), so they arrive later. The wait is on the
        // registration time, and the publish time is read once that is in.
        assertTrue(waitFor(() -> "2025-03-14 10:02".equals(registered.getText().toString())));
        assertEquals("2026-11-25 09:30", ((TextView) active.findViewById(R.id.publish_time)).getText().toString());
    }
}
