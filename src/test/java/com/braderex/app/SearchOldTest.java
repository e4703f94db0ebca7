/*
 * Opens the older single-kind result screen straight from an Intent with a category and a keyword,
 * and checks what it lists for goods, wiki, shops and community posts against the test backend. It
 * also covers price sorting, the empty panel and the filter dialog. Helpers read the screen:
 * firstGoods and goodsShown take names from the grid tagged 5, answered looks for the change-word
 * row tagged 6 at the end of the results, and withText finds a view by its exact text. The filter
 * tests tap options, confirm, then read the Intent the screen starts, one building a second screen
 * from it; a last test starts at the combined results and follows its see-more link.
 */
package com.braderex.app;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.braderex.app.community.model.entity.EncyclopediasListEntity;
import com.braderex.app.mine.act.WebViewContentActivity;
import com.braderex.app.search.act.SearchResultAllTwoActivity;
import com.braderex.app.search.act.SearchResultTypeTwoActivity;
import com.braderex.app.search.bean.NewSearchGoodsBean;
import com.braderex.app.serviceshop.act.GoodsHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older search result screen of one kind (search/act/SearchResultTypeTwoActivity with
 * helper/SearchResultHelperTwo, POST openapi/v1/searchapi/searchQuery). It starts from the Intent its
 * openers (serviceshop ServiceFragment and member MemberFlowAdapter) make: extras search_category and
 * search_content. The combined results (search/act/SearchResultAllTwoActivity,
 * openapi/v1/searchapi/newSearchAll) lead to it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchOldTest extends AppTestSupport {

    /**
     * Category and keyword go in under the screen's own extra-name constants, so the test uses the
     * same names the screen reads.
     */
    private static SearchResultTypeTwoActivity open(String category, String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultTypeTwoActivity.class);
        intent.putExtra(SearchResultTypeTwoActivity.EXTRA_SEARCH_CATEGORY, category);
        intent.putExtra(SearchResultTypeTwoActivity.EXTRA_SEARCH_CONTENT, keyword);
        return Robolectric.buildActivity(SearchResultTypeTwoActivity.class, intent).setup().get();
    }

    private static String firstGoods(View screen) {
        // findViewWithTag compares with equals, so the int 5, boxed to an Integer, matches a view
        // tagged Integer 5; null comes back when the grid is absent, has no adapter or is empty.
        GridView grid = (GridView) screen.findViewWithTag(5);
        return grid == null || grid.getAdapter() == null || grid.getAdapter().getCount() == 0 ? null
                : ((NewSearchGoodsBean.DataBean) grid.getAdapter().getItem(0)).getName();
    }

    /** The results end with the change-word row (tag 6), added when a page of results is shown. */
    private static boolean answered(View screen) {
        android.view.ViewGroup results = (android.view.ViewGroup) screen.findViewById(R.id.ll_search_result_type_two_result);
        View last = results.getChildAt(results.getChildCount() - 1);
        // getChildAt gives null for index -1 when the results hold nothing, and the null check
        // turns that into false; Integer.valueOf(6).equals also copes with an untagged view.
        return last != null && Integer.valueOf(6).equals(last.getTag());
    }

    @Test
    public void servicesSearchShowsTheGoodsHoldingTheKeyword() throws Exception {
        // Category 0001 is the services kind, the same code the see-more test below expects for
        // services.
        SearchResultTypeTwoActivity activity = open("0001", "著作权");
        View screen = activity.getWindow().getDecorView();
        // the results row shows the price (the recommendations above it show none)
        assertTrue(waitFor(() -> textOf(screen).contains("¥2680.00")));
        String shown = textOf(screen);
        assertTrue(shown.contains("软件著作权登记"));
        // the backend got the keyword: goods without it are not listed
        assertFalse(shown.contains("发明专利申请"));
        // The kind screen calls searchQuery, not the combined endpoint.
        assertTrue(backend.getRequests().contains("POST /openapi/v1/searchapi/searchQuery"));
    }

    @Test
    public void priceTapsSortUpThenDown() throws Exception {
        SearchResultTypeTwoActivity activity = open("0001", "申请");
        View screen = activity.getWindow().getDecorView();
        // The list must be loaded before the price tap, so the later check of the first item
        // compares against a loaded page.
        assertTrue(waitFor(() -> "商标注册申请".equals(firstGoods(screen))));
        View price = screen.findViewById(R.id.ll_search_result_sort_two_price);
        // a tap drops the change-word row at the end of the results; the answer adds it again
        price.performClick();
        assertTrue(waitFor(() -> answered(screen)));
        // The first tap sorts cheapest first, which leaves the same good at the top.
        assertEquals("商标注册申请", firstGoods(screen));
        // the second tap turns the order round: the dearest first
        price.performClick();
        // answered is checked together with the first item, so the test waits for the reloaded
        // page and not the one left by the first tap.
        assertTrue(waitFor(() -> answered(screen) && "发明专利申请".equals(firstGoods(screen))));
    }

    @Test
    public void wikiSearchListsEntriesAndATapOpensTheEntry() throws Exception {
        // Category 0029 lists wiki entries; the backend filters by keyword, so an entry without it
        // is absent.
        SearchResultTypeTwoActivity activity = open("0029", "种类");
        View screen = activity.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("专利的种类")));
        assertFalse(textOf(screen).contains("什么是商标"));

        // The list is found by tag 4; performItemClick with its first child runs the item listener
        // as a tap would.
        ListView list = (ListView) screen.findViewWithTag(4);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewContentActivity.class.getName(), next.getComponent().getClassName());
        // The entry opens in the web view with key 11, and the entry object itself rides along as
        // a Serializable extra.
        assertEquals(11, next.getIntExtra("web_view_content_key", 0));
        EncyclopediasListEntity entry = (EncyclopediasListEntity) next.getSerializableExtra("web_view_content_data");
        assertEquals("专利的种类", entry.getTitle());
    }

    @Test
    public void shopSearchListsTheShopsAndATapOpensTheShop() throws Exception {
        // Category 0026 lists shops; the industry line shows which shop matched the keyword.
        SearchResultTypeTwoActivity activity = open("0026", "版权");
        View screen = activity.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("行业：版权服务")));
        assertFalse(textOf(screen).contains("行业：知识产权服务"));

        ListView list = (ListView) screen.findViewWithTag(4);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsHomeActivity.class.getName(), next.getComponent().getClassName());
        // The shop's id goes to the shop home as a String extra.
        assertEquals("2", next.getStringExtra("shop_id"));
    }

    @Test
    public void communitySearchListsThePostsOfTheKeyword() throws Exception {
        // Category 0030 searches community posts; the author's name shows alongside the post
        // title.
        SearchResultTypeTwoActivity activity = open("0030", "驳回");
        View screen = activity.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("我的商标被驳回了怎么办")));
        assertTrue(textOf(screen).contains("小王"));
    }

    @Test
    public void noMatchShowsTheNoDataPanel() throws Exception {
        // A keyword the backend matches nothing for; the panel is looked up before the answer
        // comes, and its visibility is waited on.
        SearchResultTypeTwoActivity activity = open("0001", "鹤唳无此服务");
        View noData = activity.findViewById(R.id.ll_search_result_type_two_no_data);
        assertTrue(waitFor(() -> noData.getVisibility() == View.VISIBLE));
        assertTrue(textOf(noData).contains("没有找到相关结果"));
        // With no goods firstGoods gives null, so the grid is missing or empty.
        assertEquals(null, firstGoods(activity.getWindow().getDecorView()));
    }

    @Test
    public void combinedResultsShowTheGoodsAndTheirSeeMoreOpensTheServicesResults() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultAllTwoActivity.class);
        intent.putExtra("search_content", "著作权");
        SearchResultAllTwoActivity activity = Robolectric.buildActivity(SearchResultAllTwoActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The see-more view carries a string resource id set as its view id; once it exists, the
        // goods section is built.
        assertTrue(waitFor(() -> screen.findViewById(R.string.id_search_see_more_goods) != null));
        assertTrue(textOf(screen).contains("软件著作权登记"));
        assertFalse(textOf(screen).contains("发明专利申请"));
        assertTrue(backend.getRequests().contains("POST /openapi/v1/searchapi/newSearchAll"));

        View more = screen.findViewById(R.string.id_search_see_more_goods);
        assertEquals("查看全部服务", ((android.widget.TextView) more).getText().toString());
        more.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultTypeTwoActivity.class.getName(), next.getComponent().getClassName());
        // See-more opens the kind screen on category 0001 with the same keyword, and the combined
        // screen finishes itself.
        assertEquals("0001", next.getStringExtra("search_category"));
        assertEquals("著作权", next.getStringExtra("search_content"));
        assertTrue(activity.isFinishing());
    }
    /**
     * Returns the first view, depth-first, whose whole text equals the given text, or null; used
     * on dialog decor views, where the options are found by text.
     */
    private static View withText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The names of the goods the results grid (tag 5) lists. */
    private static java.util.List<String> goodsShown(View screen) {
        java.util.List<String> names = new java.util.ArrayList<>();
        GridView grid = (GridView) screen.findViewWithTag(5);
        // The loop condition also guards the grid and its adapter, so a missing grid gives an
        // empty list instead of an error.
        for (int i = 0; grid != null && grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            names.add(((NewSearchGoodsBean.DataBean) grid.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    @Test
    public void screenFilterListsTheBackendsCategoriesAndOneChosenNarrowsTheServices() throws Exception {
        SearchResultTypeTwoActivity activity = open("0001", "申请");
        View screen = activity.getWindow().getDecorView();
        // Two goods match the keyword before any narrowing.
        assertTrue(waitFor(() -> goodsShown(screen).size() == 2));
        // the filter lists the categories once the backend has answered them
        assertTrue(waitFor(() -> {
            // The click sits inside the condition, so each evaluation opens the filter again and
            // reads the newest dialog, until the categories appear in it.
            screen.findViewById(R.id.ll_search_result_sort_two_screen).performClick();
            return withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "专利申请") != null;
        }));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View filters = dialog.getWindow().getDecorView();
        // The category names come from the backend; the services heading and three categories must
        // show.
        assertTrue(textOf(filters).contains("服务分类") && textOf(filters).contains("商标注册") && textOf(filters).contains("版权登记"));
        // Picking a category and confirming starts a new kind screen carrying the category id in
        // search_category_screen, rather than filtering in place.
        withText(filters, "专利申请").performClick();
        filters.findViewById(R.id.bt_search_result_screen_two_confirm).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultTypeTwoActivity.class.getName(), next.getComponent().getClassName());
        // "21" is the id the backend gave the chosen category.
        assertEquals("21", next.getStringExtra("search_category_screen"));
        // the chosen category goes to the search as cid: its goods alone are listed
        View narrowed = Robolectric.buildActivity(SearchResultTypeTwoActivity.class, next).setup().get().getWindow().getDecorView();
        // The second screen, built from the started Intent, sends the id as cid; only one good
        // matches, so the list must equal exactly that one name.
        assertTrue(waitFor(() -> goodsShown(narrowed).equals(java.util.Arrays.asList("发明专利申请"))));
    }

    @Test
    public void screenFilterDropsThePickOfTheCategoryLeft() throws Exception {
        SearchResultTypeTwoActivity activity = open("0001", "申请");
        View screen = activity.getWindow().getDecorView();
        // the sort row, with its filter, is added once the first results are answered
        assertTrue(waitFor(() -> screen.findViewById(R.id.ll_search_result_sort_two_screen) != null));
        assertTrue(waitFor(() -> {
            screen.findViewById(R.id.ll_search_result_sort_two_screen).performClick();
            return withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "专利申请") != null;
        }));
        View filters = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        withText(filters, "专利申请").performClick();
        // A category is picked and then the shop kind; the kind picked last wins, and the category
        // picked under the other kind is dropped.
        withText(filters, "店铺").performClick();
        filters.findViewById(R.id.bt_search_result_screen_two_confirm).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("0026", next.getStringExtra("search_category"));
        // The dropped category is sent as an empty string, not left out, so getStringExtra returns
        // "".
        assertEquals("", next.getStringExtra("search_category_screen"));
    }

    @Test
    public void screenFilterAllOpensTheCombinedResults() throws Exception {
        SearchResultTypeTwoActivity activity = open("0001", "著作权");
        View screen = activity.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("软件著作权登记")));
        screen.findViewById(R.id.ll_search_result_sort_two_screen).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View filters = dialog.getWindow().getDecorView();
        withText(filters, "全部").performClick();
        filters.findViewById(R.id.bt_search_result_screen_two_confirm).performClick();
        // Confirm closes the dialog as it starts the next screen.
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultAllTwoActivity.class.getName(), next.getComponent().getClassName());
        // The all option opens the combined results with category 0 and the same keyword.
        assertEquals("0", next.getStringExtra("search_category"));
        assertEquals("著作权", next.getStringExtra("search_content"));
    }
}
