/*
 * Exercises the member centre's category pickers and the map keyword page by building each
 * activity directly with Robolectric, feeding it intents and results, and checking what it starts
 * next. Categories travel down as Serializable extras and back as result intents, which the tests
 * deliver with receiveResult. Each test tears its controllers down through pause, stop and
 * destroy, the later one first where there are two. The category helper builds the nested
 * CategoryBean trees that the first-level picker reads.
 */
package com.braderex.app;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braderex.app.map.act.SearchKeywordActivity;
import com.braderex.app.map.act.SearchMoreActivity;
import com.braderex.app.membercentre.act.ChooseIndustryTypeActivity;
import com.braderex.app.membercentre.act.ChooseTypeOneActivity;
import com.braderex.app.membercentre.act.ShopRefreshActivity;
import com.braderex.app.mine.act.ChooseTypeActivity;
import com.braderex.app.mine.act.IndustryTypeActivity;
import com.braderex.app.membercentre.bean.CategoryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older map screens and the member centre's pickers. */
@RunWith(RobolectricTestRunner.class)
public class MapCentreTest extends AppTestSupport {

    @Test
    public void theFirstLevelIndustryLeadsToItsSecondLevelToChooseFrom() throws Exception {
        // Two top-level categories: the first has two subcategories, the second one; leaves pass
        // null so that no sub list is set on them.
        List<CategoryBean.DataBean> top = new ArrayList<>();
        top.add(category("商标服务", "11", category("商标注册", "1101", null), category("商标续展", "1102", null)));
        top.add(category("创意/设计", "12", category("logo设计", "1201", null)));
        // The cast selects putExtra(String, Serializable); the ArrayList is sent whole.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ChooseTypeOneActivity.class)
                .putExtra(ChooseTypeOneActivity.EXTRA, (java.io.Serializable) top);
        ActivityController<ChooseTypeOneActivity> c = Robolectric.buildActivity(ChooseTypeOneActivity.class, in).setup();
        ChooseTypeOneActivity one = c.get();
        ListView list = one.findViewById(R.id.choose_type_lv);
        assertEquals(2, list.getAdapter().getCount());
        // A null view is enough for performItemClick here; position 0 is the first category, the
        // one with two children.
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(one).getNextStartedActivity();
        assertEquals(ChooseIndustryTypeActivity.class.getName(), next.getComponent().getClassName());
        // The started intent builds the second screen, so it gets exactly what the first screen
        // passed.
        ActivityController<ChooseIndustryTypeActivity> t = Robolectric.buildActivity(ChooseIndustryTypeActivity.class, next).setup();
        ListView second = t.get().findViewById(R.id.choose_industry_type_lv);
        // The second screen must list the first category's two children in their order.
        assertEquals(2, second.getAdapter().getCount());
        assertEquals("商标注册", ((CategoryBean.DataBean) second.getAdapter().getItem(0)).getName());
        assertEquals("商标续展", ((CategoryBean.DataBean) second.getAdapter().getItem(1)).getName());
        t.pause().stop().destroy();
        c.pause().stop().destroy();
    }

