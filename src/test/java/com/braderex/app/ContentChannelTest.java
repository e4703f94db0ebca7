/*
 * Robolectric tests that feed hand-built RedirectAction objects to RedirectActivityEntry.redirect,
 * as a home ad tap would, and check where the router sends them. Each test reads the started
 * intent through nextStarted, checks its target class and extras, then builds that activity from
 * the same intent. It then waits for content the test backend serves. Type 5 leads to
 * ChannelItemActivity and type 11 to SearchResultActivity.
 */
package com.braderex.app;

import android.app.Application;
import android.content.Intent;

import com.braderex.app.lib.common.action.RedirectAction;
import com.braderex.app.lib.common.action.RedirectActivityEntry;
import com.braderex.app.module.main.mvp.ui.activity.ChannelItemActivity;
import com.braderex.app.search.result.mvp.ui.activity.SearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home section taps: the actions of the home ads, through the redirect router. */
@RunWith(RobolectricTestRunner.class)
public class ContentChannelTest extends AppTestSupport {

    @Test
    public void guideActionOpensThePatentChannelPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RedirectAction action = new RedirectAction();
        // The type chooses the target screen; the string entries of params carry that screen's
        // arguments.
        action.type = 5;
        // page id 1 is the second channel: the patent page (pageCode 2)
        action.params.put("pageid", "1");
        // Redirect gets the application rather than an activity, so the start may land on the
        // application, on ARouter's stored application, or on neither; nextStarted checks all of
        // them.
        RedirectActivityEntry.redirect(app, action);
        Intent next = nextStarted(app);
        assertEquals(ChannelItemActivity.class.getName(), next.getComponent().getClassName());
        // Default 0 means a missing extra fails here as 0 ≠ 2 rather than passing by accident.
        assertEquals(2, next.getIntExtra("pageCode", 0));
        // The activity is built from the routed intent so it reads the same pageCode the router
        // put in.
        ChannelItemActivity channel = Robolectric.buildActivity(ChannelItemActivity.class, next).setup().get();
        assertTrue(waitFor(() -> textOf(channel.getWindow().getDecorView()).contains("专利")));
        // the page's modules come from the portal host (m.portal.example), routed to the backend by the api.domain setting
        assertTrue(backend.getRequests() + " / " + textOf(channel.getWindow().getDecorView()),
                waitFor(() -> textOf(channel.getWindow().getDecorView()).contains("专利服务")));
        // The backend log holds "METHOD path" strings, so this proves the page configuration was
        // actually fetched.
        assertTrue(backend.getRequests().contains("GET /app/v1/pageconf"));
    }

    @Test
    public void searchActionOpensTheResultsOfItsKeyword() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RedirectAction action = new RedirectAction();
        action.type = 11;
        // The search type id and the keyword both travel as strings; the results screen must pick
        // up the keyword "登记" from the intent.
        action.params.put("search_typeId", "1");
        action.params.put("searchData", "登记");
        RedirectActivityEntry.redirect(app, action);
        Intent next = nextStarted(app);
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        // Both the service row and the shop row must show, and each is waited for separately.
        assertTrue(waitFor(() -> textOf(result.getWindow().getDecorView()).contains("软件著作权登记加急")));
        assertTrue(waitFor(() -> textOf(result.getWindow().getDecorView()).contains("示例版权登记服务中心")));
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
        // Each probe takes the next intent off that shadow's queue and stores it in the one-slot
        // array, because a lambda cannot assign a local. Short-circuiting stops at the first probe
        // that finds one. The activity probe runs only for activity contexts, and the ARouter
        // probe only when mContext was set.
        assertTrue(waitFor(() -> (started[0] = shadowOf((android.app.Application) context.getApplicationContext()).getNextStartedActivity()) != null
                || (context instanceof android.app.Activity
                && (started[0] = shadowOf((android.app.Activity) context).getNextStartedActivity()) != null)
                || (arouterApp != null && (started[0] = shadowOf(arouterApp).getNextStartedActivity()) != null)));
        return started[0];
    }
}
