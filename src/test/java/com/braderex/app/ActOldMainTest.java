package com.braderex.app;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.android.core.context.ApplicationContext;
import com.braderex.android.core.net.api.bean.Profile;
import com.braderex.app.act.MainActivity;
import com.braderex.app.act.ProductGridActivity;
import com.braderex.app.act.ResetPasswordActivity;
import com.braderex.app.act.ResetPasswordCommitActivity;
import com.braderex.app.act.SearchActivity;
import com.braderex.app.act.WelcomeActivity;
import com.braderex.app.io.CacheManager;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.membercentre.view.Code;
import com.braderex.app.utils.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The oldest act/ shell's home with its tabs, its welcome guide, search page and captcha step. */
@RunWith(RobolectricTestRunner.class)
public class ActOldMainTest extends AppTestSupport {

    @After
    public void logOut() {
        UserInfo.getUserInfo(RuntimeEnvironment.getApplication()).clear();
        CacheManager.AccessToken.set("");
        CacheManager.HistoryRearch.set("");
        ApplicationContext.setAccessToken("");
    }

    private static void logIn(String userId) {
        String token = backend.logIn(userId);
        UserInfo info = UserInfo.getUserInfo(RuntimeEnvironment.getApplication());
        info.setToken(token);
        info.setLogin(true);
        CacheManager.AccessToken.set(token);
        ApplicationContext.setAccessToken(token);
    }

    @Test
    public void homeShowsTheCategoriesAndTheCartAndPersonalTabsAskForALogIn() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = c.get();
        AdapterView<?> channels = (AdapterView<?>) home.findViewById(R.id.category_lift);
        assertTrue(waitFor(() -> channels.getAdapter() != null && channels.getAdapter().getCount() == 10));
        assertTrue(backend.getRequests().contains("POST /v1/category"));
        // the trademark channel is shown first, with its classes and its services
        AdapterView<?> classes = (AdapterView<?>) home.findViewById(R.id.category_right_trademark);
        assertEquals(2, classes.getAdapter().getCount());
        assertTrue(textOf(classes.getAdapter().getView(0, null, classes)).contains("第25类 服装鞋帽"));
        AdapterView<?> services = (AdapterView<?>) home.findViewById(R.id.trademark_service);
        assertTrue(textOf(services.getAdapter().getView(0, null, services)).contains("商标注册代理服务"));

        home.findViewById(R.id.rb_shoppingcart).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        logIn("1001");
        home.findViewById(R.id.rb_mine).performClick();
        assertTrue(waitFor(() -> home.findViewById(R.id.my_textview_username) != null
                && "zhang_san".equals(((TextView) home.findViewById(R.id.my_textview_username)).getText().toString())));
        assertTrue(backend.getRequests().contains("POST /v1/user/profile"));
        finishWork();
        c.pause().stop().destroy();
    }

    @Test
    public void draggingOnTheLastWelcomePageOpensTheHome() throws Exception {
        ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity welcome = c.get();
        ViewPager pages = (ViewPager) welcome.findViewById(R.id.vp_welcom);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) welcome.findViewById(R.id.ll_welcome)).getChildCount());

        assertTrue(waitFor(() -> pages.getWidth() > 0));
        pages.setCurrentItem(2, false);
        assertTrue(shadowOf(welcome).getNextStartedActivity() == null);
        pages.beginFakeDrag();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        c.pause().stop().destroy();
    }

    @Test
    public void searchPageShowsHotWordsAndSearchesTheKeywordTyped() throws Exception {
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = c.get();
        ViewGroup hot = (ViewGroup) search.findViewById(R.id.hot_reach_flow_layout);
        // only the hot words that find goods are shown
        assertTrue(waitFor(() -> hot.getChildCount() == 3));
        assertTrue(textOf(hot).contains("商标"));
        assertTrue(!textOf(hot).contains("域名"));

        ((EditText) search.findViewById(R.id.rearch_edittext)).setText("青岚");
        search.findViewById(R.id.rearch_commit).performClick();
        Intent grid = shadowOf(search).getNextStartedActivity();
        assertEquals(ProductGridActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals("青岚", grid.getStringExtra("keyword"));
        assertEquals("青岚", CacheManager.HistoryRearch.get());
        finishWork();
        c.pause().stop().destroy();
    }

    @Test
    public void passwordChangeGoesOnOnlyWithTheCodeOfThePicture() throws Exception {
        Profile profile = new Profile();
        profile.phone = "13800000001";
        CacheManager.Profile.set(profile);
        ActivityController<ResetPasswordActivity> c = Robolectric.buildActivity(ResetPasswordActivity.class).setup();
        ResetPasswordActivity page = c.get();
        EditText code = (EditText) page.findViewById(R.id.reset_pwd_auth_code_change_edittext);

        code.setText("----");
        page.findViewById(R.id.reset_pwd_reset).performClick();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!page.isFinishing());

        code.setText(Code.getInstance().getCode().toLowerCase());
        page.findViewById(R.id.reset_pwd_reset).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ResetPasswordCommitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", next.getStringExtra("phone"));
        assertTrue(page.isFinishing());
        c.pause().stop().destroy();
    }
}
