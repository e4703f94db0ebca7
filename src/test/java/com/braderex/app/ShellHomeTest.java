/*
 * Exercises the legacy MainActivity shell and the receivers behind push clicks, JPush opens, the
 * home-entry broadcast and network changes. Pushes are simulated by sending the broadcasts the
 * SDKs would send, and each result is read as the next activity the application started, through
 * started(). The shell starts screens and services of its own, so tests drain that queue with
 * nextStartedUntilEmpty before acting. The static flags of MainActivity and the logged-in user are
 * reset after each test.
 */
package com.braderex.app;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.braderex.android.core.receiver.BroadcastReceiverManager;
import com.braderex.app.act.WebActivity;
import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.home.act.MainActivity;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.push.PushNotificationReceiver;
import com.braderex.app.servicemall.act.DiscountCouponActivity;
import com.braderex.app.utils.SPUtils;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.membercentre.act.OpinionFeedBackActivity;
import com.braderex.app.membercentre.view.EvaluateDialog;
import com.braderex.app.mine.act.NotifyCenterMyPriLetterActivity;
import com.braderex.app.mine.act.NotifyCenterSystemActivity;
import com.braderex.app.mine.act.NotifyCenterTransActivity;
import com.braderex.app.mine.act.WebViewContentActivity;
import com.yy.httpproxy.service.NotificationReceiver;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legacy home shell (home/act/MainActivity) and the legacy push click (push/PushNotificationReceiver). */
@RunWith(RobolectricTestRunner.class)
public class ShellHomeTest extends AppTestSupport {

