/*
 * Robolectric tests that open the news and wiki channels through RedirectActivityEntry.redirect
 * with type 15 and a discovery_channel_type, or through a braderex: link sent to
 * SchemeFilterActivity. nextStarted picks up the routed intent, and ContentActivity is then built
 * from it. Every test clears the user first, so only the recommended tab and hot categories
 * appear. The tests then check tab titles, which articles each category page lists, and which
 * backend calls were made.
 */
package com.braderex.app;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.braderex.app.content.activity.ContentActivity;
import com.braderex.app.content.view.PagerSlidingTabStrip;
import com.braderex.app.lib.common.action.RedirectAction;
import com.braderex.app.lib.common.action.RedirectActivityEntry;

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
public class ContentNewsTest extends AppTestSupport {

    /** Opens the news (3) or wiki (4) channel the way a home ad does, through the redirect router. */
    private ContentActivity openChannel(String channelType) throws Exception {
        // logged out (other tests may have logged a user in)
        com.braderex.app.lib.common.manager.UserInfoManager.getInstance().clearUserInfo();
        // The application, not an activity, is the context, so the start may be recorded on the
        // application or on ARouter's.
        Application app = RuntimeEnvironment.getApplication();
        RedirectAction action = new RedirectAction();
        action.type = 15;
        // The channel type is passed as a string, "3" for news or "4" for wiki.
        action.params.put("discovery_channel_type", channelType);
        RedirectActivityEntry.redirect(app, action);
        Intent next = nextStarted(app);
        assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
        // Building from the routed intent gives ContentActivity the channel type the router put
        // in.
        return Robolectric.buildActivity(ContentActivity.class, next).setup().get();
    }

    @Test
    public void newsChannelShowsHotCategoriesAndTheRecommendedList() throws Exception {
        ContentActivity news = openChannel("3");
        View screen = news.getWindow().getDecorView();
        // logged out: the recommended tab and the hot categories only
        assertTrue(waitFor(() -> textOf(screen).contains("商标注册新规发布")));
        PagerSlidingTabStrip tabs = news.findViewById(com.braderex.app.content.R.id.psts_tabs);
        String tabText = textOf(tabs);
        // The tab strip's own text is read, so titles appearing in article rows cannot satisfy
        // these checks.
        assertTrue(tabText.contains("推荐") && tabText.contains("商标资讯") && tabText.contains("专利资讯"));
        assertFalse(tabText.contains("政策解读"));
        // the recommended tab lists every article, the three-picture one included
        assertTrue(waitFor(() -> textOf(screen).contains("专利年费减缴指南")));
    }

    @Test
    public void newsCategoryTabListsOnlyItsArticles() throws Exception {
        ContentActivity news = openChannel("3");
        View screen = news.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("商标注册新规发布")));
        ViewPager pager = news.findViewById(com.braderex.app.content.R.id.vp_information);
        // tab 2 is the hot category 专利资讯 (typeId 12)
        pager.setCurrentItem(2);
        // The pager creates the page asynchronously, so the lookup sits inside the wait and is
        // repeated after it.
        assertTrue(waitFor(() -> pageOf(news, "12") != null && textOf(pageOf(news, "12").getView()).contains("专利年费减缴指南")));
        assertFalse(textOf(pageOf(news, "12").getView()).contains("商标注册新规发布"));
    }

    private static Fragment pageOf(ContentActivity activity, String typeId) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Pages are told apart by their "typeId" argument. A match without a view yet is
            // skipped so callers can read getView() at once.
            if (f.getArguments() != null && typeId.equals(f.getArguments().getString("typeId")) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void wikiChannelListsTheWikiEntries() throws Exception {
        ContentActivity wiki = openChannel("4");
        View screen = wiki.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("商标的构成要素") && textOf(screen).contains("实用新型专利")));
        // The wiki categories come from a POST, unlike the news lists.
        assertTrue(backend.getRequests().contains("POST /openapi/V1/baikeapi/baikecate"));
    }

    @Test
    public void aLinkToTheNewsPageWithoutATypeOpensTheNews() throws Exception {
        com.braderex.app.lib.common.manager.UserInfoManager.getInstance().clearUserInfo();
        // The link names the news screen but gives no channel type, and ContentActivity must still
        // open on the news.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("braderex://app/content/InformationActivity"));
        com.braderex.app.lib.common.SchemeFilterActivity filter =
                Robolectric.buildActivity(com.braderex.app.lib.common.SchemeFilterActivity.class, link).setup().get();
        // filter is an Activity, so nextStarted's activity probe can find the intent it started.
        Intent next = nextStarted(filter);
        assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
        ContentActivity news = Robolectric.buildActivity(ContentActivity.class, next).setup().get();
        View screen = news.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("商标注册新规发布")));
    }

    /**
     * The next activity the app started. ARouter keeps the application of the test that first
     * initialised it and starts context-less navigations from there, so that one is asked too.
     */
    private static Intent nextStarted(android.content.Context context) throws Exception {
        // ARouter's internal class is reached by name, and its static mContext field is read with
        // get(null).
        java.lang.reflect.Field first = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        first.setAccessible(true);
        android.app.Application arouterApp = (android.app.Application) first.get(null);
        Intent[] started = new Intent[1];
        // Each probe takes the next intent off one shadow into the array slot, which the lambda
        // can assign. The first non-null result ends the check.
        assertTrue(waitFor(() -> (started[0] = shadowOf((android.app.Application) context.getApplicationContext()).getNextStartedActivity()) != null
                || (context instanceof android.app.Activity
                && (started[0] = shadowOf((android.app.Activity) context).getNextStartedActivity()) != null)
                || (arouterApp != null && (started[0] = shadowOf(arouterApp).getNextStartedActivity()) != null)));
        return started[0];
    }
}
