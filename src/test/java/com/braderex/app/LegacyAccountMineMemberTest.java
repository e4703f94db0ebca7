/*
 * Exercises the consumer-member screen: two tabs over a ViewPager, with my equity on page 0 and
 * the comparison on page 1, each page holding a list that appears once loaded. The first test
 * checks that tab selection follows both tab clicks and pager moves, and that back finishes the
 * screen. The second checks how the comparison rows alternate and where their lines are hidden.
 */
package com.braderex.app;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.braderex.app.mine.act.ConsumeMemberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Legacy consumer-member page (mine/act/ConsumeMemberActivity): my equity and the equity comparison. */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountMineMemberTest extends AppTestSupport {

    @Test
    public void theTabsAndThePagerMoveTogether() throws Exception {
        ConsumeMemberActivity member = Robolectric.buildActivity(ConsumeMemberActivity.class).setup().get();
        ViewPager pages = member.findViewById(R.id.vp_cmember);
        View myEquity = member.findViewById(R.id.ll_cmember_my_equity);
        View compare = member.findViewById(R.id.ll_cmember_compare);
        // The list of page 0 is looked up through the activity, so waiting for it to exist means
        // the page content has been inflated.
        assertTrue(waitFor(() -> member.findViewById(R.id.lv_cmember_my) != null));
        assertEquals(0, pages.getCurrentItem());
        assertTrue(myEquity.isSelected());

        // The tab click moves the pager to page 1 and the selected state to the comparison tab.
        // Page 1's list is then awaited the same way.
        compare.performClick();
        assertEquals(1, pages.getCurrentItem());
        assertTrue(compare.isSelected());
        assertFalse(myEquity.isSelected());
        assertTrue(waitFor(() -> member.findViewById(R.id.lv_cmember_com) != null));

        // a swipe back to the first page marks its tab again
        pages.setCurrentItem(0);
        // setCurrentItem(0) above goes through the pager and not the tab, so the tab state must
        // also follow page changes.
        assertTrue(myEquity.isSelected());
        assertFalse(compare.isSelected());

        // Runs pending main-looper tasks, so nothing queued by the page changes is still waiting
        // when back is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        member.findViewById(R.id.iv_cmember_back).performClick();
        assertTrue(member.isFinishing());
    }

    @Test
    public void theComparisonAlternatesItsColumnsRowByRow() throws Exception {
        ConsumeMemberActivity member = Robolectric.buildActivity(ConsumeMemberActivity.class).setup().get();
        assertTrue(waitFor(() -> member.findViewById(R.id.lv_cmember_my) != null));
        member.findViewById(R.id.ll_cmember_compare).performClick();
        // Five comparison rows must be laid out before the row checks, which index up to child 4.
        assertTrue(waitFor(() -> member.findViewById(R.id.lv_cmember_com) != null
                && ((ListView) member.findViewById(R.id.lv_cmember_com)).getChildCount() == 5));
        ListView rows = member.findViewById(R.id.lv_cmember_com);
        // Rows alternate sides: row 0 shows its left block and hides its right one, and row 1
        // hides its left one. The top line of the first row and the bottom line of the last row
        // (child 4 of 5) are hidden, so the column has no line at its ends.
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.rl_cmember_com_item_right).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.rl_cmember_com_item_left).getVisibility());
        assertEquals(View.INVISIBLE, rows.getChildAt(1).findViewById(R.id.rl_cmember_com_item_left).getVisibility());
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.v_cmember_com_item_top).getVisibility());
        assertEquals(View.INVISIBLE, rows.getChildAt(4).findViewById(R.id.v_cmember_com_item_buttom).getVisibility());
    }
}
