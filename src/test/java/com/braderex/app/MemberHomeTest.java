/*
 * Exercises the member-zone screens under Robolectric. Each activity is built with its controller,
 * the test waits for loaded data to appear in the view text, then taps views and checks the next
 * started intent. It covers the member rights page built from name and grade extras, the
 * entrepreneur service catalogue, the innovator industry grid and the channel it opens, and the
 * reward form with its class popup and price check. Each test ends with finishWork and runs its
 * controller through pause, stop and destroy. Tests that log in clear the stored user afterwards.
 * Helpers provide a tap preceded by a main-looper idle, a reflective read of the reward classes
 * and a depth-first search for a TextView by its exact text.
 */
package com.braderex.app;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.braderex.app.act.WebActivity;
import com.braderex.app.member.act.MemberChannelActivity;
import com.braderex.app.member.act.MemberMyCreatorActivity;
import com.braderex.app.member.act.MemberMyInnovateActivity;
import com.braderex.app.member.act.PublicORActivity;
import com.braderex.app.member.act.RewardSuccessActivity;
import com.braderex.app.mine.act.MemberRightActivity;
import com.braderex.app.store.order.act.MyOrderDetailsActivity;
import com.braderex.app.utils.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member zone (part member-home): the member rights page, the entrepreneur and innovator
 * catalogues with an industry channel, and publishing a reward.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberHomeTest extends AppTestSupport {

    @After
    public void logOut() {
        // Clears the user held in the app's UserInfo store, so a later test starts logged out.
        UserInfo.getUserInfo(LegacyAccountNoticeTest.app()).clear();
    }

    @Test
    public void theRightsPageShowsTheMembersGoodsLevelAndNews() throws Exception {
        LoginTest.logIn("1001");
        // Name and grade arrive as extras, the way callers of this page pass them. setup() takes
        // the page through resume so it starts loading.
        Intent start = new Intent(LegacyAccountNoticeTest.app(), MemberRightActivity.class)
                .putExtra(MemberRightActivity.USER_NAME, "zhang_san")
                .putExtra(MemberRightActivity.GRADE, "40");
        ActivityController<MemberRightActivity> controller = Robolectric.buildActivity(MemberRightActivity.class, start).setup();
        MemberRightActivity rights = controller.get();
        // A news title shows that loaded data has been bound. The checks after it read one
        // snapshot of the text.
        assertTrue(waitFor(() -> textOf(rights.getWindow().getDecorView()).contains("会员专享：商标续展提醒服务上线")));
        String shown = textOf(rights.getWindow().getDecorView());
        assertTrue(shown.contains("zhang_san"));
        // conMemServiceId "3" marks the second level, the user's own
        assertTrue(shown.contains("三星会员(我)"));
        // Only one level may carry the own-level marker.
        assertFalse(shown.contains("二星会员(我)"));
        assertTrue(shown.contains("我购买的") && shown.contains("我出售的"));
        // three news at most
        assertTrue(shown.contains("版权登记常见问题十问"));
        assertFalse(shown.contains("会员日活动预告"));

        // The recommend tab fills its grid only after the tap, so the wait looks for a goods name
        // inside the grid itself.
        click(rights.findViewById(R.id.tv_member_right_commend));
        assertTrue(waitFor(() -> textOf(rights.findViewById(R.id.gv_member_right_commend)).contains("品牌标志设计")));

        // a bought order's picture opens its detail
        click(rights.findViewById(R.id.wiv_member_right_one));
        // The start is read from the rights activity's own shadow, not the application's.
        Intent detail = shadowOf(rights).getNextStartedActivity();
        assertEquals(MyOrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is keyed by the orderID extra.
        assertEquals("MO1001", detail.getStringExtra("orderID"));
        finishWork();
        // Ending the lifecycle here stops the activity from lingering into the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void theEntrepreneurCatalogueListsItsServicesAndOpensOne() throws Exception {
        // Built without a login, so the catalogue must load for a logged-out user.
        ActivityController<MemberMyCreatorActivity> controller = Robolectric.buildActivity(MemberMyCreatorActivity.class).setup();
        MemberMyCreatorActivity creator = controller.get();
        ListView groups = creator.findViewById(R.id.lv_member_creator_service);
        // Waiting for both a group heading and one of its services ensures the nested rows are
        // bound.
        assertTrue(waitFor(() -> textOf(groups).contains("法律服务") && textOf(groups).contains("合同审查")));

        // The service's text view is found and tapped directly rather than through
        // performItemClick on the list, so its own click handling is what starts the web page.
        android.view.View service = findText(groups, "合同审查");
        click(service);
        Intent web = shadowOf(creator).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The URL reaches the web page as the "url" extra taken from the service's data.
        assertEquals("https://m.example/service/contract", web.getStringExtra("url"));
        finishWork();
        controller.pause().stop().destroy();
    }

    @Test
    public void anIndustryOpensItsChannelWithItsVideosAndDevices() throws Exception {
        ActivityController<MemberMyInnovateActivity> controller = Robolectric.buildActivity(MemberMyInnovateActivity.class).setup();
        MemberMyInnovateActivity innovate = controller.get();
        GridView industries = innovate.findViewById(R.id.fl_member_innovate);
        // The adapter is null until the industries arrive, hence the null check before the count
        // of 3.
        assertTrue(waitFor(() -> industries.getAdapter() != null && industries.getAdapter().getCount() == 3));
        assertTrue(waitFor(() -> textOf(innovate.findViewById(R.id.lv_member_innovate_creator_service)).contains("专利挖掘")));

        // The click passes no view, only position 0 and id 0.
        industries.performItemClick(null, 0, 0);
        Intent open = shadowOf(innovate).getNextStartedActivity();
        assertEquals(MemberChannelActivity.class.getName(), open.getComponent().getClassName());
        finishWork();
        controller.pause().stop().destroy();

        // The channel is built from the exact intent the industry tap produced, so it gets
        // whatever extras that tap set.
        ActivityController<MemberChannelActivity> channelController = Robolectric.buildActivity(MemberChannelActivity.class, open).setup();
        MemberChannelActivity channel = channelController.get();
        assertTrue(waitFor(() -> textOf(channel.findViewById(R.id.vp_content)).contains("工业机器人专利布局")));
        assertTrue(textOf(channel.findViewById(R.id.psts_tabs)).contains("生物医药"));
        // The devices list gets its own wait, separate from the videos.
        assertTrue(waitFor(() -> textOf(channel.findViewById(R.id.vp_content)).contains("协作机器人")));
        finishWork();
        channelController.pause().stop().destroy();
    }

    @Test
    public void theInnovatorsIndustriesAreShown() throws Exception {
        ActivityController<MemberMyInnovateActivity> controller = Robolectric.buildActivity(MemberMyInnovateActivity.class).setup();
        MemberMyInnovateActivity innovate = controller.get();
        GridView industries = innovate.findViewById(R.id.fl_member_innovate);
        assertTrue(waitFor(() -> industries.getAdapter() != null && industries.getAdapter().getCount() == 3));
        // isShown also requires every ancestor to be visible, so this checks the grid is really on
        // screen once industries arrive.
        assertTrue(industries.isShown());
        finishWork();
        controller.pause().stop().destroy();
    }

    @Test
    public void aRewardIsPublishedUnderAChosenClass() throws Exception {
        LoginTest.logIn("1001");
        ActivityController<PublicORActivity> controller = Robolectric.buildActivity(PublicORActivity.class).setup();
        PublicORActivity publish = controller.get();
        settle();
        // the classes the popup lists are the ones that had arrived when it is first opened
        assertTrue(waitFor(() -> typesOf(publish) != null));
        ((EditText) publish.findViewById(R.id.tv_offerreward_title)).setText("求购第35类广告商标");
        click(publish.findViewById(R.id.rl_member_or_type));
        // The class popup is taken from the application's shadow as the latest popup window shown.
        PopupWindow classes = shadowOf(LegacyAccountNoticeTest.app()).getLatestPopupWindow();
        ListView list = classes.getContentView().findViewById(R.id.lv_member_or_types);
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        // Picking the first of the three classes sets the label. It is trimmed so surrounding
        // spaces don't matter.
        assertEquals("商标", textOf(publish.findViewById(R.id.tv_member_type_item)).trim());
        ((EditText) publish.findViewById(R.id.tv_offerreward_content)).setText("近五年注册优先");

        // the low end above the top is refused before anything is sent
        ((EditText) publish.findViewById(R.id.tv_offerreward_minprice)).setText("9000");
        ((EditText) publish.findViewById(R.id.tv_offerreward_maxprice)).setText("800");
        click(publish.findViewById(R.id.tv_offerreward_publish));
        // The expected message comes from the string resource, so the check follows the app's own
        // text.
        assertEquals(publish.getString(R.string.member_or_error_price_check), ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());

        ((EditText) publish.findViewById(R.id.tv_offerreward_maxprice)).setText("12000.50");
        click(publish.findViewById(R.id.tv_offerreward_publish));
        assertTrue(waitFor(publish::isFinishing));
        Intent done = shadowOf(publish).getNextStartedActivity();
        assertEquals(RewardSuccessActivity.class.getName(), done.getComponent().getClassName());
        finishWork();
        controller.pause().stop().destroy();
    }

    /** A tap, once the clicks of the last tap are let through again (ButterKnife's debouncing). */
    /** The reward classes the screen keeps in a private field, null until their answer comes. */
    private static Object typesOf(PublicORActivity publish) throws Exception {
        // The field is looked up by name as a string, so renaming it in the activity makes this
        // throw NoSuchFieldException.
        java.lang.reflect.Field f = PublicORActivity.class.getDeclaredField("typeBeans");
        f.setAccessible(true);
        return f.get(publish);
    }

    private static void click(android.view.View view) {
        // Idles the main looper so work posted by an earlier tap has run before this tap.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /**
     * Searches depth-first with children in order and returns the first TextView whose whole text
     * equals the given string, or null if none does. contentEquals compares characters, so styled
     * text can match, but a heading that only contains the string does not.
     */
    private static android.view.View findText(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
