/*
 * Covers the older order confirmation screen with its coupon choice, and the community's follows
 * and fans list, each activity driven through a Robolectric ActivityController. The order tests
 * start the confirmation with the extras a goods detail's buy button gives, pick a coupon on
 * CouponActivity, hand its result back with receiveResult, and then check the intent that opens
 * the payment screen for the contract id and coupon id it carries. The fans test follows a fan
 * back and checks the backend's follow list through CommunityRoutes. After each test, pending work
 * is finished and the legacy UserInfo cleared; each test tears its controller down through pause,
 * stop and destroy.
 */
package com.braderex.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braderex.app.community.act.AttentionAndFansActivity;
import com.braderex.app.shopcart.act.CouponActivity;
import com.braderex.app.shopcart.act.OrderConfirmActivity;
import com.braderex.app.shopcart.act.OrderPaymentActivity;
import com.braderex.app.shopcart.model.ShoppingModel;
import com.braderex.app.utils.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import backend.CommunityRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older order confirmation with its coupon choice (shopcart/act), and the community's follow and fans lists. */
@RunWith(RobolectricTestRunner.class)
public class MallCommunityTest extends AppTestSupport {

    /**
     * Finishes pending work first, then clears the legacy UserInfo of the application, which the
     * fans test sets by hand.
     */
    @After
    public void logOut() throws Exception {
        finishWork();
        UserInfo.getUserInfo(LegacyAccountNoticeTest.app()).clear();
    }

    @Test
    public void aSingleGoodsIsConfirmedWithACouponAndGoesToPaymentOnTheDefaultContract() throws Exception {
        // The controller is kept so the confirmation can be torn down at the end of the test.
        ActivityController<OrderConfirmActivity> controller = confirmTrademarkApplication();
        OrderConfirmActivity confirm = controller.get();
        View body = confirm.findViewById(R.id.order_sure_main_body_ll);
        // Once loaded, the body shows the default contract's agency and the list shows two usable
        // coupons for the goods.
        assertTrue(waitFor(() -> textOf(body).contains("松涛知产代理有限公司")));
        ListView list = confirm.findViewById(R.id.order_sure_lv);
        assertTrue(waitFor(() -> textOf(list).contains("2张可用")));
        assertTrue(textOf(list).contains("商标注册申请"));

        list.findViewById(R.id.order_confirm_coupon_rl).performClick();
        // The coupon row starts CouponActivity for a result; the recorded intent-for-result is
        // used to build that screen.
        ShadowActivity.IntentForResult opened = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(CouponActivity.class.getName(), opened.intent.getComponent().getClassName());
        ActivityController<CouponActivity> couponController = Robolectric.buildActivity(CouponActivity.class, opened.intent).setup();
        CouponActivity coupons = couponController.get();
        ListView rows = coupons.findViewById(R.id.order_coupon_lv);
        assertTrue(waitFor(() -> rows.getChildCount() == 2));
        // The first row is the coupon with a 1000 threshold, which the 1980 goods reaches.
        assertTrue(textOf(rows.getChildAt(0)).contains("满1000元可用"));
        rows.getChildAt(0).findViewById(R.id.order_coupon_cb).performClick();
        coupons.findViewById(R.id.order_coupon_sure_btn).performClick();
        assertTrue(coupons.isFinishing());
        // receiveResult hands the coupon screen's result intent to the confirmation, as the system
        // would after the coupon screen finishes.
        shadowOf(confirm).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        couponController.destroy();
        assertTrue(textOf(list).contains("已使用"));
        TextView price = confirm.findViewById(R.id.order_sure_include).findViewById(R.id.order_prices_tv);
        // With the coupon used, the price falls from 1980 to 1880, a reduction of 100.
        assertTrue(price.getText().toString().contains("1880"));

        // the click debounce of the coupon screen's button lets clicks through again (late on a busy machine)
        assertTrue(waitFor(() -> {
            // Each poll clicks again until the screen finishes, because clicks that come too soon
            // after the last one are dropped.
            confirm.findViewById(R.id.order_commit_btn).performClick();
            return confirm.isFinishing();
        }));
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        // The coupon screen's start is also in the started-activity queue and may still come
        // first, so it is skipped to reach the payment intent.
        if (CouponActivity.class.getName().equals(pay.getComponent().getClassName())) {
            // the coupon screen, started for a result before
            pay = shadowOf(confirm).getNextStartedActivity();
        }
        assertEquals(OrderPaymentActivity.class.getName(), pay.getComponent().getClassName());
        // compactId carries the default contract, 5101, and memCouponId the chosen coupon's id.
        assertEquals("5101", pay.getStringExtra("compactId"));
        assertEquals("CP20251101", pay.getStringExtra("memCouponId"));
        assertTrue(confirm.isFinishing());
        finishWork();
        // Running the lifecycle to destroy ends the activity before the next test starts.
        controller.pause().stop().destroy();
    }

