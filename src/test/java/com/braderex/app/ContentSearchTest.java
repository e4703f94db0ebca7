/*
 * Robolectric tests of the general search screens against the recorded backend. The search home
 * loads hot words from a backend request. A hot-word tap saves the word in the allSearchHistory
 * preference and starts SearchResultActivity with search_content and search_category extras.
 * Result screens are built straight from such intents. goodsList finds the goods page's list, and
 * nextStarted finds the intent a tap started, wherever it was queued.
 */
package com.braderex.app;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.app.mall.activity.GoodsDetailActivity;
import com.braderex.app.search.R;
import com.braderex.app.search.home.mvp.ui.activity.SearchHomeActivity;
import com.braderex.app.search.result.mvp.ui.activity.SearchResultActivity;
import com.braderex.app.search.result.mvp.ui.fragment.SearchGoodFragment;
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
        // Removing the key makes the saved history equal exactly the tapped word.
        SharedPreUtils.deleteParam("allSearchHistory");
        SearchHomeActivity home = Robolectric.buildActivity(SearchHomeActivity.class).setup().get();
        TagFlowLayout hot = home.findViewById(R.id.fl_search_hot);
        assertTrue(waitFor(() -> textOf(hot).contains("专利申请")));
        assertTrue(backend.getRequests().contains("POST /openapi/v1/searchapi/searchHotWords"));

        // The second tag is tapped; the extras below expect it to carry the hot word awaited
        // above.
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
        // The keyword is only spaces, and the stored history must stay unchanged.
        home.findViewById(R.id.tv_search).performClick();
        assertEquals("商标", SharedPreUtils.getParam("allSearchHistory", ""));
        // the history tags still show only the stored word
        assertEquals(1, ((TagFlowLayout) home.findViewById(R.id.fl_search_history)).getChildCount());
    }

    @Test
    public void resultsShowTheGoodsAndShopsMatchingTheKeyword() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("search_content", "登记").putExtra("search_category", "0001");
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        View screen = result.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("软件著作权登记加急")));
        // The absence check runs after the awaited goods appear, so the list is already loaded
        // when it is made.
        assertFalse(textOf(screen).contains("商标注册申请"));
        // the shop page lists only the shop whose name holds the keyword
        assertTrue(waitFor(() -> textOf(screen).contains("示例版权登记服务中心")));
        assertFalse(textOf(screen).contains("示例知识产权旗舰店"));
    }

    @Test
    public void aGoodsResultOpensItsGoods() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("search_content", "商标").putExtra("search_category", "0001");
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        // Holder array so the polling lambda can hand the list out for the click below.
        RecyclerView[] goods = new RecyclerView[1];
        assertTrue(waitFor(() -> (goods[0] = goodsList(result)) != null && goods[0].getChildCount() > 0
                && textOf(goods[0]).contains("商标注册申请")));
        goods[0].getChildAt(0).performClick();

        Intent next = nextStarted(result);
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, next).setup().get();
        // The goods detail views come from the app module's R, not the search module's.
        TextView price = detail.findViewById(com.braderex.app.R.id.tv_goods_detail_goods_price);
        // Waits for the price the detail page loads, in its formatted form with the currency sign
        // and two decimals.
        assertTrue(waitFor(() -> "¥1200.00".equals(price.getText().toString())));
        assertTrue(textOf(detail.getWindow().getDecorView()).contains("商标注册申请"));
    }

    /** The list of the goods page of the results. */
    private static RecyclerView goodsList(SearchResultActivity result) {
        // Returns the list of the first SearchGoodFragment with a view, or null while none exists
        // yet, so callers poll.
        for (Fragment f : result.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchGoodFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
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
        // Checked in order: the application's queue, the activity's own queue when the context is
        // an activity (startActivity on an activity is recorded there), then ARouter's
        // application. Each check removes the intent it returns.
        assertTrue(waitFor(() -> (started[0] = shadowOf((android.app.Application) context.getApplicationContext()).getNextStartedActivity()) != null
                || (context instanceof android.app.Activity
                && (started[0] = shadowOf((android.app.Activity) context).getNextStartedActivity()) != null)
                || (arouterApp != null && (started[0] = shadowOf(arouterApp).getNextStartedActivity()) != null)));
        return started[0];
    }
}
