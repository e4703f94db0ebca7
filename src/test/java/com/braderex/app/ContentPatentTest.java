/*
 * Robolectric tests drive the patent screens against the backend from AppTestSupport, whose
 * recorded requests some assertions check. A redirect of type 34 opens the patent home page, a tap
 * on its query field opens the search page, and a search there starts the result page. openSearch
 * and the tests read each started intent through started, which polls both the test application
 * and the application that ARouter holds. shownList picks the visible tab's list by matching each
 * fragment's result type, mapped through tabOf, against the pager position. names flattens that
 * list for string checks, and the search history lives in one SharedPreUtils key that the tests
 * seed and read.
 */
package com.braderex.app;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.app.lib.common.action.RedirectAction;
import com.braderex.app.lib.common.action.RedirectActivityEntry;
import com.braderex.app.patent.R;
import com.braderex.app.patent.mvp.ui.activity.PatentDetailActivity;
import com.braderex.app.patent.mvp.ui.activity.PatentHomeActivity;
import com.braderex.app.patent.mvp.ui.activity.PatentSearchActivity;
import com.braderex.app.patent.mvp.ui.activity.PatentSearchResultActivity;
import com.braderex.common.ui.widget.CommonTitleBar;
import com.braderex.common.basic.util.SharedPreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Patents: the home page (through the redirect router), search with history, the five result tabs and the detail. */
@RunWith(RobolectricTestRunner.class)
public class ContentPatentTest extends AppTestSupport {

    /**
     * Controllers of the two activities openSearch builds, kept so the home page can be paused and
     * stopped before the search page is set up.
     */
    private static org.robolectric.android.controller.ActivityController<PatentHomeActivity> home;
    private static org.robolectric.android.controller.ActivityController<PatentSearchActivity> searchPage;

