/*
 * Robolectric tests for the community screens: a post's comment list with commenting and likes,
 * guests sent to log in, blank comments refused, filing a post under a section and type,
 * forwarding a mood, the web comment page, and publishing a mood with a photo. Logged-in tests
 * start with LoginTest.logIn and a user id, build the screen with Robolectric, act through click,
 * which lets the main looper run after each tap, then check both the screen (rows, toasts,
 * dialogs) and what the fake backend stored, through getRequests and CommunityRoutes.latest. The
 * static helpers openComments, focused and popupOf are package-visible; CommunityMoodPageTest uses
 * popupOf. The stored user info is cleared after each test, so every test starts as a guest.
 */
package com.braderex.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.braderex.app.community.act.CommentListActivity;
import com.braderex.app.community.act.MoodTransmitActivity;
import com.braderex.app.community.act.TzCommentListActivity;
import com.braderex.app.community.model.resp.MoodListBean;
import com.braderex.app.community.act.PostActivity;
import com.braderex.app.community.act.PublishMoodActivity;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.utils.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import backend.CommunityRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Community (community/act): comments and likes on a post, creating a post, publishing a mood. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest extends AppTestSupport {

    static Application app() {
        // The Robolectric application, used for intents, stored user info and the shadow that
        // records started activities.
        return RuntimeEnvironment.getApplication();
    }

    @After
    public void logOut() {
        UserInfo.getUserInfo(app()).clear();
    }

    static CommentListActivity openComments(String artId, String resType) {
        // The screen is opened for the resource artId of the kind resType ("TZ" in these tests)
        // and then given its focused view.
        Intent intent = new Intent(app(), CommentListActivity.class);
        intent.putExtra("artId", artId);
        intent.putExtra("resType", resType);
        return focused(Robolectric.buildActivity(CommentListActivity.class, intent).setup().get());
    }

    /**
     * The screen's focused view, as a device has it: its content view takes the focus its layout
     * asks for (Robolectric's activity answers getCurrentFocus only with the view a test sets).
     */
    static <T extends Activity> T focused(T screen) {
        // The content view is taken as the parent of the bottom line, and the layout must already
        // have given it the focus.
        View content = (View) screen.findViewById(R.id.view_comment_bottom_line).getParent();
        assertTrue(content.isFocused());
        // Without this, getCurrentFocus on the Robolectric activity would give nothing even though
        // the view holds the focus.
        shadowOf(screen).setCurrentFocus(content);
        return screen;
    }

    /** The comment popup the screen shows (its private popupWindow). */
    static View popupOf(Activity screen) throws Exception {
        // getDeclaredField looks only at the screen's own class, so a popupWindow field declared
        // on a superclass throws NoSuchFieldException here.
        java.lang.reflect.Field f = screen.getClass().getDeclaredField("popupWindow");
        f.setAccessible(true);
        PopupWindow popup = (PopupWindow) f.get(screen);
        assertNotNull(popup);
        // The popup must exist and be showing; otherwise its content view would be stale.
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    @Test
    public void aPostTakesACommentAndTheCommentALike() throws Exception {
        LoginTest.logIn("1001");
        CommentListActivity screen = openComments("2001", "TZ");
        ListView rows = ((PullToRefreshListView) screen.findViewById(R.id.lv_comment_list)).getRefreshableView();
        // Waits for the post's existing comment, so the count below is read after the first
        // answer.
        assertTrue(waitFor(() -> textOf(rows).contains("补充：宽展期还有六个月")));
        assertTrue(textOf(screen.findViewById(R.id.tv_info_comment_times)).contains("1"));

        click(screen.findViewById(R.id.tv_info_comment_block));
        View popup = popupOf(screen);
        ((EditText) popup.findViewById(R.id.tv_popup_info_comment_content)).setText("感谢分享，很有用");
        click(popup.findViewById(R.id.tv_popup_info_comment_submit));
        assertTrue(waitFor(() -> textOf(rows).contains("感谢分享，很有用")));
        // The count goes from one comment before posting to two after.
        assertTrue(textOf(screen.findViewById(R.id.tv_info_comment_times)).contains("2"));
        assertTrue(textOf(rows).contains("张三"));
        // The success message comes as a dialog, which is the latest one shown.
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(textOf(done.getWindow().getDecorView()).contains("评论成功"));

        // the newest comment is the first row (child 1: the loading header is child 0); like it
        View first = rows.getChildAt(1);
        assertEquals("0", textOf(first.findViewById(R.id.tv_mood_praise)).trim());
        click(first.findViewById(R.id.iv_mood_praise));
        // Each poll looks child 1 up again instead of holding the earlier view, then checks the
        // count went from 0 to 1.
        assertTrue(waitFor(() -> "1".equals(textOf(rows.getChildAt(1).findViewById(R.id.tv_mood_praise)).trim())));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/infoapi/likeoperation"));

        // a second tap takes the like back
        click(rows.getChildAt(1).findViewById(R.id.iv_mood_praise));
        // The same button takes the like back, so the count returns to 0.
        assertTrue(waitFor(() -> "0".equals(textOf(rows.getChildAt(1).findViewById(R.id.tv_mood_praise)).trim())));
    }

    @Test
    public void aGuestWhoWantsToCommentIsSentToLogIn() throws Exception {
        CommentListActivity screen = openComments("2001", "TZ");
        ListView rows = ((PullToRefreshListView) screen.findViewById(R.id.lv_comment_list)).getRefreshableView();
        assertTrue(waitFor(() -> textOf(rows).contains("补充：宽展期还有六个月")));
        // Earlier starts are cleared so the next check sees only what the comment tap starts.
        shadowOf(app()).clearNextStartedActivities();

        click(screen.findViewById(R.id.tv_info_comment_block));
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // liking a comment also asks for the log-in first
        click(rows.getChildAt(1).findViewById(R.id.iv_mood_praise));
        next = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anEmptyCommentIsRefusedWithTheScreensMessage() throws Exception {
        LoginTest.logIn("1003");
        CommentListActivity screen = openComments("2001", "TZ");
        ListView rows = ((PullToRefreshListView) screen.findViewById(R.id.lv_comment_list)).getRefreshableView();
        assertTrue(waitFor(() -> textOf(rows).contains("补充：宽展期还有六个月")));
        // Requests made so far are counted, so the check below looks only at the ones after this
        // point.
        int requests = backend.getRequests().size();

        click(screen.findViewById(R.id.tv_info_comment_block));
        View popup = popupOf(screen);
        ((EditText) popup.findViewById(R.id.tv_popup_info_comment_content)).setText("   ");
        click(popup.findViewById(R.id.tv_popup_info_comment_submit));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // Gives any request that would have been sent time to reach the backend before checking
        // that none did.
        idle(500);
        assertFalse(backend.getRequests().subList(requests, backend.getRequests().size())
                .contains("POST /openapi/V1/infoapi/commentcreate"));
    }

    @Test
    public void aPostIsFiledUnderTheChosenSectionAndType() throws Exception {
        LoginTest.logIn("1001");
        PostActivity screen = Robolectric.buildActivity(PostActivity.class).setup().get();
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/commapi/addSnsType")));
        // the answer fills the section and type lists, a while after the request on a busy machine
        assertTrue(waitFor(() -> listOf(screen, "secData") != null && listOf(screen, "typData") != null));

        // nothing chosen yet: the screen asks for the section first
        click(screen.findViewById(R.id.tv_post_msg_submit));
        assertEquals("请选择版块", ShadowToast.getTextOfLatestToast());

        click(screen.findViewById(R.id.tv_post_theme));
        ListView choices = chooser(screen);
        assertTrue(textOf(choices).contains("商标交流"));
        // The first section is chosen; the stored post shows it as sectionId 11.
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        click(screen.findViewById(R.id.tv_post_type));
        choices = chooser(screen);
        assertEquals(2, choices.getAdapter().getCount());
        assertEquals("分享", ((com.braderex.app.community.model.resp.PostTypeBean) choices.getAdapter().getItem(1)).getName());
        // No view is passed; the choice goes by position 1, the type named 分享, stored as snsTypeId
        // 22.
        choices.performItemClick(null, 1, 1);
        assertTrue(textOf(screen.getWindow().getDecorView()).contains("商标交流"));

        ((EditText) screen.findViewById(R.id.et_post_msg_title)).setText("驰名商标认定流程");
        // With a title but no content the screen asks for the content.
        click(screen.findViewById(R.id.tv_post_msg_submit));
        assertEquals("请输入帖子内容", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_post_content)).setText("整理了一份认定所需的材料清单");
        click(screen.findViewById(R.id.tv_post_msg_submit));
        assertTrue(waitFor(() -> screen.isFinishing()));
        assertEquals("发帖成功", ShadowToast.getTextOfLatestToast());
        // On success the screen finishes with result code -4.
        assertEquals(-4, shadowOf(screen).getResultCode());
        JsonObject post = CommunityRoutes.latest(backend, "posts");
        assertEquals("驰名商标认定流程", post.get("title").getAsString());
        assertEquals("11", post.get("sectionId").getAsString());
        assertEquals("22", post.get("snsTypeId").getAsString());
        assertEquals("1001", post.get("userId").getAsString());
    }

    @Test
    public void aMoodIsForwardedWithAComment() throws Exception {
        LoginTest.logIn("1001");
        // A mood is built by hand and passed whole as the serializable extra "mood".
        MoodListBean.DataBean mood = new MoodListBean.DataBean();
        mood.setId("3001");
        mood.setContent("今天提交了第一件专利申请");
        mood.setContentName("王五");
        Intent intent = new Intent(app(), MoodTransmitActivity.class);
        intent.putExtra("mood", mood);
        MoodTransmitActivity screen = Robolectric.buildActivity(MoodTransmitActivity.class, intent).setup().get();
        assertTrue(textOf(screen.getWindow().getDecorView()).contains("今天提交了第一件专利申请"));

        // an empty forward is refused with the screen's message
        click(screen.findViewById(R.id.tv_mood_titlebar_right));
        // An empty forward is refused with the string resource post_error_content.
        assertEquals(app().getString(R.string.post_error_content), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_mood_thansmit_content)).setText("恭喜！");
        // Ticking "also comment" makes the forward send a comment on the mood as well.
        click(screen.findViewById(R.id.cb_mood_transmit_isComment));
        click(screen.findViewById(R.id.tv_mood_titlebar_right));
        assertTrue(waitFor(() -> screen.isFinishing()));
        assertEquals("转发成功", ShadowToast.getTextOfLatestToast());
        JsonObject forward = CommunityRoutes.latest(backend, "moods");
        // The backend stores the forward as XQ: followed by the mood id.
        assertEquals("XQ:3001", forward.get("forwardOf").getAsString());
        assertEquals("1001", forward.get("userId").getAsString());
        // with "also comment" the text is a comment on the mood too
        JsonObject comment = CommunityRoutes.latest(backend, "comments");
        assertEquals("恭喜！", comment.get("content").getAsString());
        assertEquals("3001", comment.get("resId").getAsString());
    }

    @Test
    public void thePostCommentPageTakesACommentAndALikeFromThePage() throws Exception {
        LoginTest.logIn("1003");
        Intent intent = new Intent(app(), TzCommentListActivity.class);
        // The screen is given the page URL and the id and kind of the resource to comment on.
        intent.putExtra("url", backend.getBaseUrl() + "/comment/page?id=2001");
        intent.putExtra("artId", "2001");
        intent.putExtra("resType", "TZ");
        TzCommentListActivity screen = focused(Robolectric.buildActivity(TzCommentListActivity.class, intent).setup().get());
        android.webkit.WebView page = screen.findViewById(R.id.wb_tz);
        // The screen loads its url with &Comment=no appended: "/comment/page?id=2001" becomes
        // "/comment/page?id=2001&Comment=no".
        assertEquals(backend.getBaseUrl() + "/comment/page?id=2001&Comment=no", shadowOf(page).getLastLoadedUrl());

        click(screen.findViewById(R.id.tv_info_comment_block));
        View popup = popupOf(screen);
        ((EditText) popup.findViewById(R.id.tv_popup_info_comment_content)).setText("续展材料清单在哪里下载？");
        click(popup.findViewById(R.id.tv_popup_info_comment_submit));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("评论成功")));
        JsonObject comment = CommunityRoutes.latest(backend, "comments");
        assertEquals("续展材料清单在哪里下载？", comment.get("content").getAsString());
        assertEquals("2001", comment.get("resId").getAsString());
        assertEquals("TZ", comment.get("resType").getAsString());

        // the page's like button calls the screen's JS interface
        screen.toLikeOrComment(0, "3", "4001", "");
        assertTrue(waitFor(() -> "javascript:topSuccess('3')".equals(shadowOf(page).getLastLoadedUrl())));
    }

    /** The list of the section / type chooser popup of the post screen. */
    /** A list the screen keeps in a private field, null until the answer fills it. */
    private static Object listOf(PostActivity screen, String name) throws Exception {
        // Reads a private field of PostActivity by name; it stays null until the backend's answer
        // fills it.
        java.lang.reflect.Field f = PostActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(screen);
    }

    private static ListView chooser(PostActivity screen) {
        // The post screen exposes its chooser popup; it must be showing before its list is read.
        PopupWindow popup = screen.getPopWindow();
        assertTrue(popup.isShowing());
        return (ListView) popup.getContentView().findViewById(R.id.lv_post_type_content);
    }

    @Test
    public void aMoodIsPublishedWithAPhoto() throws Exception {
        LoginTest.logIn("1003");
        // CAMERA is granted before the screen opens, so the photo tap is not held up by a
        // permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        PublishMoodActivity screen = Robolectric.buildActivity(PublishMoodActivity.class).setup().get();
        // A logged-in user keeps the screen open, unlike the guest case below.
        assertFalse(screen.isFinishing());

        click(screen.findViewById(R.id.iv_mood_publish_picture));
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        // The photo picker is started for result with request code 233.
        assertEquals(233, opened.requestCode);
        File photo = jpeg("DCIM/mood.jpg");
        Intent picked = new Intent();
        // The picker's answer carries the one photo path under SELECTED_PHOTOS and marks it as not
        // taken by camera.
        picked.putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(java.util.Arrays.asList(photo.getPath())));
        picked.putExtra("IS_CAMERA", false);
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, picked);

        ((EditText) screen.findViewById(R.id.et_mood_publish_content)).setText("第一件商标注册下来了");
        click(screen.findViewById(R.id.tv_mood_titlebar_right));
        // On failure the message lists the requests and the latest toast, to show where publishing
        // stopped.
        assertTrue("requests: " + backend.getRequests() + " toast: " + ShadowToast.getTextOfLatestToast(),
                waitFor(() -> ShadowDialog.getLatestDialog() != null
                && textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("心情发表成功")));
        JsonObject mood = CommunityRoutes.latest(backend, "moods");
        assertEquals("第一件商标注册下来了", mood.get("content").getAsString());
        assertEquals("1003", mood.get("userId").getAsString());
        // The stored mood has one image, the picked photo.
        assertEquals(1, mood.getAsJsonArray("images").size());
        assertTrue(waitFor(() -> screen.isFinishing()));
        // After publishing, the screen finishes with result code -2.
        assertEquals(-2, shadowOf(screen).getResultCode());
    }

    @Test
    public void aGuestCannotPublishAMood() throws Exception {
        PublishMoodActivity screen = Robolectric.buildActivity(PublishMoodActivity.class).setup().get();
        // A guest's screen finishes during setup and starts the login screen with the extra login
        // set to 0.
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("login", -1));
    }

    /** A tap, then the main looper runs what it queued and the next frames (ButterKnife takes a next tap only after that). */
    private static void click(View view) {
        view.performClick();
        // After the tap the main looper runs what it queued and 100 ms of frames.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Lets the main looper and the network threads run for about the given time. */
    private static void idle(int millis) throws Exception {
        // Runs millis / 50 rounds: 500 gives 10 rounds of 50 ms looper time, each with a 20 ms
        // real sleep for other threads; under 50 it runs none.
        for (int i = 0; i < millis / 50; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private static File jpeg(String name) throws Exception {
        // An 80 × 60 RGB image is written as a JPEG under the app's files directory, with its
        // parent folders made first.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(80, 60, java.awt.image.BufferedImage.TYPE_INT_RGB);
        File file = new File(app().getFilesDir(), name);
        file.getParentFile().mkdirs();
        javax.imageio.ImageIO.write(image, "jpg", file);
        return file;
    }
}
