/*
 * Drives the evaluation screens end to end under Robolectric. A logged-in buyer opens the evaluate
 * page through the module router, rates the service, writes text and submits. The result is
 * checked in the toast, in the recorded backend requests and in the member centre's evaluation
 * list. The reply side opens the seller's reply page the same way and checks both a reply that
 * succeeds, shown on the received tab, and one refused for a user who is not the seller. Routed
 * starts are taken from the application's shadow and built into real activities with setup(). Each
 * test resets member state and points the router at the application first, then logs out at the
 * end.
 */
package com.braderex.app;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RatingBar;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.common.ui.widget.CommonTitleBar;

import member.mine.mvp.ui.activity.AddEvaluateActivity;
import member.mine.mvp.ui.activity.MyEvaluateActivity;
import member.mine.mvp.ui.activity.ReplyEvaluateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import set.view.ContainsEmojiEditText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A buyer evaluates a service of an order (AddEvaluateActivity) and finds it in "my evaluations"; the seller replies (ReplyEvaluateActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MemberEvaluationTest extends AppTestSupport {

    @Before
    public void routeFromThisApplication() throws Exception {
        MemberTest.freshState();
        // The router's internal launcher keeps its context in a static field. Setting it to the
        // test application before each test sends routed starts through the application, whose
        // shadow openEvaluate and openReply read.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                .getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void logOut() {
        // Clearing the stored user after each test keeps one login from carrying into the next.
        // onlyTheSellerMayReply depends on this because it logs in as a different user.
        UserInfoManager.getInstance().clearUserInfo();
    }

    /** The evaluate page of goods 7002 in sub-order 6002, opened as the order detail's "评价" button does. */
    private static AddEvaluateActivity openEvaluate() throws Exception {
        // Uses the same router call the app makes, so the page reads extras put there by the
        // router.
        MineModuleManager.openAddEvaluateNoResult("7002", "6002");
        // The start may arrive later, so the test waits until one is queued.
        // getNextStartedActivity then removes it, so a later peek sees only newer starts.
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddEvaluateActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AddEvaluateActivity.class, next).setup().get();
    }

    /**
     * Gives every rating bar a value (5, 4 and 5) before any submit.
     */
    private static void rate(AddEvaluateActivity page) {
        ((RatingBar) page.findViewById(R.id.rb_customer_satisfaction)).setRating(5);
        ((RatingBar) page.findViewById(R.id.rb_buss_efficiency)).setRating(4);
        ((RatingBar) page.findViewById(R.id.rb_service_satisfaction)).setRating(5);
    }

    /**
     * Recorded requests are method-plus-path strings, so this counts save calls. For example, two
     * earlier saves give 2, and a submit that is refused must leave the count unchanged.
     */
    private static long saves() {
        return backend.getRequests().stream().filter("POST /openapi/V1/commentapi/saveOrderComment"::equals).count();
    }

    /**
     * The title bar's right-hand text serves as the submit button.
     */
    private static void submit(AddEvaluateActivity page) {
        ((CommonTitleBar) page.findViewById(R.id.bar_common)).getRightTextView().performClick();
    }

    @Test
    public void aSubmittedEvaluationShowsInMyEvaluations() throws Exception {
        LoginTest.logIn("1001");
        AddEvaluateActivity page = openEvaluate();
        rate(page);
        ((ContainsEmojiEditText) page.findViewById(R.id.et_evaluation_content)).setText("代理人答复及时");
        submit(page);
        // Success needs both the toast and the page finishing.
        assertTrue(waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()) && page.isFinishing()));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/commentapi/saveOrderComment"));

        View screen = MemberTest.openPersonalTab();
        // The profile's shop name shows that the personal tab has loaded before its evaluations
        // row is tapped.
        assertTrue(waitFor(() -> textOf(screen).contains("张三的店")));
        MyEvaluateActivity evaluations = MemberTest.tapAndFollow(screen, R.id.rl_mine_evaluate, MyEvaluateActivity.class);
        View list = evaluations.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(list).contains("代理人答复及时")));
        // The new text appears next to the seeded service name and an evaluation already in the
        // data, so the list holds both old and new entries.
        assertTrue(textOf(list).contains("发明专利代理") && textOf(list).contains("设计很用心，修改及时"));
    }

    @Test
    public void emptyContentIsRefusedAndASecondEvaluationIsRefusedByTheBackend() throws Exception {
        LoginTest.logIn("1001");
        AddEvaluateActivity page = openEvaluate();
        rate(page);
        // Taken before the empty submit. An equal count afterwards proves the refusal happened on
        // the device and no save was sent.
        long sent = saves();
        submit(page);
        assertEquals("请输入服务评价", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, saves());

        ((ContainsEmojiEditText) page.findViewById(R.id.et_evaluation_content)).setText("第一次评价");
        submit(page);
        assertTrue(waitFor(() -> page.isFinishing()));

        // The same goods and sub-order are opened again. The client accepts the text, but the
        // backend refuses a second evaluation, so the page shows that message and stays open.
        AddEvaluateActivity again = openEvaluate();
        rate(again);
        ((ContainsEmojiEditText) again.findViewById(R.id.et_evaluation_content)).setText("第二次评价");
        submit(again);
        assertTrue(waitFor(() -> "该服务已评价，不能重复评价".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(again.isFinishing());
    }

    /** The reply page of evaluation E2 (goods 9002 of order 8002 by buyer 1003), opened as the seller's order detail does. */
    private static ReplyEvaluateActivity openReply() throws Exception {
        MineModuleManager.openReplyEvaluateNoResult("9002", "8002", "1003");
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReplyEvaluateActivity.class.getName(), next.getComponent().getClassName());
        ReplyEvaluateActivity page = Robolectric.buildActivity(ReplyEvaluateActivity.class, next).setup().get();
        // Waits until the evaluation being answered has loaded, so the reply is typed into a page
        // that already has its data.
        assertTrue(waitFor(() -> textOf(page.getWindow().getDecorView()).contains("办理很快")));
        return page;
    }

    @Test
    public void theSellersReplyShowsUnderTheEvaluationReceived() throws Exception {
        LoginTest.logIn("1001");
        ReplyEvaluateActivity page = openReply();
        ((ContainsEmojiEditText) page.findViewById(R.id.et_reply_content)).setText("感谢您的信任");
        ((CommonTitleBar) page.findViewById(R.id.bar_common)).getRightTextView().performClick();
        assertTrue(waitFor(() -> "回复成功~".equals(ShadowToast.getTextOfLatestToast()) && page.isFinishing()));

        View screen = MemberTest.openPersonalTab();
        assertTrue(waitFor(() -> textOf(screen).contains("张三的店")));
        MyEvaluateActivity evaluations = MemberTest.tapAndFollow(screen, R.id.ll_evaluate, MyEvaluateActivity.class);
        View list = evaluations.getWindow().getDecorView();
        ((ViewPager) evaluations.findViewById(R.id.vp_content)).setCurrentItem(1);
        assertTrue(waitFor(() -> textOf(list).contains("办理很快") && textOf(list).contains("感谢您的信任")));
    }

    @Test
    public void onlyTheSellerMayReply() throws Exception {
        // the buyer of E2 opens its reply page
        LoginTest.logIn("1003");
        // Logged in as the evaluation's own buyer, the reply is refused with the backend's message
        // and the page stays open.
        ReplyEvaluateActivity page = openReply();
        ((ContainsEmojiEditText) page.findViewById(R.id.et_reply_content)).setText("我自己回复");
        ((CommonTitleBar) page.findViewById(R.id.bar_common)).getRightTextView().performClick();
        assertTrue(waitFor(() -> "只有卖家可以回复该评价".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(page.isFinishing());
    }
}
