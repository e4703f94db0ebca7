package com.braderex.app;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.search.fragment.SearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The older keyword search: one tab of results (search/fragment/SearchFragment with
 * helper/SearchContentHelper, GET v1/searchapi/index). Each tab is shown in a plain activity, made the
 * way its screen SearchContentActivity makes it (SearchFragment.newInstance(tab, selected, word)).
 */
@RunWith(RobolectricTestRunner.class)
public class ContentLegacySearchTest extends AppTestSupport {

    private static View showTab(int tab, String word) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SearchFragment.newInstance(tab, true, word)).commitNow();
        return host.getWindow().getDecorView();
    }

    @Test
    public void allTabShowsTheRowsOfEveryTypeHoldingTheWord() throws Exception {
        View screen = showTab(0, "鲸歌");
        assertTrue(waitFor(() -> textOf(screen).contains("鲸歌百科：商标续展须知")));
        String shown = textOf(screen);
        assertTrue(shown.contains("鲸歌资讯：商标审查再提速"));
        assertTrue(shown.contains("鲸歌商标注册  专利申请"));
        assertTrue(shown.contains("鲸歌推荐商标服务"));
        // the backend got the typed word: rows without it are not listed
        assertFalse(shown.contains("松涛百科：专利保护期限"));
        assertTrue(backend.getRequests().contains("GET /v1/searchapi/index"));
    }

    @Test
    public void typeTabShowsOnlyRowsOfItsType() throws Exception {
        // tab 5 is 百科 (ENCYCLOPEDIA)
        View screen = showTab(5, "鲸歌");
        assertTrue(waitFor(() -> textOf(screen).contains("鲸歌百科：商标续展须知")));
        // the backend got the tab's type: the news row holding the word is not listed
        assertFalse(textOf(screen).contains("鲸歌资讯：商标审查再提速"));
    }

    @Test
    public void shopTabShowsTheOneGoodsOfAShop() throws Exception {
        // tab 4 is 店铺 (SHOP); this shop sells one goods
        View screen = showTab(4, "青松");
        TextView[] goods = new TextView[1];
        assertTrue(waitFor(() -> (goods[0] = screen.findViewById(R.id.tv_search_shop_item_one)) != null));
        assertEquals("代理记账", goods[0].getText().toString());
    }

    @Test
    public void noMatchShowsTheHintAndTheHotWords() throws Exception {
        // tab 12 is 资讯 (INFORMATION)
        View screen = showTab(12, "鹤鸣无此词");
        assertTrue(waitFor(() -> textOf(screen).contains("没有找到'鹤鸣无此词'相关的")));
        assertTrue(waitFor(() -> textOf(screen).contains("鲸歌热搜：专利申请")));
    }
}