    /**
     * Each call to started takes one intent off the queue, so the home page's intent must be
     * consumed before the query tap queues the search page's intent.
     */
    private static PatentSearchActivity openSearch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RedirectAction action = new RedirectAction();
        // The redirect type that must lead to PatentHomeActivity; started asserts this on the next
        // line.
        action.type = 34;
        RedirectActivityEntry.redirect(app, action);
        home = org.robolectric.Robolectric.buildActivity(PatentHomeActivity.class, started(app, PatentHomeActivity.class)).setup();
        home.get().findViewById(R.id.top_query).performClick();
        // the search page covers the home page
        home.pause().stop();
        searchPage = org.robolectric.Robolectric.buildActivity(PatentSearchActivity.class, started(app, PatentSearchActivity.class)).setup();
        return searchPage.get();
    }

    /**
     * Polls until an intent turns up, because navigations may be started from either the given
     * application or the one ARouter captured. Fails if none ever appears or if the component is
     * not the expected class.
     */
    private static android.content.Intent started(Application app, Class<?> type) throws Exception {
        // Reads ARouter's static mContext by reflection; it is null while ARouter was never
        // initialised, which the lambda below checks.
        java.lang.reflect.Field first = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        first.setAccessible(true);
        Application arouterApp = (Application) first.get(null);
        android.content.Intent[] next = new android.content.Intent[1];
        // The one-element array lets the lambda hand the found intent out, since a captured local
        // must be effectively final. Because of the short-circuit, ARouter's application is only
        // polled when the test application has nothing queued.
        assertTrue(waitFor(() -> (next[0] = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity()) != null
                || (arouterApp != null && (next[0] = org.robolectric.Shadows.shadowOf(arouterApp).getNextStartedActivity()) != null)));
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static void search(PatentSearchActivity search, String keyword) {
        CommonTitleBar title = search.findViewById(R.id.rl_common_title);
        // The right text view of the title bar acts as the search button, so setting the key and
        // clicking it is the whole search.
        title.setSearchKey(keyword);
        title.getRightTextView().performClick();
    }

    /** The result list of the tab now shown. */
    private static RecyclerView shownList(PatentSearchResultActivity result) {
        // Returns null while no fragment of the current tab has a view or arguments yet, so
        // callers wrap it in waitFor. For example, with the pager on tab 1 the fragment whose
        // SEARCH_RESULT_TYPE is 3 matches, since tabOf(3) is 1.
        ViewPager pager = result.findViewById(R.id.vp_content);
        for (Fragment f : result.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getArguments() != null
                    && pager.getCurrentItem() == tabOf(f.getArguments().getInt("SEARCH_RESULT_TYPE"))) {
                return find(f.getView());
            }
        }
        return null;
    }

    /** The tab of a result type (PatentTypeAdapter: tabs 0..4 show types 0, 3, 2, 1, 4). */
    private static int tabOf(int type) {
        // The array swaps types 1 and 3 and leaves the rest in place, so it is its own inverse and
        // serves both directions. A type outside 0..4 throws ArrayIndexOutOfBoundsException.
        return new int[]{0, 3, 2, 1, 4}[type];
    }

    /**
     * Depth-first search in child order, the view itself included; returns the first RecyclerView
     * found, or null.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void searchFromThePatentHomeOpensTheResultsOfTheKeyword() throws Exception {
        // An empty history makes the exact stored value checked at the end depend on this one
        // search only.
        SharedPreUtils.putParam("SAVE_SEARCH_HISTORY", "");
        PatentSearchActivity search = openSearch();
        search(search, "门锁");
        // the search page closes as the result page of the keyword opens; the keyword joins the history
        assertTrue(search.isFinishing());
        android.content.Intent next = started(RuntimeEnvironment.getApplication(), PatentSearchResultActivity.class);
        assertEquals("门锁", next.getStringExtra("SEARCH_RESULT_TITLE"));
        // Each entry is stored followed by the #,# separator, so one search leaves the keyword
        // plus one separator.
        assertEquals("门锁#,#", SharedPreUtils.getString("SAVE_SEARCH_HISTORY", ""));
    }

    /** The patent names of the list of a result tab. */
    @SuppressWarnings("unchecked")
    private static String names(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        // Assumes a BaseQuickAdapter whose items are SearchResultBean.DataBean. Each name ends
        // with a newline, so a one-row list yields exactly the name plus a newline, which the
        // exact check of the second tab relies on.
        for (Object item : ((com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter<Object, ?>) list.getAdapter()).getData()) {
            out.append(((com.braderex.app.lib.common.module.patent.bean.SearchResultBean.DataBean) item).getPatentName()).append('\n');
        }
        return out.toString();
    }

    @Test
    public void resultTabsListThePatentsByTypeAndARowOpensTheDetail() throws Exception {
        // the result page as the search page starts it
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), PatentSearchResultActivity.class);
        intent.putExtra("SEARCH_RESULT_TITLE", "门锁");
        // Built straight from the intent the search page would send, skipping the search flow.
        PatentSearchResultActivity result = org.robolectric.Robolectric.buildActivity(PatentSearchResultActivity.class, intent).setup().get();
        // five tabs; the first lists every type
        assertTrue(textOf(result.findViewById(R.id.tl_patent_type)).contains("实用新型"));
        View screen = result.getWindow().getDecorView();
        // The lists lay out and bind rows only once the window has a size, so the test waits for
        // it.
        assertTrue(waitFor(() -> screen.getWidth() > 0));
        assertTrue(waitFor(() -> shownList(result) != null && names(shownList(result)).contains("一种智能门锁的控制方法")
                && names(shownList(result)).contains("一种门锁外壳")));
        assertFalse(names(shownList(result)).contains("商标检索"));
        // the utility-model tab: only that type
        ViewPager pager = result.findViewById(R.id.vp_content);
        // Tab 1 shows type 3, as tabOf maps it.
        pager.setCurrentItem(1);
        // Exact equality proves the tab holds one row only.
        assertTrue(waitFor(() -> shownList(result) != null && "智能门锁的指纹识别装置\n".equals(names(shownList(result)))));

        // a row opens the detail with the legal-status history
        assertTrue(waitFor(() -> shownList(result).findViewHolderForAdapterPosition(0) != null));
        shownList(result).findViewHolderForAdapterPosition(0).itemView.performClick();
        // follow checks the started intent is PatentDetailActivity and builds it.
        PatentDetailActivity detail = ContentWebTest.follow(RuntimeEnvironment.getApplication(), PatentDetailActivity.class);
        assertTrue(waitFor(() -> textOf(detail.getWindow().getDecorView()).contains("CN201920005678.1")));
        assertTrue(textOf(detail.getWindow().getDecorView()).contains("深圳安居电子有限公司"));
        assertTrue(backend.getRequests().contains("POST /openapi/v1/searchapi/patentDetail"));
    }

    @Test
    public void resultRowsWithoutAKeywordTagAreNotHighlighted() throws Exception {
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), PatentSearchResultActivity.class);
        intent.putExtra("SEARCH_RESULT_TITLE", "门锁");
        PatentSearchResultActivity result = org.robolectric.Robolectric.buildActivity(PatentSearchResultActivity.class, intent).setup().get();
        View screen = result.getWindow().getDecorView();
        assertTrue(waitFor(() -> screen.getWidth() > 0));
        assertTrue(waitFor(() -> shownList(result) != null && names(shownList(result)).contains("一种门锁外壳")
                && shownList(result).findViewHolderForAdapterPosition(0) != null));
        android.widget.TextView name = shownList(result).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.search_result_title);
        CharSequence text = name.getText();
        assertFalse(text.toString().isEmpty());
        // the names of the seed carry no keyword tag: no part of them is in the highlight colour
        assertEquals(0, ((android.text.Spanned) text).getSpans(0, text.length(), android.text.style.ForegroundColorSpan.class).length);
    }

    @Test
    public void historyIsListedAndTooLongKeywordsAreRefused() throws Exception {
        // Two entries seeded in the stored format, each followed by the separator.
        SharedPreUtils.putParam("SAVE_SEARCH_HISTORY", "门锁#,#商标#,#");
        PatentSearchActivity search = openSearch();
        RecyclerView history = search.findViewById(R.id.rv_search_history);
        assertTrue(waitFor(() -> textOf(history).contains("门锁") && textOf(history).contains("商标")));
        // more than 16 characters: refused on the spot, no search
        int before = backend.getRequests().size();
        // The keyword is 17 characters, one over the limit of 16.
        search(search, "一二三四五六七八九十一二三四五六七");
        assertEquals("字数不能超过16字", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertFalse(search.isFinishing());
        // clearing the history empties it
        history.findViewById(R.id.tv_clean_history).performClick();
        assertEquals("", SharedPreUtils.getString("SAVE_SEARCH_HISTORY", ""));
        assertEquals(before, backend.getRequests().size());
    }
}
