/*
 * Checks the feedback screen opened from the settings menu: long enough text is sent, acknowledged
 * with a toast and the screen closes, while text under the minimum length is refused on the
 * screen. The backend's stored feedback is read through SettingsRoutes to prove what did or did
 * not arrive.
 */
package com.braderex.app;

import android.content.Intent;
import android.widget.EditText;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.SettingsRoutes;
import set.seting.mvp.ui.activity.OpinionFeedBackActivity;
import set.seting.mvp.ui.activity.SetActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Feedback, from the settings menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFeedbackTest extends AppTestSupport {

    @Before
    public void pointARouter() throws Exception {
        SettingsTest.pointARouterAtTheApp();
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    /**
     * Opened through the menu's feedback row, so that row's target is checked too; the class-name
     * assert fails fast otherwise.
     */
    private static OpinionFeedBackActivity openFeedback() throws Exception {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.set_opinion).performClick();
        Intent next = SettingsTest.nextStarted(set);
        assertEquals(OpinionFeedBackActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OpinionFeedBackActivity.class, next).setup().get();
    }

    /**
     * Scans every stored feedback entry for an exact content match. Each entry must carry a
     * content field, or the get call returns null and getAsString throws.
     */
    private static boolean received(String content) {
        JsonArray all = SettingsRoutes.feedbackOf(backend);
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getAsJsonObject().get("content").getAsString().equals(content)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void feedbackIsSentAndThanked() throws Exception {
        LoginTest.logIn("1001");
        OpinionFeedBackActivity feedback = openFeedback();
        String text = "搜索结果页希望可以按价格排序";
        ((EditText) feedback.findViewById(R.id.opinion_text)).setText(text);
        // The counter view under the box is expected to include the typed text's length.
        assertTrue(textOf(feedback.findViewById(R.id.show_text)).contains(String.valueOf(text.length())));
        feedback.findViewById(R.id.sure).performClick();
        assertTrue(waitFor(feedback::isFinishing));
        assertEquals("感谢反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(received(text));
    }

    @Test
    public void tooShortFeedbackIsNotSent() throws Exception {
        LoginTest.logIn("1001");
        OpinionFeedBackActivity feedback = openFeedback();
        ((EditText) feedback.findViewById(R.id.opinion_text)).setText("太慢了");
        feedback.findViewById(R.id.sure).performClick();
        // Three characters is under the ten-character minimum, so the toast is already there when
        // the click returns, with no waiting.
        assertEquals("内容不能小于10个字符", ShadowToast.getTextOfLatestToast());
        // Lets any pending work run first, so "still open" and "not stored" are checked after
        // anything the click could have started.
        settle();
        assertFalse(feedback.isFinishing());
        assertFalse(received("太慢了"));
    }
}
