package com.braderex.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.view.ViewGroup;

import com.braderex.app.content.R;
import com.braderex.app.content.activity.ChannelActivity;
import com.braderex.app.content.activity.ContentActivity;
import com.braderex.app.lib.common.action.RedirectAction;
import com.braderex.app.lib.common.action.RedirectActivityEntry;
import com.braderex.app.lib.common.manager.UserInfoManager;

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
public class ContentSubscriptionTest extends AppTestSupport {

    private static final String SAVE_PATH = "/openapi/V1/Subscription/MySub";

    /** Opens the news channel the way a home ad does, and waits for its tabs. */
    private ContentActivity openNews() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RedirectAction action = new RedirectAction();
        action.type = 15;
        action.params.put("discovery_channel_type", "3");
        RedirectActivityEntry.redirect(app, action);
        Intent next = nextStarted(app);
        ContentActivity news = Robolectric.buildActivity(ContentActivity.class, next).setup().get();
        assertTrue(waitFor(() -> tabsOf(news).contains("推荐\n")));
        return news;
    }

    private static String tabsOf(ContentActivity news) {
        return textOf(news.findViewById(R.id.psts_tabs));
    }

    /**
     * Taps the news screen's add button; returns the request and the channel screen started from it
     * (its extras passed through a parcel, as between two activities of a device).
     */
    private Object[] openChannels(ContentActivity news) throws Exception {
        news.findViewById(R.id.iv_add).performClick();
        Intent request = nextStarted(news);
        assertEquals(ChannelActivity.class.getName(), request.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        ChannelActivity channels = Robolectric.buildActivity(ChannelActivity.class, copy).setup().get();
        return new Object[]{request, channels};
    }

    private static ViewGroup mine(ChannelActivity channels) {
        return channels.findViewById(R.id.tfl_channel_content);
    }

    /** The closed channel screen hands its tabs back to the news screen. */
    private static void close(ContentActivity news, Intent request, ChannelActivity channels) throws Exception {
        channels.findViewById(R.id.iv_channel_cancel).performClick();
        assertTrue(channels.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(channels).getResultCode());
        shadowOf(news).receiveResult(request, Activity.RESULT_OK, shadowOf(channels).getResultIntent());
    }

    @Test
    public void unsubscribeAndSubscribeAreSavedAndTheNewsTabsFollow() throws Exception {
        LoginTest.logIn("1001");
        ContentActivity news = openNews();
        // the seed subscriptions: 商标资讯 and 政策解读, not the hot 专利资讯
        assertTrue(waitFor(() -> tabsOf(news).equals("推荐\n商标资讯\n政策解读\n")));

        Object[] opened = openChannels(news);
        ChannelActivity channels = (ChannelActivity) opened[1];
        assertEquals("推荐\n商标资讯\n政策解读\n", textOf(mine(channels)));
        channels.findViewById(R.id.tv_channel_edit).performClick();
        // the recommended tab stays; 商标资讯 goes back to all channels
        mine(channels).getChildAt(0).performClick();
        mine(channels).getChildAt(1).performClick();
        assertEquals("推荐\n政策解读\n", textOf(mine(channels)));
        ViewGroup all = channels.findViewById(R.id.fl_channel_item);
        assertEquals("专利资讯\n商标资讯\n", textOf(all));
        // subscribe 专利资讯
        all.getChildAt(0).performClick();
        assertEquals("推荐\n政策解读\n专利资讯\n", textOf(mine(channels)));
        close(news, (Intent) opened[0], channels);
        assertTrue(waitFor(() -> tabsOf(news).equals("推荐\n政策解读\n专利资讯\n")));
        assertTrue(waitFor(() -> backend.getRequests().contains("POST " + SAVE_PATH)));

        // opened again, the news screen shows the saved channels in the saved order
        ContentActivity again = openNews();
        assertTrue(waitFor(() -> tabsOf(again).equals("推荐\n政策解读\n专利资讯\n")));
    }

    @Test
    public void loggedOutEditsChangeTheTabsButAreNotSaved() throws Exception {
        UserInfoManager.getInstance().clearUserInfo();
        int before = backend.getRequests().size();
        ContentActivity news = openNews();
        // logged out: the hot channels
        assertTrue(waitFor(() -> tabsOf(news).equals("推荐\n商标资讯\n专利资讯\n")));
        Object[] opened = openChannels(news);
        ChannelActivity channels = (ChannelActivity) opened[1];
        channels.findViewById(R.id.tv_channel_edit).performClick();
        mine(channels).getChildAt(2).performClick();
        close(news, (Intent) opened[0], channels);
        assertTrue(waitFor(() -> tabsOf(news).equals("推荐\n商标资讯\n")));
        ContentActivity again = openNews();
        assertTrue(waitFor(() -> tabsOf(again).equals("推荐\n商标资讯\n专利资讯\n")));
        java.util.List<String> requests = backend.getRequests();
        assertFalse(requests.subList(before, requests.size()).contains("POST " + SAVE_PATH));
    }

    /**
     * The next activity the app started. ARouter keeps the application of the test that first
     * initialised it and starts context-less navigations from there, so that one is asked too.
     */
    private static Intent nextStarted(android.content.Context context) throws Exception {
        java.lang.reflect.Field first = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        first.setAccessible(true);
        Application arouterApp = (Application) first.get(null);
        Intent[] started = new Intent[1];
        assertTrue(waitFor(() -> (started[0] = shadowOf((Application) context.getApplicationContext()).getNextStartedActivity()) != null
                || (context instanceof Activity
                && (started[0] = shadowOf((Activity) context).getNextStartedActivity()) != null)
                || (arouterApp != null && (started[0] = shadowOf(arouterApp).getNextStartedActivity()) != null)));
        return started[0];
    }
}