    @After
    public void logOut() {
        UserInfo.getUserInfo(RuntimeEnvironment.getApplication()).clear();
        // These flags are static fields, so without this reset they would carry over into the next
        // test.
        MainActivity.appShow = false;
        MainActivity.IS_BUY_OK = false;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static ActivityController<MainActivity> openLegacyShell() {
        // setup() runs create, start and resume, so the home tab's requests go out immediately.
        return Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup();
    }

    /** The push SDK hands a clicked notification with its payload to the app's legacy receiver. */
    private static void clickPush(String payload) {
        Intent intent = new Intent(NotificationReceiver.ACTION_NOTIFICATION_CLICKED);
        intent.putExtra("id", "n1");
        intent.putExtra("payload", payload);
        // Sent through the application, so any receiver registered for this action gets it, not
        // only the shell.
        app().sendBroadcast(intent);
    }

    /** JPush hands an opened notification with its extra fields (json) to the app's receiver. */
    private static void openJPush(String extra) {
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        app().sendBroadcast(intent);
    }

    private static Intent nextStarted() {
        // Robolectric removes the intent it returns, so each call yields the next started activity
        // once; null means the queue is empty.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The next screen started, once the broadcast has been handled. */
    private static Intent started() throws Exception {
        // A one-element array because the lambda may not assign a local variable; it carries out
        // the intent the polling found.
        Intent[] next = new Intent[1];
        // Fails the test when nothing is started.
        assertTrue(waitFor(() -> (next[0] = nextStarted()) != null));
        return next[0];
    }

    @Test
    public void theLegacyShellOpensOnItsHomeTabWithTheHotNewsOfTheBackend() throws Exception {
        ActivityController<MainActivity> shell = openLegacyShell();
        MainActivity main = shell.get();
        assertTrue(MainActivity.appShow);
        ListView hotNews = main.findViewById(R.id.hot_information_listView);
        assertNotNull(hotNews);
        // The backend replacement returns three hot-news items; a null adapter means the list is
        // not loaded yet.
        assertTrue(waitFor(() -> hotNews.getAdapter() != null && hotNews.getAdapter().getCount() == 3));
        assertTrue(waitFor(() -> textOf(main.getWindow().getDecorView()).contains("商标续展旧版首页速递")));
        assertTrue(backend.getRequests().stream().anyMatch(r -> r.endsWith("/openapi/V1/infoapi/hotinfo")));

        // a news item of the list opens its article
        nextStartedUntilEmpty();
        hotNews.performItemClick(hotNews.getAdapter().getView(2, null, hotNews), 2, 2);
        Intent article = started();
        assertEquals(WebViewContentActivity.class.getName(), article.getComponent().getClassName());
        // 12 is the key the list passes with the article; the test checks it as sent.
        assertEquals(12, article.getIntExtra("web_view_content_key", 0));
        ArtListEntity entity = (ArtListEntity) article.getSerializableExtra("web_view_content_data");
        assertEquals("503", entity.getArtId());
        assertEquals("商标续展旧版首页速递", entity.getTitle());
        assertEquals("https://m.shop.example/news/503.html", entity.getAction().getHttpsurl());
        finishWork(); // the home tab's other requests are answered while it is shown
        shell.pause().stop().destroy();
        // Destroying the shell resets appShow, which was true while it was shown.
        assertTrue(!MainActivity.appShow);
    }

    @Test
    public void leavingTheShellRightAfterItOpensEndsTheHomeTabsPendingWork() throws Exception {
        ActivityController<MainActivity> shell = openLegacyShell();
        // the home tab's requests are answered while the device clock stands, so the user leaves
        // before the notification check due one second after the tab started
        for (int i = 0; i < 150; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shell.pause().stop().destroy();
        // Moving the clock two seconds past destroy makes the one-second check due; the test
        // passes if that runs without harm to the destroyed tab.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        finishWork();
    }

    @Test
    public void aWebPushClickedWhileTheShellIsOpenShowsItsPage() throws Exception {
        openLegacyShell();
        // Drains the shell's own starts, so the web page is the first intent read.
        nextStartedUntilEmpty();
        clickPush("{\"action\":{\"type\":4,\"params\":{\"url\":\"https://m.shop.example/push/shellhome-7781.html\"}}}");
        Intent started = started();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://m.shop.example/push/shellhome-7781.html", started.getStringExtra("url"));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        assertEquals("https://m.shop.example/push/shellhome-7781.html?app=android",
                shadowOf(findWebView(page.getWindow().getDecorView())).getLastLoadedUrl());
        // The clicked payload is stored unchanged under pushDate.
        assertEquals("{\"action\":{\"type\":4,\"params\":{\"url\":\"https://m.shop.example/push/shellhome-7781.html\"}}}",
                SPUtils.getString("pushDate"));
    }

    @Test
    public void aCouponPushAsksAGuestToLogInAndTakesAMemberToTheCoupons() throws Exception {
        openLegacyShell();
        nextStartedUntilEmpty();
        String coupon = "{\"action\":{\"type\":21,\"params\":{\"from\":\"shellhome\"}}}";
        clickPush(coupon);
        Intent started = started();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // The guest's click also leaves openLogin set in the preferences.
        assertTrue(SPUtils.getBoolean("openLogin"));

        LoginTest.logIn("1001");
        // The same payload, now with a member logged in, leads to the coupons instead of the
        // log-in screen.
        clickPush(coupon);
        started = started();
        assertEquals(DiscountCouponActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aJPushOpenGoesToTheNoticeListOfItsTypeOrToItsPage() throws Exception {
        // Each resType here is mapped by the app to one notice list; this test does not open the
        // shell first.
        openJPush("{\"resType\":\"8107\"}");
        assertEquals(NotifyCenterSystemActivity.class.getName(), started().getComponent().getClassName());
        openJPush("{\"resType\":\"8203\"}");
        assertEquals(NotifyCenterTransActivity.class.getName(), started().getComponent().getClassName());
        // the fields may come inside "data", itself json
        openJPush("{\"data\":\"{\\\"resType\\\":\\\"8311\\\"}\"}");
        assertEquals(NotifyCenterMyPriLetterActivity.class.getName(), started().getComponent().getClassName());
        // With a url field, the open starts WebViewContentActivity with that address.
        openJPush("{\"resType\":\"9001\",\"url\":\"https://m.shop.example/jpush/shellhome-7783.html\"}");
        Intent page = started();
        assertEquals(WebViewContentActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://m.shop.example/jpush/shellhome-7783.html", page.getStringExtra("web_view_content_url"));
    }

    @Test
    public void afterAPurchaseTheHomeAsksTheMemberOnceForAReview() throws Exception {
        LoginTest.logIn("1001");
        openLegacyShell();
        nextStartedUntilEmpty();
        // the legacy payment marks a successful purchase and sends the shell home
        MainActivity.IS_BUY_OK = true;
        BroadcastReceiverManager.sendBroadcast(app(), BroadcastReceiverManager.Action.ACTION_ENTER_HOME);
        // The dialog is shown once, and the member id 1001 is stored as evaluate_tag.
        assertTrue(waitFor(() -> evaluateDialogs() == 1));
        assertEquals("1001", SPUtils.getString("evaluate_tag"));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());

        // asked once per member: the next purchase brings the home back without asking
        BroadcastReceiverManager.sendBroadcast(app(), BroadcastReceiverManager.Action.ACTION_ENTER_HOME);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        // getShownDialogs keeps every dialog shown so far, so a count of 1 means the second entry
        // showed no new one.
        assertEquals(1, evaluateDialogs());

        // "feedback" in the dialog opens the feedback page for the member
        Dialog asked = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof EvaluateDialog).findFirst().get();
        // tv_cancel is the dialog's feedback button.
        asked.findViewById(R.id.tv_cancel).performClick();
        assertEquals(OpinionFeedBackActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void aNetworkChangeIsToldByTheScreenInFront() throws Exception {
        openLegacyShell();
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored afterwards.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the broadcast reads as offline; the toast says so.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(waitFor(() -> "网络关闭".equals(ShadowToast.getTextOfLatestToast())));
        // Restoring the saved network makes the second broadcast read as online.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(waitFor(() -> "网络打开".equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Counts every EvaluateDialog shown so far in this test, including ones already dismissed.
     */
    private static long evaluateDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof EvaluateDialog).count();
    }

    /**
     * Depth-first in child order: returns the first WebView found, or null when the tree holds
     * none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void nextStartedUntilEmpty() {
        // Each call removes one started intent, so the empty loop runs until nothing is left.
        while (nextStarted() != null) {
            // drop what the shell itself started (its services and screens)
        }
    }
}
