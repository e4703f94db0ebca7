package com.braderex.app;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.braderex.app.search.R;
import com.braderex.app.search.home.mvp.ui.activity.SearchHomeActivity;
import com.braderex.app.search.result.mvp.ui.activity.SearchResultActivity;
import com.braderex.common.basic.util.SharedPreUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContentSearchTest extends AppTestSupport {

    @Test
    public void hotWordTapIsSavedAndOpensTheResults() throws Exception {
        SharedPreUtils.deleteParam("allSearchHistory");
        SearchHomeActivity home = Robolectric.buildActivity(SearchHomeActivity.class).setup().get();
        TagFlowLayout hot = home.findViewById(R.id.fl_search_hot);
        assertTrue(waitFor(() -> textOf(hot).contains("专利申请")));
        assertTrue(backend.getRequests().contains("POST /openapi/v1/searchapi/searchHotWords"));

        hot.getChildAt(1).performClick();
        Intent next = nextStarted(home);
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("专利申请", next.getStringExtra("search_content"));
        assertEquals("0", next.getStringExtra("search_category"));
        assertEquals("专利申请", SharedPreUtils.getParam("allSearchHistory", ""));
    }

    @Test
    public void emptyKeywordIsNotKeptInTheHistory() throws Exception {
        SharedPreUtils.putParam("allSearchHistory", "商标");
        SearchHomeActivity home = Robolectric.buildActivity(SearchHomeActivity.class).setup().get();
        ((EditText) home.findViewById(R.id.et_search_home)).setText("   ");
        home.findViewById(R.id.tv_search).performClick();
        assertEquals("商标", SharedPreUtils.getParam("allSearchHistory", ""));
        // the history tags still show only the stored word
        assertEquals(1, ((TagFlowLayout) home.findViewById(R.id.fl_search_history)).getChildCount());
    }

    @Test
    public void resultsShowTheGoodsAndShopsMatchingTheKeyword() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("search_content", "商标").putExtra("search_category", "0001");
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        View screen = result.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("商标注册 快速申请")));
        String shown = textOf(screen);
        assertTrue(shown.contains("商标续展 代理"));
        assertFalse(shown.contains("发明专利申请"));
        // the shop page lists only the shop whose name holds the keyword
        assertTrue(waitFor(() -> textOf(screen).contains("华标商标事务所")));
        assertFalse(textOf(screen).contains("知创专利代理"));
    }

    /**
     * The next activity the app started. ARouter keeps the application of the test that first
     * initialised it and starts context-less navigations from there, so that one is asked too.
     */
    private static Intent nextStarted(android.content.Context context) throws Exception {
        java.lang.reflect.Field first = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        first.setAccessible(true);
        android.app.Application arouterApp = (android.app.Application) first.get(null);
        Intent[] started = new Intent[1];
        assertTrue(waitFor(() -> (started[0] = shadowOf((android.app.Application) context.getApplicationContext()).getNextStartedActivity()) != null
                || (context instanceof android.app.Activity
                && (started[0] = shadowOf((android.app.Activity) context).getNextStartedActivity()) != null)
                || (arouterApp != null && (started[0] = shadowOf(arouterApp).getNextStartedActivity()) != null)));
        return started[0];
    }
}
