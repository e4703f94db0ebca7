/*
 * Robolectric tests of the message screens, with the user cleared after each test so later tests
 * start logged out. The first test logs in, starts MainActivity, switches its pager to the message
 * page and reads the unread counts from its views. The other two start MessageListActivity with a
 * choose_type extra and check which notifications it lists and in what order. The last also starts
 * WebMessageDetailActivity with hand-made extras and checks the HTML handed to its WebView.
 */
package com.braderex.app;

import android.content.Intent;

import android.support.v4.app.Fragment;
import android.view.View;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.message.messagelist.mvp.ui.activity.MessageListActivity;
import com.braderex.app.message.messagelist.mvp.ui.activity.WebMessageDetailActivity;
import com.braderex.app.message.tab.mvp.ui.fragment.NewMessageHomeFragment;
import com.braderex.app.module.main.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContentMessageTest extends AppTestSupport {

    /**
     * Runs after every test, whether it passed or not, so a login here does not leak into other
     * test classes.
     */
    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    @Test
    public void messagePageOfTheMainScreenShowsTheUnreadCounts() throws Exception {
        // the user's two unread letters
        LoginTest.logIn("1001");
        // The counts are per user, so the login must come before the main screen starts fetching.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.support.v4.view.ViewPager pager = main.findViewById(com.braderex.app.module.main.R.id.vp_menu);
        // the message page joins the main pager once the home page is up
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 2));
        // false skips the scroll animation so the page is selected at once.
        pager.setCurrentItem(2, false);
        assertTrue(waitFor(() -> messagePage(main) != null));
        NewMessageHomeFragment page = messagePage(main);
        // The letter count is the one value waited for. The four type counts below are read
        // immediately, so they must already be set once it shows "2".
        assertTrue(waitFor(() -> page.getView() != null
                && "2".equals(text(page, com.braderex.app.message.R.id.tv_message_letter_count))));
        // unread notifications by type: two system, one trade, none of the shop (read), one activity
        assertEquals("2", text(page, com.braderex.app.message.R.id.tv_message_system_count));
        assertEquals("1", text(page, com.braderex.app.message.R.id.tv_message_buy_count));
        assertEquals("0", text(page, com.braderex.app.message.R.id.tv_message_mall_count));
        assertEquals("1", text(page, com.braderex.app.message.R.id.tv_message_activity_count));
    }

    @Test
    public void systemMessageListShowsOnlyItsTypeNewestFirst() throws Exception {
        // what the message page's 系统消息 row sends (MsgModuleManager.openMessageList(0, counts))
        android.content.Intent next = new android.content.Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)
                .putExtra("choose_type", 0);
        // The intent is built directly rather than by tapping the row, so only
        // MessageListActivity's handling of choose_type 0 is under test.
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, next).setup().get();
        View screen = list.getWindow().getDecorView();
        // the system notifications only, newest first
        assertTrue(waitFor(() -> textOf(screen).contains("账户安全提醒") && textOf(screen).contains("系统升级通知")));
        assertTrue(!textOf(screen).contains("订单已发货"));
        // indexOf compares positions in the collected screen text. The earlier string is the one
        // listed first, so newer must come before older here.
        assertTrue(textOf(screen).indexOf("账户安全提醒") < textOf(screen).indexOf("系统升级通知"));
    }

    @Test
    public void activityMessagesLinkToADetailWithAbsolutePictureLinks() throws Exception {
        // choose_type 3 selects the activity notifications.
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)
                .putExtra("choose_type", 3);
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
        View screen = list.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("年终促销") && textOf(screen).contains("查看详情")));
        // activity messages show a details link instead of their content
        assertTrue(!textOf(screen).contains("全场八折"));
        // the details link hands title, content and date to the detail page
        android.content.Intent next = new android.content.Intent(RuntimeEnvironment.getApplication(), WebMessageDetailActivity.class)
                .putExtra("message_title", "年终促销").putExtra("message_content", "全场八折<img src=\"img.example.com/sale.png\">")
                .putExtra("message_time", "2026-12-05 10:00");
        WebMessageDetailActivity detail = Robolectric.buildActivity(WebMessageDetailActivity.class, next).setup().get();
        // The date extra must be shown on the detail page as given.
        assertTrue(textOf(detail.getWindow().getDecorView()).contains("2026-12-05 10:00"));
        android.webkit.WebView web = detail.findViewById(com.braderex.app.message.R.id.activity_message_webView);
        // The shadow keeps the last loadDataWithBaseURL call, and data is the HTML body actually
        // given to the WebView.
        String html = org.robolectric.Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("src=\"http://img.example.com/sale.png\""));
    }

    private static String text(Fragment page, int id) {
        // Assumes the view exists and the id is a TextView; otherwise this throws instead of
        // returning null.
        return ((android.widget.TextView) page.getView().findViewById(id)).getText().toString();
    }

    private static NewMessageHomeFragment messagePage(MainActivity main) {
        // Returns the first NewMessageHomeFragment the manager holds, or null before the pager has
        // created it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMessageHomeFragment) {
                return (NewMessageHomeFragment) f;
            }
        }
        return null;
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
        // Each probe pops the next intent from one shadow into the array slot. The lambda cannot
        // assign a local, and short-circuiting stops at the first hit.
        assertTrue(waitFor(() -> (started[0] = shadowOf((android.app.Application) context.getApplicationContext()).getNextStartedActivity()) != null
                || (context instanceof android.app.Activity
                && (started[0] = shadowOf((android.app.Activity) context).getNextStartedActivity()) != null)
                || (arouterApp != null && (started[0] = shadowOf(arouterApp).getNextStartedActivity()) != null)));
        return started[0];
    }
}
