/*
 * Checks older member screens by building each activity or fragment directly with Robolectric,
 * then reading its text and the intents it starts. The status page is started with type "0", which
 * selects pager page 0; page 1 holds the rewards. Rewards link the board, the status page and the
 * detail screen through a rewardId extra. Each test calls finishWork before tearing its controller
 * down through pause, stop and destroy, and the stored user is cleared afterwards.
 */
package com.braderex.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.braderex.app.home.act.MemActivity;
import com.braderex.app.home.fragment.PersonFragment;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.member.act.OfferRewardActivity;
import com.braderex.app.member.act.RewardDetailActivity;
import com.braderex.app.utils.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The legacy member status page (home/act/MemActivity) with its consumer and resource member
 * homes, and the reward board's list and detail (member/act OfferRewardActivity,
 * RewardDetailActivity).
 *
 * Also the legacy personal centre (home/fragment/PersonFragment), which opens the member rights.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberZoneTest extends AppTestSupport {

    @After
    public void logOut() {
        // The legacy screens keep the user in UserInfo, so clearing it logs out before the next
        // test.
        UserInfo.getUserInfo(LegacyAccountNoticeTest.app()).clear();
    }


    @Test
    public void theStatusPageShowsTheConsumerHomeAndTheNewestRewardOpensItsDetail() throws Exception {
        LoginTest.logIn("1001");
        // The type extra is passed as a string, and "0" opens the pager at its first page, as the
        // next assertions show.
        Intent start = new Intent(LegacyAccountNoticeTest.app(), MemActivity.class).putExtra("type", "0");
        ActivityController<MemActivity> controller = Robolectric.buildActivity(MemActivity.class, start).setup();
        Activity member = controller.get();
        ViewPager pages = member.findViewById(R.id.vp_member_content);
        assertEquals(0, pages.getCurrentItem());
        assertTrue(waitFor(() -> textOf(pages).contains("李律师") && textOf(pages).contains("会员专享：商标续展提醒服务上线")));

        // On page 1 the newest reward, rw2, is the one the message row shows, and it is clicked
        // below.
        pages.setCurrentItem(1);
        assertTrue(waitFor(() -> textOf(pages).contains("寻找可转让的锂电池专利")));
        // Idling the main looper runs pending posted work, so the message row is bound before it
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        member.findViewById(R.id.member_reward_message).performClick();
        Intent detail = shadowOf(member).getNextStartedActivity();
        assertEquals(RewardDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("rw2", detail.getStringExtra("rewardId"));
        // Pending work is drained before the status page is torn down and the detail screen is
        // built from the captured intent.
        finishWork();
        controller.pause().stop().destroy();

        ActivityController<RewardDetailActivity> detailController = Robolectric.buildActivity(RewardDetailActivity.class, detail).setup();
        Activity reward = detailController.get();
        assertTrue(waitFor(() -> textOf(reward.findViewById(R.id.tv_reward_detail_price)).contains("20000-50000")));
        assertTrue(textOf(reward.getWindow().getDecorView()).contains("发明专利，剩余保护期十年以上。"));
        assertTrue(textOf(reward.getWindow().getDecorView()).contains("zhang_san"));
        finishWork();
        detailController.pause().stop().destroy();
    }

    @Test
    public void aLogInWhileTheStatusPageIsOpenLoadsTheMembersState() throws Exception {
        // The page opens with no user logged in and still asks for the consumer home.
        Intent start = new Intent(LegacyAccountNoticeTest.app(), MemActivity.class).putExtra("type", "0");
        ActivityController<MemActivity> controller = Robolectric.buildActivity(MemActivity.class, start).setup();
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/memberapi/homepage/consumer")));
        finishWork();
        // logged out, the page asks for no member state; the legacy log-in screen tells it of the log-in
        long asked = backend.getRequests().stream().filter("POST /openapi/V1/memberapi/ertificationState"::equals).count();
        LoginActivity login = LoginLegacyTest.legacyLogIn("zhang_san", "abc123456");
        assertTrue(waitFor(login::isFinishing));
        assertTrue(waitFor(() -> backend.getRequests().stream().filter("POST /openapi/V1/memberapi/ertificationState"::equals).count() > asked));
        finishWork();
        controller.pause().stop().destroy();
    }

    @Test
    public void theChatOfARewardThatDidNotLoadDoesNotCrash() throws Exception {
        LoginTest.logIn("1001");
        // rw404 is an id whose detail request fails, which leaves the screen without a poster.
        Intent start = new Intent(LegacyAccountNoticeTest.app(), RewardDetailActivity.class).putExtra("rewardId", "rw404");
        ActivityController<RewardDetailActivity> controller = Robolectric.buildActivity(RewardDetailActivity.class, start).setup();
        Activity reward = controller.get();
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/memberapi/rewardDetail")));
        finishWork();
        // the detail failed, so there is no poster to chat with: the tap does nothing
        reward.findViewById(R.id.tv_reward_detail_send).performClick();
        // A null next intent shows that the send tap started no chat screen.
        assertNull(shadowOf(reward).getNextStartedActivity());
        controller.pause().stop().destroy();
    }

    @Test
    public void theRewardBoardListsTheNewestFirstAndOpensOne() throws Exception {
        ActivityController<OfferRewardActivity> controller = Robolectric.buildActivity(OfferRewardActivity.class).setup();
        Activity board = controller.get();
        // The pull-to-refresh view wraps the real ListView, and rows are read and clicked on that
        // inner list.
        ListView rows = ((PullToRefreshListView) board.findViewById(R.id.lv_offerreward_content)).getRefreshableView();
        assertTrue(waitFor(() -> textOf(rows).contains("求购第9类电子产品商标")));
        String shown = textOf(rows);
        // The newer reward's title comes earlier in the joined row text than the older one's,
        // which shows the newest-first order.
        assertTrue(shown.indexOf("寻找可转让的锂电池专利") < shown.indexOf("求购第9类电子产品商标"));
        assertTrue(shown.contains("3000-8000"));

        // the first row of the list is the pull-to-refresh header
        rows.performItemClick(null, 2, 2);
        // Position 2 is past the header at 0 and the newest reward at 1, so the started intent
        // carries the older reward, rw1.
        Intent detail = shadowOf(board).getNextStartedActivity();
        assertEquals(RewardDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("rw1", detail.getStringExtra("rewardId"));
        finishWork();
        controller.pause().stop().destroy();
    }

    @Test
    public void thePersonalCentreShowsTheMemberAndOpensHisRights() throws Exception {
        LoginTest.logIn("1001");
        // hosted on a plain screen of the legacy base, as the legacy home hosts its tabs
        ActivityController<CommunityMixedFeedTest.Host> controller = Robolectric.buildActivity(CommunityMixedFeedTest.Host.class).setup();
        CommunityMixedFeedTest.Host host = controller.get();
        Fragment person = new PersonFragment();
        // commitNow attaches the fragment at once, so its view exists for the lookups that follow.
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_message_list, person).commitNow();
        assertTrue(waitFor(() -> "zhang_san".equals(textOf(person.getView().findViewById(R.id.tv_person_username)).trim())));
        // The balance is formatted with a yuan sign and two decimals.
        assertEquals("¥1280.50", textOf(person.getView().findViewById(R.id.tv_person_account_balance)).trim());

        // the eighth entry (after the header) is the member rights
        ListView entries = person.getView().findViewById(R.id.lv_person);
        // The header counts as position 0, so position 8 is the eighth entry; the started intent
        // carries the name and grade as string extras.
        entries.performItemClick(null, 8, 8);
        Intent rights = shadowOf(host).getNextStartedActivity();
        assertEquals("com.braderex.app.mine.act.MemberRightActivity", rights.getComponent().getClassName());
        assertEquals("zhang_san", rights.getStringExtra("user_name"));
        assertEquals("40", rights.getStringExtra("grade"));
        finishWork();
        controller.pause().stop().destroy();
    }

    @Test
    public void thePersonalCentreShowsAMemberWithoutAnAvatar() throws Exception {
        // zhou_shiqi has a nickname but no avatar and no member profile
        LoginTest.logIn("1017");
        ActivityController<CommunityMixedFeedTest.Host> controller = Robolectric.buildActivity(CommunityMixedFeedTest.Host.class).setup();
        CommunityMixedFeedTest.Host host = controller.get();
        Fragment person = new PersonFragment();
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_message_list, person).commitNow();
        // Without an avatar or member profile, the nickname still fills the name and the balance
        // shows as ¥0.00.
        assertTrue(waitFor(() -> textOf(person.getView().findViewById(R.id.tv_person_username)).trim().equals("知商壹零壹柒")));
        assertEquals("¥0.00", textOf(person.getView().findViewById(R.id.tv_person_account_balance)).trim());
        finishWork();
        controller.pause().stop().destroy();
    }
}
