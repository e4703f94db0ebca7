/*
 * Drives the personal tab for user 1001 through Robolectric on a tall portrait screen. It taps the
 * resource entry, then checks the resource page for the name, the single privilege icon and the
 * hidden certification call. The main activity is reached through the content view's context, the
 * PersonFragment through that activity's fragments, and the resource page through that fragment's
 * child fragments, so each lookup depends on the one before it.
 */
package com.braderex.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.module.main.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import member.mine.mvp.ui.fragment.PersonFragment;
import member.mine.mvp.ui.fragment.PersonZiFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The personal tab's second page: the resource merchant's page (PersonZiFragment). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MemberVerifyPersonTest extends AppTestSupport {

    @Before
    public void freshData() throws Exception {
        // Member data is reseeded and ARouter is pointed at the app before every test, so a test
        // never sees what an earlier one changed.
        MemberTest.freshState();
        SettingsTest.pointARouterAtTheApp();
    }

    @After
    public void logOut() {
        // Clearing the stored user after each test keeps 1001's log-in from carrying into the next
        // test.
        UserInfoManager.getInstance().clearUserInfo();
    }

    @Test
    public void theResourcePageShowsTheUsersNameAndPrivilegeIcons() throws Exception {
        LoginTest.logIn("1001");
        View screen = MemberTest.openPersonalTab();
        assertTrue(waitFor(() -> textOf(screen).contains("张三的店")));
        screen.findViewById(R.id.text_mine_goResource).performClick();
        MainActivity main = (MainActivity) screen.findViewById(android.R.id.content).getContext();
        PersonFragment person = (PersonFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PersonFragment).findFirst().get();
        // Pager index 1 is the resource page, so the tap must have moved the pager off its first
        // page.
        assertEquals(1, person.viewPager.getCurrentItem());
        PersonZiFragment zi = (PersonZiFragment) person.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PersonZiFragment).findFirst().get();
        View page = zi.getView();
        assertTrue(waitFor(() -> "张三的店".equals(((TextView) page.findViewById(R.id.tv_nike_name)).getText().toString())));
        // the one resource privilege of the user (腾飞宝), and no call to certify: the user is qualified
        assertEquals(1, ((LinearLayout) page.findViewById(R.id.ll_icons)).getChildCount());
        assertEquals(View.GONE, page.findViewById(R.id.tv_be_member2).getVisibility());
    }
}
