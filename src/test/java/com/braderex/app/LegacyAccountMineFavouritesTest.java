/*
 * Drives the favourites screens under Robolectric: the goods favourites list for a logged-in
 * member (row order, and edit mode after a pull-down reload), the favourites menu and the screens
 * its rows start, and the login redirect for a guest. Each test builds its activity with setup(),
 * uses waitFor until the backend-fed rows are in, then acts on views and checks text, visibility
 * or the next started intent. The @After clears the stored user so one test's login does not carry
 * into the next.
 */
package com.braderex.app;

import android.content.Intent;
import android.view.View;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ListView;


import com.braderex.app.act.MyFavoritesActivity;
import com.braderex.app.mine.act.MyCollectActivity;
import com.braderex.app.mine.act.WebViewContentActivity;
import com.braderex.app.utils.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Legacy favourites menu (mine/act/MyCollectActivity) and the goods favourites list (act/MyFavoritesActivity). */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountMineFavouritesTest extends AppTestSupport {

    /**
     * Runs after every test, so the next test starts as a guest unless it logs in itself; app() is
     * the Robolectric application shared through LegacyAccountNoticeTest.
     */
    @After
    public void logOut() {
        UserInfo.getUserInfo(LegacyAccountNoticeTest.app()).clear();
    }

    @Test
    public void aMemberSeesTheGoodsHeCollectedNewestFirst() throws Exception {
        LoginTest.logIn("1009");
        MyFavoritesActivity favourites = Robolectric.buildActivity(MyFavoritesActivity.class).setup().get();
        View screen = favourites.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("山水长卷插画版权") && textOf(screen).contains("知产会员年度套餐")));
        // Order is checked by position in the combined text: the first title must come before the
        // second. The wait above already found both, so neither indexOf returns -1 here.
        assertTrue(textOf(screen).indexOf("山水长卷插画版权") < textOf(screen).indexOf("知产会员年度套餐"));
    }

    @Test
    public void editingCanBeginAgainAfterAPullDownEndsIt() throws Exception {
        LoginTest.logIn("1009");
        MyFavoritesActivity favourites = Robolectric.buildActivity(MyFavoritesActivity.class).setup().get();
        ListView rows = favourites.findViewById(R.id.my_favorites_listView);
        // Two laid-out rows are expected for this account, and the edit button is pressed only
        // after they are in.
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 2));
        Button edit = favourites.findViewById(R.id.my_favorites_edit);
        // Entering edit mode turns the button label to the "done" text.
        edit.performClick();
        assertEquals("完成", edit.getText().toString());

        // a pull down reloads the list and leaves editing
        View refresh = favourites.findViewById(R.id.refresh_view);
        // A synthetic drag on refresh_view: down at y=100, then up at y=600 100 ms later, so the
        // finger moves 500 px downward, which the test relies on being taken as a pull-down.
        long now = android.os.SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 600, 0));
        assertTrue(waitFor(() -> "编辑".equals(edit.getText().toString())));

        // Pressing edit again proves editing can restart after the reload. The label flips back
        // and the footer shows, so the edit state was reset, not only the button text.
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.my_favorites_foot).getVisibility());
    }

    @Test
    public void theMenuOpensTheGoodsFavouritesAndTheWebLists() throws Exception {
        MyCollectActivity menu = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        ListView rows = menu.findViewById(R.id.lv_account_settings);
        // This test has no login, and the menu still lays out its five rows.
        assertTrue(waitFor(() -> rows.getChildCount() == 5));
        assertTrue(textOf(rows).contains("百科收藏"));

        // performItemClick takes the row view, its position and its id; row 0 starts the goods
        // favourites list.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent goods = shadowOf(menu).getNextStartedActivity();
        assertEquals(MyFavoritesActivity.class.getName(), goods.getComponent().getClassName());

        // Row 2 starts the web list. The -1 default makes a missing WEB_KEY extra fail the check
        // instead of matching by chance.
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        Intent web = shadowOf(menu).getNextStartedActivity();
        assertEquals(WebViewContentActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(6, web.getIntExtra(WebViewContentActivity.WEB_KEY, -1));
    }

    @Test
    public void theGoodsFavouritesAskAGuestToLogIn() throws Exception {
        MyFavoritesActivity favourites = Robolectric.buildActivity(MyFavoritesActivity.class).setup().get();
        // With no login and the @After clear, setup() alone must start LoginActivity, so the
        // intent is read without any click.
        Intent next = shadowOf(favourites).getNextStartedActivity();
        assertEquals(com.braderex.app.loginandregister.act.LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