    @Test
    public void theShopRefresherTakesTheCategoriesChosenForItsTwoSettings() throws Exception {
        ActivityController<ShopRefreshActivity> c = Robolectric.buildActivity(ShopRefreshActivity.class).setup();
        ShopRefreshActivity page = c.get();
        View refresh = page.findViewById(R.id.ll_child_refresh);
        View wait = page.findViewById(R.id.ll_child_wait);
        // the two settings open one at a time
        LoginTest.click(page, R.id.ll_parent_refresh);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        // Opening the wait setting hides the refresh one, so only one setting is open at a time.
        LoginTest.click(page, R.id.ll_parent_wait);
        assertEquals(View.GONE, refresh.getVisibility());
        assertEquals(View.VISIBLE, wait.getVisibility());
        // the wait category is picked on the type page (mode 11) and comes back under result 11
        LoginTest.click(page, R.id.tv_wait_sort);
        // getNextStartedActivity takes the intent off the queue; the picker must be asked with
        // extra 11, the mode the result below answers with.
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(ChooseTypeActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(11, pick.getIntExtra("extra", 0));
        // receiveResult delivers the chosen name as a real result would, under the picker's intent
        // and result code 11.
        shadowOf(page).receiveResult(pick, 11, new Intent().putExtra("back_extra", "商标服务"));
        assertEquals("商标服务", ((TextView) page.findViewById(R.id.tv_wait_sort)).getText().toString());
        // The refresh setting's text stays empty: a result under code 11 fills only the wait
        // setting.
        assertEquals("", ((TextView) page.findViewById(R.id.tv_refresh_sort)).getText().toString());
        c.pause().stop().destroy();
    }

    @Test
    public void anIndustryWithSubIndustriesIsChosenOnTheNextPageAndPassedBack() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ChooseTypeActivity.class)
                .putExtra(ChooseTypeActivity.EXTRA, ChooseTypeActivity.SHOP_REFRESH_WAIT);
        ActivityController<ChooseTypeActivity> c = Robolectric.buildActivity(ChooseTypeActivity.class, in).setup();
        ChooseTypeActivity page = c.get();
        ListView list = page.findViewById(R.id.choose_type_lv);
        // The two industries are awaited, as the list is filled after set-up.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 2));
        // 知识产权 has sub-industries: they are chosen on the next page, whose choice comes back here
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(IndustryTypeActivity.class.getName(), next.getComponent().getClassName());
        // The page must stay open while the next page chooses, and finish only once that choice
        // comes back.
        assertFalse(page.isFinishing());
        shadowOf(page).receiveResult(next, IndustryTypeActivity.INDUSTRY,
                new Intent().putExtra(IndustryTypeActivity.INDUSTRY_BACK, "商标代理"));
        assertTrue(page.isFinishing());
        // It finishes with the mode it was opened with as its result code, passing the next page's
        // choice on under BACK_EXTRA.
        assertEquals(ChooseTypeActivity.SHOP_REFRESH_WAIT, shadowOf(page).getResultCode());
        assertEquals("商标代理", shadowOf(page).getResultIntent().getStringExtra(ChooseTypeActivity.BACK_EXTRA));
        c.pause().stop().destroy();
    }

    /**
     * Builds one category node; an explicit null for subs arrives as a null array and leaves the
     * sub list unset, while omitting subs gives an empty array and so an empty list.
     */
    private static CategoryBean.DataBean category(String name, String code, CategoryBean.DataBean... subs) {
        CategoryBean.DataBean b = new CategoryBean.DataBean();
        b.setName(name);
        b.setCodeX(code);
        if (subs != null) {
            // The array is copied into an ArrayList, which can grow and is Serializable, unlike
            // the fixed-size view from Arrays.asList.
            b.setSubFrontCategorys(new ArrayList<>(java.util.Arrays.asList(subs)));
        }
        return b;
    }

    @Test
    public void theKeywordPageOpensTheMoreListsByKind() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SearchKeywordActivity.class)
                .putExtra("search_content", "商标注册");
        ActivityController<SearchKeywordActivity> c = Robolectric.buildActivity(SearchKeywordActivity.class, in).setup();
        SearchKeywordActivity page = c.get();
        String text = textOf(page.getWindow().getDecorView());
        // The whole page text is the failure message, so a failed check shows what the page held.
        assertTrue(text, text.contains("商标注册") && text.contains("相关服务") && text.contains("相关专家"));
        // the see-more link under the experts opens the more list of experts
        ArrayList<View> more = new ArrayList<>();
        // Three see-more links are found by their text; index 1, in the order findViewsWithText
        // returns them, is the one under the experts.
        page.getWindow().getDecorView().findViewsWithText(more, "查看更多", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(3, more.size());
        more.get(1).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SearchMoreActivity.class.getName(), next.getComponent().getClassName());
        // The experts list is asked for with type 3.
        assertEquals(3, next.getIntExtra(SearchMoreActivity.EXTRA_TYPE, 0));
        ActivityController<SearchMoreActivity> m = Robolectric.buildActivity(SearchMoreActivity.class, next).setup();
        // The more page built from the same intent must show the experts title.
        assertTrue(textOf(m.get().getWindow().getDecorView()).contains("更多专家"));
        m.pause().stop().destroy();
        c.pause().stop().destroy();
    }
}
