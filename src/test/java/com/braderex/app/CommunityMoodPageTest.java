/*
 * Robolectric tests that drive the legacy community screens against the fake backend: a logged-in
 * user opens a fan's mood page from the fans list, opens one of that user's moods and sees its
 * comments, and answers a comment so that the stored comment carries the answered comment's id.
 * Each test logs in through LoginLegacyTest and waits for the login screen to finish before going
 * on. Robolectric only records a started activity and does not launch it, so each next screen is
 * built by hand from the intent the previous screen started.
 */
package com.braderex.app;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.braderex.app.community.act.AttentionAndFansActivity;
import com.braderex.app.community.act.MoodPostDetailActivity;
import com.braderex.app.community.act.PersonalMoodActivity;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.CommunityRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user's mood page, opened from the fans list, with the page of one of their moods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class CommunityMoodPageTest extends AppTestSupport {

    @After
    public void logOut() throws Exception {
        // Pending work is run to its end before the user is cleared, so nothing the test queued
        // runs after the log-out.
        finishWork();
        UserInfoManager.getInstance().clearUserInfo();
    }

    @Test
    public void aFansMoodPageListsTheirMoodsAndAMoodShowsItsComments() throws Exception {
        LoginActivity login = LoginLegacyTest.legacyLogIn("zhang_san", "abc123456");
        // The login screen finishing is the sign that the log-in went through.
        assertTrue(waitFor(login::isFinishing));
        AttentionAndFansActivity fans = Robolectric.buildActivity(AttentionAndFansActivity.class).setup().get();
        ListView fanRows = ((PullToRefreshListView) fans.findViewById(R.id.lv_mood_afans_content)).getRefreshableView();
        // The fans title switches the list to fans, and its rows appear only once the backend
        // answers, hence the wait.
        fans.findViewById(R.id.tv_mood_title_fans).performClick();
        assertTrue(waitFor(() -> LegacyAccountMineMoodTest.rowOf(fanRows, "wang_wu") != null));
        // The tap goes to the row's avatar, not the row itself, and that is what starts the
        // personal mood page.
        LegacyAccountMineMoodTest.rowOf(fanRows, "wang_wu").findViewById(R.id.mood_afans_item_usericon).performClick();
        Intent opened = shadowOf(fans).getNextStartedActivity();
        assertEquals(PersonalMoodActivity.class.getName(), opened.getComponent().getClassName());

        // The page is built from the started intent so it gets the extras naming whose moods to
        // show.
        PersonalMoodActivity page = Robolectric.buildActivity(PersonalMoodActivity.class, opened).setup().get();
        ListView moods = ((PullToRefreshListView) page.findViewById(R.id.lv_person_content)).getRefreshableView();
        // Waits for both a mood row and the display name, so the checks below see the page fully
        // filled.
        assertTrue(waitFor(() -> LegacyAccountMineMoodTest.rowOf(moods, "整理了一份商标续展材料清单") != null && textOf(moods).contains("王五")));
        assertTrue(textOf(moods).contains("今天提交了第一件专利申请"));
        // the profile counts: wang_wu follows one user and has no fan; the one asking does not follow him
        assertTrue(textOf(moods).contains("关注 1"));
        assertTrue(textOf(moods).contains("粉丝 0"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_mood_titlebar_right).getVisibility());

        View mood = LegacyAccountMineMoodTest.rowOf(moods, "今天提交了第一件专利申请");
        // The position comes from getPositionForView, so the list's header rows are counted in.
        moods.performItemClick(mood, moods.getPositionForView(mood), 0);
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(MoodPostDetailActivity.class.getName(), detail.getComponent().getClassName());
        MoodPostDetailActivity post = Robolectric.buildActivity(MoodPostDetailActivity.class, detail).setup().get();
        ListView comments = ((PullToRefreshListView) post.findViewById(R.id.ll_mood_article_content)).getRefreshableView();
        // the mood (its page's header) and its comments come in two answers
        assertTrue(waitFor(() -> LegacyAccountMineMoodTest.rowOf(comments, "恭喜，祝早日授权") != null
                && textOf(comments).contains("今天提交了第一件专利申请")));
        assertTrue(textOf(LegacyAccountMineMoodTest.rowOf(comments, "恭喜，祝早日授权")).contains("张三"));
        // The detail page shows only the tapped mood, not the user's other mood.
        assertFalse(textOf(comments).contains("整理了一份商标续展材料清单"));
    }

    @Test
    public void aReplyToACommentAfterCommentingTheMoodIsPostedAsAReply() throws Exception {
        LoginActivity login = LoginLegacyTest.legacyLogIn("zhang_san", "abc123456");
        assertTrue(waitFor(login::isFinishing));
        // wang_wu's mood page, as his row in the fans list opens it
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), PersonalMoodActivity.class);
        mine.putExtra("id", "1003");
        mine.putExtra("account", "wang_wu");
        PersonalMoodActivity page = Robolectric.buildActivity(PersonalMoodActivity.class, mine).setup().get();
        ListView moods = ((PullToRefreshListView) page.findViewById(R.id.lv_person_content)).getRefreshableView();
        assertTrue(waitFor(() -> LegacyAccountMineMoodTest.rowOf(moods, "今天提交了第一件专利申请") != null));
        View mood = LegacyAccountMineMoodTest.rowOf(moods, "今天提交了第一件专利申请");
        moods.performItemClick(mood, moods.getPositionForView(mood), 0);
        MoodPostDetailActivity post = Robolectric.buildActivity(MoodPostDetailActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        ListView comments = ((PullToRefreshListView) post.findViewById(R.id.ll_mood_article_content)).getRefreshableView();
        assertTrue(waitFor(() -> LegacyAccountMineMoodTest.rowOf(comments, "恭喜，祝早日授权") != null));

        // the mood's comment box is opened and closed, then a comment is answered
        click(post.findViewById(R.id.ll_mood_comment));
        // The mood's own comment box is opened and cancelled first, so the checks below show that
        // this earlier target does not carry over into the reply.
        click(CommunityTest.popupOf(post).findViewById(R.id.tv_popup_info_comment_cancel));
        click(LegacyAccountMineMoodTest.rowOf(comments, "恭喜，祝早日授权").findViewById(R.id.reply));
        View popup = CommunityTest.popupOf(post);
        ((EditText) popup.findViewById(R.id.tv_popup_info_comment_content)).setText("谢谢！");
        click(popup.findViewById(R.id.tv_popup_info_comment_submit));
        // Polls the latest stored comment until it is the reply text, since the post runs off the
        // main thread.
        assertTrue(waitFor(() -> "谢谢！".equals(CommunityRoutes.latest(backend, "comments").get("content").getAsString())));
        com.google.gson.JsonObject reply = CommunityRoutes.latest(backend, "comments");
        assertTrue(reply.has("preCommentId"));
        // Without preCommentId the text would be stored as a plain comment on the mood.
        assertEquals("4002", reply.get("preCommentId").getAsString());
    }

    private static void click(View view) {
        // After the tap the main looper runs what it queued and 100 ms of frames.
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }
}
