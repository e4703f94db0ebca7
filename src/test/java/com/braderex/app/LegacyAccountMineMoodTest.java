/*
 * Tests the member's mood list, which loads into a PullToRefreshListView. It covers deleting a
 * mood behind a confirm dialog, the month label on moods from different months, and publishing a
 * mood from the list's title bar. Rows are found with rowOf. A change is checked to last either by
 * a fresh visit or by pausing and resuming the list so it loads again.
 */
package com.braderex.app;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.braderex.app.community.act.PublishMoodActivity;
import com.braderex.app.mine.act.MineMoodActivity;
import com.braderex.app.utils.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member's own moods (mine/act/MineMoodActivity): the list, publishing a mood and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountMineMoodTest extends AppTestSupport {

    @After
    public void logOut() {
        UserInfo.getUserInfo(LegacyAccountNoticeTest.app()).clear();
    }

    /**
     * Returns the first laid-out row whose text contains the given text, or null. It scans
     * getChildCount, which counts the children on screen rather than the adapter's items, so a row
     * scrolled out of view counts as missing.
     */
    static View rowOf(ListView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (textOf(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aMoodIsDeletedAfterTheConfirmation() throws Exception {
        LoginTest.logIn("1001");
        MineMoodActivity moods = Robolectric.buildActivity(MineMoodActivity.class).setup().get();
        ListView rows = ((PullToRefreshListView) moods.findViewById(R.id.ll_minemood_content)).getRefreshableView();
        // The wait is on the row to be deleted, and the other mood then confirms the whole list
        // arrived.
        assertTrue(waitFor(() -> rowOf(rows, "云杉心情：商标初审公告出来了") != null));
        assertTrue(textOf(rows).contains("云杉心情：今天的专利检索很顺利"));
        // the screen loads its list in onCreate and again in onResume: both answers are in before the delete
        finishWork();

        // Each row has its own cancel control. The click only opens a confirm dialog and deletes
        // nothing yet.
        rowOf(rows, "云杉心情：商标初审公告出来了").findViewById(R.id.ll_minemood_cancel).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        // The dialog's right button confirms. The toast and the vanished row are awaited
        // separately, because the delete goes through the backend.
        confirm.findViewById(R.id.tv_dialog_confirm_tips_right).performClick();
        assertTrue(waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waitFor(() -> rowOf(rows, "云杉心情：商标初审公告出来了") == null));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/infoapi/delete"));

        // the list of a new visit no longer holds it
        MineMoodActivity again = Robolectric.buildActivity(MineMoodActivity.class).setup().get();
        // A second activity loads the list anew, so the deletion must hold at the backend and not
        // only in the first screen's adapter.
        ListView rowsAgain = ((PullToRefreshListView) again.findViewById(R.id.ll_minemood_content)).getRefreshableView();
        assertTrue(waitFor(() -> rowOf(rowsAgain, "云杉心情：今天的专利检索很顺利") != null));
        assertFalse(textOf(rowsAgain).contains("云杉心情：商标初审公告出来了"));
    }

    @Test
    public void aMoodOnTheSameDayOfAnEarlierMonthShowsItsDate() throws Exception {
        LoginTest.logIn("1001");
        MineMoodActivity moods = Robolectric.buildActivity(MineMoodActivity.class).setup().get();
        ListView rows = ((PullToRefreshListView) moods.findViewById(R.id.ll_minemood_content)).getRefreshableView();
        // moods of 2025-12-15 and 2025-11-15: each is the first of its day
        assertTrue(waitFor(() -> rowOf(rows, "云杉心情：周末去西湖走走") != null));
        // Each of the two rows carries its own year-month label, so a label is not dropped just
        // because the day of the month is the same.
        assertTrue(textOf(rowOf(rows, "云杉心情：商标初审公告出来了")).contains("2025年12月"));
        assertTrue(textOf(rowOf(rows, "云杉心情：周末去西湖走走")).contains("2025年11月"));
    }

    @Test
    public void aMoodPublishedFromTheListShowsInIt() throws Exception {
        LoginTest.logIn("1001");
        ActivityController<MineMoodActivity> list = Robolectric.buildActivity(MineMoodActivity.class).setup();
        ListView rows = ((PullToRefreshListView) list.get().findViewById(R.id.ll_minemood_content)).getRefreshableView();
        assertTrue(waitFor(() -> rowOf(rows, "云杉心情：今天的专利检索很顺利") != null));
        // The right title-bar item starts PublishMoodActivity, and finishWork() lets pending work
        // end before the started intent is read.
        list.get().findViewById(R.id.tv_mood_titlebar_right).performClick();
        finishWork();
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(PublishMoodActivity.class.getName(), next.getComponent().getClassName());

        // The publish screen is built from the exact intent the list sent, so any extras travel
        // with it.
        PublishMoodActivity publish = Robolectric.buildActivity(PublishMoodActivity.class, next).setup().get();
        ((EditText) publish.findViewById(R.id.et_mood_publish_content)).setText("商标注册申请已受理");
        publish.findViewById(R.id.tv_mood_titlebar_right).performClick();
        // Publishing ends by finishing the publish screen, which waitFor tracks.
        assertTrue(waitFor(publish::isFinishing));
        // back on the list, which asks for its moods again as it comes to the front
        list.pause().resume();
        // The new mood shows only after pause().resume() above, and the older mood stays, so the
        // reload adds the new mood without dropping the earlier one.
        assertTrue(waitFor(() -> rowOf(rows, "商标注册申请已受理") != null));
        assertTrue(textOf(rows).contains("云杉心情：今天的专利检索很顺利"));
    }
}
