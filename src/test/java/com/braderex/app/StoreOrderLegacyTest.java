/*
 * Robolectric tests drive the legacy store order screens with a logged-in test user against the
 * test backend that AppTestSupport exposes as backend. Each test opens an activity directly with
 * the intent extras it reads. Two helpers build the progress and refund activities through
 * setup(), which runs them to the resumed state. After that, each test only asserts on views,
 * toasts, and the requests or saved records the backend reports. Every test logs in first, and the
 * @After hook clears the stored user info, so no session carries into the next test.
 */
package com.braderex.app;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braderex.app.servicemall.act.PutTogetherCardActivity;
import com.braderex.app.store.order.act.ApplyRefundActivity;
import com.braderex.app.store.order.act.GuessYouLikeActivity;
import com.braderex.app.store.order.act.MyOrderProgressActivity;
import com.braderex.app.utils.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.StoreOrderRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older store order screens (store/order) on the legacy API: an order's progress with the
 * "guess you like" advert, and the refund request of one goods item, opened with the extras their
 * order detail screen gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreOrderLegacyTest extends AppTestSupport {

    @After
    public void logOut() {
        UserInfo.getUserInfo(RuntimeEnvironment.getApplication()).clear();
    }

    /**
     * Opens the progress screen for one order id under the "orderid" extra; the id picks which
     * order log the backend returns, such as one with three entries or one with none.
     */
    private static MyOrderProgressActivity openProgress(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderProgressActivity.class);
        intent.putExtra("orderid", orderId);
        return Robolectric.buildActivity(MyOrderProgressActivity.class, intent).setup().get();
    }

    /**
     * The "id" extra names the goods item. Because setup() runs create through resume, the screen
     * has already issued its start-up requests when this returns.
     */
    private static ApplyRefundActivity openRefund(String itemId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyRefundActivity.class);
        intent.putExtra("id", itemId);
        return Robolectric.buildActivity(ApplyRefundActivity.class, intent).setup().get();
    }

    @Test
    public void theProgressOfAnOrderIsListedNewestFirstWithAnAdvertToOpen() throws Exception {
        LoginTest.logIn("1001");
        MyOrderProgressActivity progress = openProgress("SD2026110500017");
        ListView list = progress.findViewById(R.id.myorder_progress_lv);
        // Three children means all three log entries of this order are bound. The result of
        // waitFor is asserted, so the test fails if they never appear.
        assertTrue(waitFor(() -> list.getChildCount() == 3));
        String shown = textOf(list);
        // Comparing indexOf positions in the flattened list text checks the order: the
        // accepted-by-advisor entry must come before the order-submitted entry.
        assertTrue(shown.indexOf("顾问青柠已受理，正在准备申报材料") < shown.indexOf("订单已提交，等待支付"));
        assertEquals(View.VISIBLE, progress.findViewById(R.id.ll_myorder_progress).getVisibility());

        // the advert comes with the progress; a tap opens its page
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/orderapi/randomAdvertising")));
        View advert = progress.findViewById(R.id.myorder_progress_guess_like_iv);
        // The test waits until the image has a click listener, since a click before then would
        // start no activity and getNextStartedActivity would return null.
        assertTrue(waitFor(advert::hasOnClickListeners));
        advert.performClick();
        // getNextStartedActivity removes the recorded intent, so it can be checked once and then
        // reused to build the next screen.
        Intent next = shadowOf(progress).getNextStartedActivity();
        assertEquals(GuessYouLikeActivity.class.getName(), next.getComponent().getClassName());
        // Building the advert page from that same intent gives it the extras the progress screen
        // put in; the WebView's last loaded URL then shows which link came with the advert.
        GuessYouLikeActivity page = Robolectric.buildActivity(GuessYouLikeActivity.class, next).setup().get();
        WebView web = page.findViewById(R.id.guess_like_webview);
        assertEquals("https://m.shop.example/topic/qingning-ip-week", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void anOrderWithoutProgressHidesTheBlock() throws Exception {
        LoginTest.logIn("1001");
        MyOrderProgressActivity progress = openProgress("SD2026110600021");
        // Waiting for the orderlog request and then for an adapter makes sure the count is read
        // after the reply was handled, not before any list existed.
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/orderapi/orderlog")));
        ListView list = progress.findViewById(R.id.myorder_progress_lv);
        assertTrue(waitFor(() -> list.getAdapter() != null));
        // An empty log gives zero rows, and the whole progress block is GONE rather than shown as
        // an empty list.
        assertEquals(0, list.getCount());
        assertEquals(View.GONE, progress.findViewById(R.id.ll_myorder_progress).getVisibility());
    }

    @Test
    public void aRefundIsRequestedForAPaidItemWithItsReason() throws Exception {
        LoginTest.logIn("1001");
        ApplyRefundActivity refund = openRefund("SL-17-1");
        TextView counter = refund.findViewById(R.id.apply_refund_words_number);
        // Before any typing, the counter shows the full allowance of 500 characters.
        assertEquals("500", counter.getText().toString());
        EditText reason = refund.findViewById(R.id.apply_refund_et);

        // the backend asks for a reason
        MallOfflinePayTest.tap(refund, R.id.apply_refund_sure_tv);
        // String.valueOf keeps the comparison working while no toast has been shown yet and the
        // latest toast text is still null.
        assertTrue(waitFor(() -> "请填写退款原因".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));

        reason.setText("青柠顾问未按约定时间受理");
        // The counter is the allowance minus the typed length: this 12-character reason leaves 500
        // - 12 = 488.
        assertEquals(String.valueOf(500 - "青柠顾问未按约定时间受理".length()), counter.getText().toString());
        MallOfflinePayTest.tap(refund, R.id.apply_refund_sure_tv);
        // On success the activity finishes itself, and only then are the toast and the stored
        // refund checked.
        assertTrue(waitFor(refund::isFinishing));
        assertEquals("申请退款成功", ShadowToast.getTextOfLatestToast());
        String saved = StoreOrderRoutes.refundOf(backend, "1001", "SL-17-1");
        // The saved refund is read back as JSON text; it must hold the reason and an
        // invoiceTaxRebate value of "1".
        assertTrue(saved.contains("青柠顾问未按约定时间受理") && saved.contains("\"invoiceTaxRebate\":\"1\""));
    }

    @Test
    public void anUnpaidItemCannotBeRefunded() throws Exception {
        LoginTest.logIn("1001");
        // Item SL-21-1 is the unpaid case: even with a reason filled in, the request is refused
        // with a toast.
        ApplyRefundActivity refund = openRefund("SL-21-1");
        ((EditText) refund.findViewById(R.id.apply_refund_et)).setText("不想要了");
        MallOfflinePayTest.tap(refund, R.id.apply_refund_sure_tv);
        assertTrue(waitFor(() -> "该服务当前不能申请退款".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // refundOf must return an empty string here, which shows no refund was recorded for the
        // item.
        assertEquals("", StoreOrderRoutes.refundOf(backend, "1001", "SL-21-1"));
    }

    /** The older cart's promotion goods (servicemall PutTogetherCardActivity): its layout holds the pull-to-refresh list it binds. */
    @Test
    public void theLegacyPromotionGoodsShowInTheirPullToRefreshList() throws Exception {
        LoginTest.logIn("1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PutTogetherCardActivity.class);
        // The activity id and the item_detail text come in as extras; the item_detail text is what
        // the screen shows as its title.
        intent.putExtra("activityId", "A701");
        intent.putExtra("item_detail", "满300减30青柠专场");
        PutTogetherCardActivity goods = Robolectric.buildActivity(PutTogetherCardActivity.class, intent).setup().get();
        PullToRefreshListView list = goods.findViewById(R.id.together_listView);
        // PullToRefreshListView wraps an ordinary ListView, so rows and adapter are read from
        // getRefreshableView().
        ListView rows = list.getRefreshableView();
        // Three or more children must be bound before reading text; the check below then looks for
        // two goods lines by name.
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getChildCount() >= 3));
        assertEquals("满300减30青柠专场", ((TextView) goods.findViewById(R.id.together_title)).getText().toString());
        assertTrue(textOf(rows).contains("商标注册申请 加急注册") && textOf(rows).contains("发明专利申请 发明专利"));
    }
}