    /**
     * Making another contract the default drops the chosen coupon and restores the full price;
     * switching back keeps it dropped, so the order is paid without a coupon.
     */
    @Test
    public void anotherDefaultContractDropsTheChosenCoupon() throws Exception {
        ActivityController<OrderConfirmActivity> controller = confirmTrademarkApplication();
        OrderConfirmActivity confirm = controller.get();
        android.view.ViewGroup body = confirm.findViewById(R.id.order_sure_main_body_ll);
        ListView list = confirm.findViewById(R.id.order_sure_lv);
        assertTrue(waitFor(() -> textOf(body).contains("松涛知产代理有限公司") && textOf(list).contains("2张可用")));
        list.findViewById(R.id.order_confirm_coupon_rl).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(confirm).getNextStartedActivityForResult();
        ActivityController<CouponActivity> couponController = Robolectric.buildActivity(CouponActivity.class, opened.intent).setup();
        ListView rows = couponController.get().findViewById(R.id.order_coupon_lv);
        assertTrue(waitFor(() -> rows.getChildCount() == 2));
        rows.getChildAt(0).findViewById(R.id.order_coupon_cb).performClick();
        MallOfflinePayTest.tap(couponController.get(), R.id.order_coupon_sure_btn);
        shadowOf(confirm).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(couponController.get()).getResultIntent());
        couponController.destroy();
        assertTrue(textOf(list).contains("已使用"));

        // the contracts opened, the second (柏舟) is made the default: the order shows its full price again
        MallOfflinePayTest.tap(confirm, R.id.shopcart_add_view_down_iv);
        // After the arrow opens the contracts, the body's second child is the other contract, and
        // clicking it makes that contract the default.
        body.getChildAt(1).performClick();
        // The default's name comes right after the closing bracket in the body's text, so its
        // index is one past the bracket's index.
        assertTrue(waitFor(() -> textOf(body).indexOf("柏舟") == textOf(body).indexOf("】") + 1));
        finishWork();
        // After the switch the coupon row shows it as unused and the price is back at 1980.
        assertTrue(textOf(list).contains("未使用"));
        assertTrue(((TextView) confirm.findViewById(R.id.order_sure_include).findViewById(R.id.order_prices_tv))
                .getText().toString().contains("1980"));
        // and back to the first one, which the order is paid on without the coupon
        MallOfflinePayTest.tap(confirm, R.id.shopcart_add_view_down_iv);
        body.getChildAt(1).performClick();
        assertTrue(waitFor(() -> textOf(body).indexOf("松涛") == textOf(body).indexOf("】") + 1));
        finishWork();
        MallOfflinePayTest.tap(confirm, R.id.order_commit_btn);
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(OrderPaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("5101", pay.getStringExtra("compactId"));
        // The payment intent still names contract 5101 but carries an empty coupon id, since the
        // coupon was dropped when the default changed.
        assertEquals("", pay.getStringExtra("memCouponId"));
        finishWork();
        controller.pause().stop().destroy();
    }

    /**
     * User 1001 logs in and confirms the trademark application, with the extras a goods detail's buy button
     * gives (serviceshop GoodsDetailsActivity).
     */
    private static ActivityController<OrderConfirmActivity> confirmTrademarkApplication() throws Exception {
        // Logs user 1001 in and builds the goods bean (quantity 1, price 1980, empty cover) that
        // rides in the intent's goodsInfo extra beside goods id 3001.
        LoginTest.logIn("1001");
        ShoppingModel.DataBean.CartBean goods = new ShoppingModel.DataBean.CartBean();
        goods.setGoodName("商标注册申请");
        goods.setGoodsQuantity(1);
        goods.setCover("");
        goods.setGoodPrice(1980);
        Intent start = new Intent(LegacyAccountNoticeTest.app(), OrderConfirmActivity.class)
                .putExtra("type", 2).putExtra("accountingType", 2).putExtra("goodsQuantity", 1)
                .putExtra("goodsId", "3001").putExtra("goodsInfo", goods);
        return Robolectric.buildActivity(OrderConfirmActivity.class, start).setup();
    }

    /**
     * Searches only the rows laid out as children, so an item scrolled out of view is not found;
     * returns the first row whose text contains the given text, or null.
     */
    private static View rowOf(ListView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (textOf(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The screen opens on the follows tab, where the fan is absent; on the fans tab the fan's row
     * offers a follow button, and a click adds the fan to the backend's follows and turns the
     * row's control to cancel.
     */
    @Test
    public void aFanIsFollowedBackFromTheFansList() throws Exception {
        LoginTest.logIn("1001");
        // The screen reads the user from the legacy UserInfo, so its id is set to 1001 next to the
        // log-in.
        UserInfo.getUserInfo(LegacyAccountNoticeTest.app()).setId("1001");
        // the personal tab's "my follows" entry opens it with no extras (home/fragment/PersonFragment)
        ActivityController<AttentionAndFansActivity> controller = Robolectric.buildActivity(AttentionAndFansActivity.class).setup();
        AttentionAndFansActivity screen = controller.get();
        ListView rows = ((PullToRefreshListView) screen.findViewById(R.id.lv_mood_afans_content)).getRefreshableView();
        // Once pending work is done, the follows list has loaded without the fan.
        finishWork();
        assertFalse(textOf(rows).contains("wang_wu"));

        screen.findViewById(R.id.tv_mood_title_fans).performClick();
        assertTrue(waitFor(() -> rowOf(rows, "wang_wu") != null));
        View fan = rowOf(rows, "wang_wu");
        // A fan not yet followed back shows the follow button.
        assertEquals(View.VISIBLE, fan.findViewById(R.id.mood_afans_item_btn).getVisibility());
        fan.findViewById(R.id.layout_mood_afans_operation).performClick();
        // The backend's follows of user 1001 now include user 1003, the fan.
        assertTrue(waitFor(() -> CommunityRoutes.follows(backend, "1001").toString().contains("1003")));
        assertTrue(waitFor(() -> rowOf(rows, "wang_wu") != null
                && rowOf(rows, "wang_wu").findViewById(R.id.mood_afans_item_cancel_layout).getVisibility() == View.VISIBLE));
        finishWork();
        controller.pause().stop().destroy();
    }
}
