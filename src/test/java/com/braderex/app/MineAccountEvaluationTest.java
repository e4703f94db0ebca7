/*
 * Runs the actions of the legacy evaluation screen for several seeded users and checks each one on
 * screen. Rows are located by their text through rowWith rather than by position. Tests on the
 * sent list first pick it from the title's drop-down. Deletes and taking back a like go through a
 * confirm dialog, whose right-hand button is tapped. Changes that should persist are checked again
 * on a second screen built afterwards, so they must come from the backend's data rather than from
 * the first screen's views.
 */
package com.braderex.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braderex.app.mine.act.MyEvaluationActivity;
import com.braderex.app.mine.act.MyEvaluationReplyActivity;
import com.braderex.app.utils.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The actions of the legacy evaluation pages (mine/act/MyEvaluationActivity): reply, like, delete, change. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountEvaluationTest extends AppTestSupport {

    @After
    public void logOut() throws Exception {
        // the screens' last answers are handled while the user is still stored
        finishWork();
        UserInfo.getUserInfo(LegacyAccountNoticeTest.app()).clear();
    }

    /** The list row (of any list on the screen) that shows the text, or null. */
    private static View rowWith(View root, String text) {
        // The search stops at the first list view on each branch and looks only at its attached
        // children, so rows that are not laid out, and lists nested inside that list, are never
        // seen.
        if (root instanceof AbsListView) {
            AbsListView list = (AbsListView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (textOf(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
            // A list with no match returns null, and the loop of the enclosing group then goes on
            // to its remaining children.
            return null;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = rowWith(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View screenOf(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Chooses "sent" in the title's drop-down. */
    private static void showSent(MyEvaluationActivity evaluations) {
        evaluations.findViewById(R.id.ll_title_info).performClick();
        // The drop-down is a popup window, so it is reached through the application's latest popup
        // rather than the activity's views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_popup_evaluation_send).performClick();
    }

    @Test
    public void aReceivedCommentIsAnsweredAndTheAnswerIsListedAsSent() throws Exception {
        LoginTest.logIn("1001");
        MyEvaluationActivity evaluations = Robolectric.buildActivity(MyEvaluationActivity.class).setup().get();
        View screen = screenOf(evaluations);
        assertTrue(waitFor(() -> rowWith(screen, "评价页里的这篇商标解读很实用") != null));

        rowWith(screen, "评价页里的这篇商标解读很实用").findViewById(R.id.ll_myevaluation_repay).performClick();
        // The reply screen is started for a result; the captured intent builds it and is later
        // handed back with RESULT_OK.
        ShadowActivity.IntentForResult started = shadowOf(evaluations).getNextStartedActivityForResult();
        assertEquals(MyEvaluationReplyActivity.class.getName(), started.intent.getComponent().getClassName());
        MyEvaluationReplyActivity reply = Robolectric.buildActivity(MyEvaluationReplyActivity.class, started.intent).setup().get();
        ((EditText) reply.findViewById(R.id.et_evaluation_content)).setText("多谢指点，续展材料已备齐");
        reply.findViewById(R.id.tv_evaluation_publish).performClick();
        assertTrue(waitFor(reply::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(reply).getResultCode());

        // The result is delivered by hand because the two screens are separate controllers; the
        // list then reloads and shows the reply.
        shadowOf(evaluations).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertTrue(waitFor(() -> rowWith(screen, "多谢指点，续展材料已备齐") != null));
        // The reply shown in the list names the commenter it answers.
        assertTrue(textOf(rowWith(screen, "多谢指点，续展材料已备齐")).contains("@wang_wu"));
    }

    @Test
    public void aSentCommentIsLikedAndTheLikeIsTakenBackAfterAsking() throws Exception {
        LoginTest.logIn("1005");
        MyEvaluationActivity evaluations = Robolectric.buildActivity(MyEvaluationActivity.class).setup().get();
        View screen = screenOf(evaluations);
        showSent(evaluations);
        assertTrue(waitFor(() -> rowWith(screen, "版权登记流程讲得清楚") != null));
        TextView count = rowWith(screen, "版权登记流程讲得清楚").findViewById(R.id.tv_myevaluation_thumbs);
        assertEquals("7", count.getText().toString());

        rowWith(screen, "版权登记流程讲得清楚").findViewById(R.id.ll_myevaluation_thumbs).performClick();
        // A first tap adds a like at once, taking 7 to 8, with no dialog.
        assertTrue(waitFor(() -> "8".equals(((TextView) rowWith(screen, "版权登记流程讲得清楚")
                .findViewById(R.id.tv_myevaluation_thumbs)).getText().toString())));

        rowWith(screen, "版权登记流程讲得清楚").findViewById(R.id.ll_myevaluation_thumbs).performClick();
        // A second tap asks first, and confirming takes the like back from 8 to 7.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm_tips_right).performClick();
        assertTrue(waitFor(() -> "7".equals(((TextView) rowWith(screen, "版权登记流程讲得清楚")
                .findViewById(R.id.tv_myevaluation_thumbs)).getText().toString())));
    }

    @Test
    public void aSentCommentIsDeletedAfterConfirming() throws Exception {
        LoginTest.logIn("1005");
        MyEvaluationActivity evaluations = Robolectric.buildActivity(MyEvaluationActivity.class).setup().get();
        View screen = screenOf(evaluations);
        showSent(evaluations);
        assertTrue(waitFor(() -> rowWith(screen, "这篇旧文可以删掉了") != null));

        rowWith(screen, "这篇旧文可以删掉了").findViewById(R.id.ll_myevaluation_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm_tips_right).performClick();
        assertTrue(waitFor(() -> rowWith(screen, "这篇旧文可以删掉了") == null));
        // The delete must reach the backend, not just remove the row from the screen.
        assertTrue(backend.getRequests().contains("POST /openapi/V1/infoapi/deleteComment"));

        // A new screen reloads the sent list: the deleted comment stays gone while another is
        // still listed.
        MyEvaluationActivity again = Robolectric.buildActivity(MyEvaluationActivity.class).setup().get();
        View screenAgain = screenOf(again);
        showSent(again);
        assertTrue(waitFor(() -> rowWith(screenAgain, "版权登记流程讲得清楚") != null));
        assertTrue(rowWith(screenAgain, "这篇旧文可以删掉了") == null);
    }

    @Test
    public void aWrittenTradeEvaluationIsChanged() throws Exception {
        LoginTest.logIn("1001");
        MyEvaluationActivity evaluations = Robolectric.buildActivity(MyEvaluationActivity.class).setup().get();
        View screen = screenOf(evaluations);
        showSent(evaluations);
        assertTrue(waitFor(() -> rowWith(screen, "LOGO设计") != null));
        View row = rowWith(screen, "LOGO设计");
        // The modify button opens the row's field for editing, and the new text is typed into that
        // same field in place.
        row.findViewById(R.id.ll_myevaluation_trade_modify).performClick();
        ((EditText) row.findViewById(R.id.tv_evaluation_seler_content)).setText("改稿三次都很耐心，标志很满意");
        row.findViewById(R.id.tv_myevaluation_trade_modify_over).performClick();
        assertTrue(waitFor(() -> "评价修改成功".equals(ShadowToast.getTextOfLatestToast())));

        MyEvaluationActivity again = Robolectric.buildActivity(MyEvaluationActivity.class).setup().get();
        View screenAgain = screenOf(again);
        showSent(again);
        assertTrue(waitFor(() -> rowWith(screenAgain, "LOGO设计") != null));
        // The changed text must come back from a freshly loaded list, not just stay in the first
        // screen's field.
        assertEquals("改稿三次都很耐心，标志很满意", ((EditText) rowWith(screenAgain, "LOGO设计")
                .findViewById(R.id.tv_evaluation_seler_content)).getText().toString());
    }

    @Test
    public void aChangedTradeEvaluationIsChangedBackToItsFormerText() throws Exception {
        LoginTest.logIn("1001");
        MyEvaluationActivity evaluations = Robolectric.buildActivity(MyEvaluationActivity.class).setup().get();
        View screen = screenOf(evaluations);
        showSent(evaluations);
        assertTrue(waitFor(() -> rowWith(screen, "LOGO设计") != null));
        View row = rowWith(screen, "LOGO设计");
        EditText field = row.findViewById(R.id.tv_evaluation_seler_content);
        // The current text is kept, so the loop's second pass writes it back.
        String former = field.getText().toString();
        // Two edits run in turn, first a new text and then the former one, each saved before the
        // next begins.
        for (String typed : new String[]{"沟通顺畅，交稿准时", former}) {
            row.findViewById(R.id.ll_myevaluation_trade_modify).performClick();
            field.setText(typed);
            row.findViewById(R.id.tv_myevaluation_trade_modify_over).performClick();
            // The modify button showing again marks the end of one edit, so the next starts from a
            // settled row.
            assertTrue(waitFor(() -> row.findViewById(R.id.ll_myevaluation_trade_modify).getVisibility() == View.VISIBLE));
        }

        MyEvaluationActivity again = Robolectric.buildActivity(MyEvaluationActivity.class).setup().get();
        View screenAgain = screenOf(again);
        showSent(again);
        assertTrue(waitFor(() -> rowWith(screenAgain, "LOGO设计") != null));
        // After the round trip, the stored text equals the original.
        assertEquals(former, ((EditText) rowWith(screenAgain, "LOGO设计")
                .findViewById(R.id.tv_evaluation_seler_content)).getText().toString());
    }

    @Test
    public void aWrittenTradeEvaluationIsDeletedAfterConfirming() throws Exception {
        LoginTest.logIn("1003");
        MyEvaluationActivity evaluations = Robolectric.buildActivity(MyEvaluationActivity.class).setup().get();
        View screen = screenOf(evaluations);
        showSent(evaluations);
        assertTrue(waitFor(() -> rowWith(screen, "商标续展") != null));
        View row = rowWith(screen, "商标续展");
        // The row must hold a delete control before it is tapped.
        assertNotNull(row.findViewById(R.id.ll_myevaluation_trade_delete));
        row.findViewById(R.id.ll_myevaluation_trade_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm_tips_right).performClick();
        assertTrue(waitFor(() -> rowWith(screen, "商标续展") == null));
        // The trade evaluation delete goes to the evalapi endpoint, not to the comment delete used
        // for sent comments.
        assertTrue(backend.getRequests().contains("POST /openapi/V1/evalapi/delete"));
    }
}
