/*
 * One Robolectric test opens the deprecated search result page with a keyword and a category in
 * the intent. It waits until the goods tab shows a goods holding the keyword, checks that a goods
 * without it is absent, then taps back and checks that the page finishes with its back result
 * code.
 */
package com.braderex.app;

import android.content.Intent;
import android.view.View;

import com.braderex.app.search.activity.SearchResultActivity;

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
 * The deprecated search result page (search/activity/SearchResultActivity): its goods tab lists the
 * goods holding the keyword, and back hands result code 4 to the search home.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopSearchTest extends AppTestSupport {

    @Test
    public void deprecatedResultsListTheMatchingGoodsAndBackReturnsCodeFour() throws Exception {
        // The keyword goes in "search_content" and the category code in "search_category".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("search_content", "商标").putExtra("search_category", "0001");
        ActivityController<SearchResultActivity> controller = Robolectric.buildActivity(SearchResultActivity.class, intent).setup();
        SearchResultActivity result = controller.get();
        View screen = result.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("商标注册申请")));
        // The non-matching goods is checked only after the matching one has shown, that is, after
        // the results have arrived.
        assertFalse(textOf(screen).contains("发明专利申请"));

        // The back button's id is taken from the search module's own R class.
        result.findViewById(com.braderex.app.search.R.id.iv_search_home_back).performClick();
        assertTrue(result.isFinishing());
        // The result code is compared with SearchResultActivity.RESULT_BACK_CODE.
        assertEquals(SearchResultActivity.RESULT_BACK_CODE, shadowOf(result).getResultCode());
        finishWork();
        controller.pause().stop().destroy();
    }
}
