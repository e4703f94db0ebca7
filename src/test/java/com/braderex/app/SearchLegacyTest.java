/*
 * Drives the older search page through Robolectric, starting from the reward board. Each test
 * builds the board, taps its search icon and takes the Intent that tap started, then tears the
 * board down and builds the search page from that Intent, so the page gets the extras the board
 * gives. One test follows an industry tag to the member channel. The other types a query and
 * presses Enter, then checks the results Intent, its search extra and the stored history.
 */
package com.braderex.app;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.braderex.app.member.act.MemberChannelActivity;
import com.braderex.app.member.act.OfferRewardActivity;
import com.braderex.app.search.act.SearchActivity;
import com.braderex.app.search.act.SearchContentActivity;
import com.braderex.app.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older search page (search/act/SearchActivity), opened from the reward board's search button:
 * Enter searches the typed words, keeps them in the local history of a visitor and opens the result
 * page.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchLegacyTest extends AppTestSupport {

    @Test
    public void anIndustryTagOpensTheMemberChannel() throws Exception {
        ActivityController<OfferRewardActivity> board = Robolectric.buildActivity(OfferRewardActivity.class).setup();
        LoginTest.click(board.get(), R.id.iv_search_right);
        Intent search = shadowOf(board.get()).getNextStartedActivity();
        // The board's outstanding work is let finish before the board is destroyed and the search
        // page is built.
        finishWork();
        board.pause().stop().destroy();

        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        // the default panel holds the product title and tags, then the industry title and tags
        ViewGroup industry = (ViewGroup) ((ViewGroup) page.findViewById(R.id.ll_search_default)).getChildAt(3);
        // Child 3 is the fourth row of the panel: product title (0), product tags (1), industry
        // title (2), industry tags (3); its first child is the first industry tag.
        industry.getChildAt(0).performClick();
        assertEquals(MemberChannelActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRewardBoardOpensTheSearchWhichKeepsTheWordsAndOpensTheResults() throws Exception {
        ActivityController<OfferRewardActivity> board = Robolectric.buildActivity(OfferRewardActivity.class).setup();
        LoginTest.click(board.get(), R.id.iv_search_right);
        Intent search = shadowOf(board.get()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        finishWork();
        board.pause().stop().destroy();

        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, search).setup();
        SearchActivity page = controller.get();
        EditText box = page.findViewById(R.id.et_map_search);
        // as a device has it, the box typed in holds the focus
        shadowOf(page).setCurrentFocus(box);
        box.setText("锂电池专利");
        // Enter reaches the box as a key-down event; the page must answer it by starting the
        // results page with the typed text.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Intent results = shadowOf(page).getNextStartedActivity();
        assertEquals(SearchContentActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("锂电池专利", results.getStringExtra(SearchActivity.EXTRA_SEARCH_CONTENT));
        // For a visitor whose history holds one search, the stored value under search_history is
        // just that text.
        assertEquals("锂电池专利", PreferenceUtils.getString(page, "search_history"));
        finishWork();
        controller.pause().stop().destroy();
    }
}
