/*
 * Checks the member's own content screen, a ViewPager of three tabs whose lists come from the
 * stubbed backend. The tests confirm that it opens on the middle tab, that each tab loads its own
 * list when shown, that a comment row opens the web content page with its article, and that the
 * lists show again after the screen is rebuilt from saved state. Pages are found by their text
 * because the pager may keep several pages as children at once.
 */
package com.braderex.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.mine.act.MineInfoActivity;
import com.braderex.app.mine.act.WebViewContentActivity;
import com.braderex.app.utils.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member's own community content (mine/act/MineInfoActivity): comments, articles and wiki entries. */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountMineContentTest extends AppTestSupport {

    @After
    public void logOut() {
        // Clears the stored user after each test so later tests start logged out.
        UserInfo.getUserInfo(LegacyAccountNoticeTest.app()).clear();
    }

    @Test
    public void theOwnCommentsAreListedAndOneOpensItsPage() throws Exception {
        LoginTest.logIn("1001");
        MineInfoActivity mine = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        ViewPager pages = mine.findViewById(R.id.vp_mineinfo_content);
        // The screen opens on item 1, the comments tab, and not on the first tab.
        assertEquals(1, pages.getCurrentItem());
        assertTrue(waitFor(() -> textOf(pages).contains("云杉评论：版权登记流程")));

        // Starts from the first child, then switches to whichever laid-out page holds the expected
        // comment, since child order need not match tab order.
        PullToRefreshListView comments = (PullToRefreshListView) pages.getChildAt(0).findViewById(R.id.ll_mineinfo_content);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (textOf(pages.getChildAt(i)).contains("云杉评论：版权登记流程")) {
                comments = pages.getChildAt(i).findViewById(R.id.ll_mineinfo_content);
            }
        }
        ListView rows = comments.getRefreshableView();
        // the first row of the list is the pull-to-refresh header
        rows.performItemClick(rows.getChildAt(0), 2, 2);
        // The comment opens the web content page with kind 11 under WEB_KEY and the comment's
        // article, c602, under WEB_DATA.
        Intent page = shadowOf(mine).getNextStartedActivity();
        assertEquals(WebViewContentActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(11, page.getIntExtra(WebViewContentActivity.WEB_KEY, -1));
        assertEquals("c602", ((ArtListEntity) page.getSerializableExtra(WebViewContentActivity.WEB_DATA)).getArtId());
    }

    @Test
    public void eachTabLoadsItsOwnList() throws Exception {
        LoginTest.logIn("1001");
        MineInfoActivity mine = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        ViewPager pages = mine.findViewById(R.id.vp_mineinfo_content);
        assertTrue(waitFor(() -> textOf(pages).contains("云杉评论：商标续展要趁早")));
        // Moving to tab 2 and then tab 0 shows that each of them loads its own list.
        pages.setCurrentItem(2);
        assertTrue(waitFor(() -> textOf(pages).contains("云杉百科：实用新型")));
        pages.setCurrentItem(0);
        assertTrue(waitFor(() -> textOf(pages).contains("云杉专利布局随笔之一")));
    }

    @Test
    public void theListsShowAgainWhenTheScreenIsMadeAnewFromItsSavedState() throws Exception {
        LoginTest.logIn("1001");
        ActivityController<MineInfoActivity> first = Robolectric.buildActivity(MineInfoActivity.class).setup();
        assertTrue(waitFor(() -> textOf(first.get().findViewById(R.id.vp_mineinfo_content)).contains("云杉评论：商标续展要趁早")));
        Bundle saved = new Bundle();
        // Saves the state while the lists are shown, then lets pending work finish before the
        // first screen is destroyed, so nothing from it runs late.
        first.saveInstanceState(saved);
        finishWork();
        first.pause().stop().destroy();

        // the pages come back from the saved state
        MineInfoActivity mine = Robolectric.buildActivity(MineInfoActivity.class).setup(saved).get();
        ViewPager pages = mine.findViewById(R.id.vp_mineinfo_content);
        assertTrue(waitFor(() -> textOf(pages).contains("云杉评论：商标续展要趁早")));
    }
}
