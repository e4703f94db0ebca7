/*
 * Robolectric tests of the coupon list reached from the personal tab. openCoupons logs a user in,
 * waits for their name on the tab, and follows the coupon entry. The tests then check the counts
 * in each state tab and the coupons listed under it, for a user with coupons and for one with
 * none.
 */
package com.braderex.app;

import backend.MemberRoutes;
import android.view.View;

import com.braderex.app.lib.common.manager.UserInfoManager;

import member.mine.mvp.ui.activity.DiscountCouponActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** My coupons: the personal tab's coupon entry, by state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MemberCouponTest extends AppTestSupport {

    /** Each test starts from the seeded member data. */
    @org.junit.Before
    public void resetMemberData() throws Exception {
        // Reloads the seeded member data so the coupon counts below stay fixed.
        MemberTest.freshState();
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    private static DiscountCouponActivity openCoupons(String userId, String name) throws Exception {
        LoginTest.logIn(userId);
        View screen = MemberTest.openPersonalTab();
        // The entry is tapped only after the tab shows the user's name, so the tap acts on a
        // loaded screen.
        assertTrue(waitFor(() -> textOf(screen).contains(name)));
        return MemberTest.tapAndFollow(screen, R.id.text_mine_coupon, DiscountCouponActivity.class);
    }

    @Test
    public void theCouponsAreCountedAndListedByState() throws Exception {
        DiscountCouponActivity coupons = openCoupons("1001", "张三的店");
        View page = coupons.getWindow().getDecorView();
        // User 1001 has two unused coupons, one used and one expired, and each tab's title carries
        // its count.
        assertTrue(waitFor(() -> textOf(page).contains("未使用(2)") && textOf(page).contains("已使用(1)")
                && textOf(page).contains("已过期(1)")));
        // the usable ones, each with its threshold
        assertTrue(waitFor(() -> textOf(page).contains("满1000可用") && textOf(page).contains("无使用限制")));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/marketing/queryMyCard"));
        // Switching tabs shows that state's coupons, each with its own threshold.
        coupons.findViewById(R.id.rl_have_been_used).performClick();
        assertTrue(waitFor(() -> textOf(page).contains("满500可用")));
        coupons.findViewById(R.id.rl_have_expired).performClick();
        assertTrue(waitFor(() -> textOf(page).contains("满200可用")));
    }

    @Test
    public void aUserWithoutCouponsSeesTheEmptyList() throws Exception {
        DiscountCouponActivity coupons = openCoupons("1003", "wang_wu");
        View page = coupons.getWindow().getDecorView();
        // With no coupons the unused tab shows a count of zero and the empty-list text.
        assertTrue(waitFor(() -> textOf(page).contains("未使用(0)") && textOf(page).contains("暂无优惠券")));
    }
}
