/*
 * Checks legacy member and web pages: the plan list and its detail and buy dialog, the video page,
 * the customer-service page and the screen shown after a reward is published. Activities are built
 * with Robolectric, and the WebView shadows report the last URL loaded and give access to the
 * installed WebViewClient. The test class itself subscribes to the default EventBus, and only
 * while the reward test runs, so it can catch the event that leads back to the home page.
 */
package com.braderex.app;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.braderex.app.base.CustomerServiceActivity;
import com.braderex.app.member.act.RewardSuccessActivity;
import com.braderex.app.member.act.VideoDetailActivity;
import com.braderex.app.member.event.ReturanIndexEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.braderex.app.membercentre.act.MemberDetailActivity;
import com.braderex.app.membercentre.act.MemberListActivity;
import com.braderex.app.membercentre.view.BuyDialog;
import com.braderex.app.utils.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Legacy member pages (membercentre/act/MemberListActivity, MemberDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountMemberTest extends AppTestSupport {

    @After
    public void logOut() {
        // Clears the stored user after each test so later tests start logged out.
        UserInfo.getUserInfo(LegacyAccountNoticeTest.app()).clear();
    }

    @Test
    public void thePlansAreListedAndOneOpensItsDetailAndTheBuyDialog() throws Exception {
        LoginTest.logIn("1001");
        MemberListActivity list = Robolectric.buildActivity(MemberListActivity.class).setup().get();
        ViewPager pages = list.findViewById(R.id.vp_list);
        // Waits until the pager's adapter holds exactly two plans and the quarterly plan's name
        // and price show.
        assertTrue(waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2));
        assertTrue(waitFor(() -> textOf(pages).contains("知商宝季度会员")));
        assertTrue(textOf(pages).contains("￥999.00"));

        View cheapest = null;
        // Checks every laid-out page and keeps the last one whose text names the quarterly plan.
        // It stays null if none match, which the assert on the next line catches.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (textOf(pages.getChildAt(i)).contains("知商宝季度会员")) {
                cheapest = pages.getChildAt(i);
            }
        }
        assertNotNull(cheapest);
        cheapest.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MemberDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets the plan id as the memberId string extra, here 902 for the
        // quarterly plan.
        assertEquals("902", next.getStringExtra("memberId"));

        MemberDetailActivity detail = Robolectric.buildActivity(MemberDetailActivity.class, next).setup().get();
        // Waits for the goods detail request, so the detail has started loading before the buy
        // button is tapped.
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/goods/detail")));
        detail.findViewById(R.id.tv_buy_now).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(buy instanceof BuyDialog);
        assertTrue(buy.isShowing());
    }

    @Test
    public void aMemberVideoOpensInThePageAndItsLinksStayThere() throws Exception {
        Intent intent = new Intent(LegacyAccountNoticeTest.app(), VideoDetailActivity.class)
                .putExtra(VideoDetailActivity.VIDEO_ID, "v 17");
        VideoDetailActivity video = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        WebView page = video.findViewById(R.id.wv_customer_service);
        assertEquals("http://api.example//openapi/V1/webview/vedio/detail?vedioId=v%2017",
                shadowOf(page).getLastLoadedUrl());
        // Returning true means the client handles the link itself, and it loads the link into the
        // same WebView, as the next assert shows.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://api.example/next.html"));
        assertEquals("http://api.example/next.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theCustomerServicePageRefusesAnInvalidCertificate() throws Exception {
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        LinearLayout container = service.findViewById(R.id.ll_container);
        // The WebView is the last child of the container, so it is taken by position and is not
        // looked up by id.
        WebView page = (WebView) container.getChildAt(container.getChildCount() - 1);
        assertEquals("https://m.shop.example/publicity/online", shadowOf(page).getLastLoadedUrl());
        boolean[] cancelled = {false};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        };
        // A null SslError is enough here, because the test checks only that the client cancels the
        // handler. A request that proceeds would leave the flag false.
        shadowOf(page).getWebViewClient().onReceivedSslError(page, handler, null);
        assertTrue(cancelled[0]);
    }

    /**
     * Set by onReturn when the published-reward screen posts its event, and read by the reward
     * test.
     */
    private ReturanIndexEvent returned;

    @Subscribe
    public void onReturn(ReturanIndexEvent event) {
        returned = event;
    }

    @Test
    public void aPublishedRewardLeadsBackToTheHomePage() throws Exception {
        RewardSuccessActivity done = Robolectric.buildActivity(RewardSuccessActivity.class).setup().get();
        // Registers after the activity is built and unregisters in finally, so this instance stays
        // on the default bus only while the click runs, even when an assert fails.
        EventBus.getDefault().register(this);
        try {
            done.findViewById(R.id.tv_reward_success_return_index).performClick();
            assertNotNull(returned);
            assertTrue(done.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
