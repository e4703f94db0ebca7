/*
 * Follows the older search as the legacy home shell opens it, from the home tab's search box to
 * the results, against the test backend. openSearchFromTheHomeTab builds the shell, empties the
 * start queue, taps the box and builds the search page from the Intent that followed. started
 * waits for the next Intent started anywhere in the application. Tests check that typed and
 * hot-word searches carry the keyword in search_content, that a typed one lands in
 * allSearchHistory, that results list only matching goods, and how the results page answers keys;
 * the static MainActivity.appShow flag is reset after each test.
 */
package com.braderex.app;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.braderex.app.home.act.MainActivity;
import com.braderex.app.search.act.SearchHomeTwoActivity;
import com.braderex.app.search.act.SearchResultThreeActivity;
import com.braderex.app.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older search as the legacy home shell opens it: the search box of its home tab
 * (home/fragment/NewSetHomeFragment) -> act/entry/SearchActivityEntry -> search/act/SearchHomeTwoActivity
 * (hot words from openapi/v1/searchapi/searchHotWords) -> search/act/SearchResultThreeActivity, whose
 * first tab (SearchAllFragment) asks openapi/v1/searchapi/newSearchAll for the keyword.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchOldHomeTest extends AppTestSupport {

    @After
    public void closeShell() {
        // appShow is a static field and outlives the test, so it is set back to false before the
        // next one.
        MainActivity.appShow = false;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Reads the application's queue, so it sees starts made by any activity; the test fails if
     * waitFor returns false before one arrives.
     */
    private static Intent started() throws Exception {
        Intent[] next = new Intent[1];
        // A one-slot array lets the lambda keep the Intent it took, since a lambda can't assign a
        // local; the same call that checks for null stores the value.
        assertTrue(waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null));
        return next[0];
    }

    private static SearchHomeTwoActivity openSearchFromTheHomeTab() throws Exception {
        ActivityController<MainActivity> shell =
                Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup();
        // Drains every start the shell made while being set up, so started() afterwards returns
        // the Intent of the search-box tap and not an earlier one.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // drop what the shell itself started
        }
        shell.get().findViewById(R.id.newset_title_search).performClick();
        Intent open = started();
        assertEquals(SearchHomeTwoActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(SearchHomeTwoActivity.class, open).setup().get();
    }

    @Test
    public void aKeywordTypedInTheHomeSearchShowsItsGoods() throws Exception {
        SearchHomeTwoActivity search = openSearchFromTheHomeTab();
        View page = search.getWindow().getDecorView();
        // The hot word showing means the hot-word answer has arrived before the box is used.
        assertTrue(waitFor(() -> textOf(page).contains("版权登记")));

        ((EditText) search.findViewById(R.id.et_search_home_two)).setText("著作权");
        search.findViewById(R.id.tv_search).performClick();
        Intent results = started();
        assertEquals(SearchResultThreeActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("著作权", results.getStringExtra("search_content"));
        // the keyword is kept in the search history
        assertEquals("著作权", PreferenceUtils.getString(search, "allSearchHistory"));

        SearchResultThreeActivity result = Robolectric.buildActivity(SearchResultThreeActivity.class, results).setup().get();
        View screen = result.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("软件著作权登记")));
        // the backend got the keyword: goods without it are not listed
        assertFalse(textOf(screen).contains("发明专利申请"));
        // The request log records method and path; the results page must have called the combined
        // search.
        assertTrue(backend.getRequests().contains("POST /openapi/v1/searchapi/newSearchAll"));
    }

    @Test
    public void aHotWordTapSearchesThatWord() throws Exception {
        SearchHomeTwoActivity search = openSearchFromTheHomeTab();
        View page = search.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(page).contains("版权登记")));
        View hot = findText(search.findViewById(R.id.ll_search_home_two_type), "版权登记");
        hot.performClick();
        Intent results = started();
        assertEquals(SearchResultThreeActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("版权登记", results.getStringExtra("search_content"));
        // A hot word opens the results with category 0 as well as the word itself.
        assertEquals("0", results.getStringExtra("search_category"));
    }

    @Test
    public void aVolumeKeyLeavesTheResultsOpenAndBackClosesThem() throws Exception {
        // The results page is opened straight from an Intent with both extras, as the search page
        // sends them, without going through the shell.
        Intent results = new Intent(app(), SearchResultThreeActivity.class);
        results.putExtra("search_content", "著作权");
        results.putExtra("search_category", "0");
        SearchResultThreeActivity result = Robolectric.buildActivity(SearchResultThreeActivity.class, results).setup().get();
        View screen = result.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("软件著作权登记")));
        // onKeyDown is called directly, so only the activity's own key handling is tested; a
        // volume key must leave the page open.
        result.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_UP, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(result.isFinishing());
        result.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(result.isFinishing());
        // The back key sets result code 4 for the opener before the page finishes.
        assertEquals(4, shadowOf(result).getResultCode());
    }

    /**
     * Depth-first, pre-order search: returns the first TextView in tree order whose whole text
     * equals the given text; a partial match doesn't count, and null means none was found.
     */
    private static View findText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
