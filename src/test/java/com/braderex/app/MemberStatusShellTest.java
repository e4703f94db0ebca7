/*
 * Tests pieces of the older home shell under Robolectric. These are the log-in prompt, the
 * redirect router with map and demand-centre actions, and the shell's map tab. The map tests fix
 * the device location through system properties and granted location permissions, and then check
 * the nearby search, the shown city and the nearby panel's service types. The second map test
 * first runs MemberService so that map service types are stored locally. The static appShow flag
 * and the location properties are cleared after each test because they persist across tests in the
 * same JVM.
 */
package com.braderex.app;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.braderex.android.core.net.api.bean.RedirectAction;
import com.braderex.app.act.entry.RedirectActivityEntry;
import com.braderex.app.home.act.MainActivity;
import com.braderex.app.home.act.TransparentActivity;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.orm.dao.MapTypeDaoTwo;
import com.braderex.app.service.MemberService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The legacy home shell's pieces of this part: the "please log in" prompt (home/act/TransparentActivity)
 * and the shell's map tab (home/fragment/MapTwoFragment), whose location grant comes back through its
 * permission proxy.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberStatusShellTest extends AppTestSupport {

    @After
    public void resetDevice() {
        // appShow is a static field of the shell and outlives the activity, so it is reset here
        // for the next test.
        MainActivity.appShow = false;
        // The location system properties stay set for the JVM's lifetime; clearing them keeps a
        // later test from finding a location it did not set.
        System.clearProperty("baidu.location.lat");
        System.clearProperty("baidu.location.lng");
        System.clearProperty("baidu.location.city");
        System.clearProperty("baidu.location.poi");
    }

    private static Application app() {
        // Every screen here is started from, and queues its starts on, this test application.
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void theLogInPromptOpensTheLogInAndCloses() {
        TransparentActivity prompt = Robolectric.buildActivity(TransparentActivity.class,
                new Intent(app(), TransparentActivity.class)).setup().get();
        // The prompt shows the not-logged-in message as soon as it is set up, without any backend
        // answer.
        assertTrue(textOf(prompt.getWindow().getDecorView()).contains("您还未登录，请先登录"));
        // The right-hand button confirms: it must both start the log-in screen and finish the
        // prompt.
        prompt.findViewById(R.id.tv_dialog_confirm_tips_right).performClick();
        Intent started = shadowOf(prompt).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // isFinishing is true once finish() has been called, so the prompt closes itself rather
        // than staying under the log-in screen.
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void cancellingTheLogInPromptOnlyClosesIt() {
        TransparentActivity prompt = Robolectric.buildActivity(TransparentActivity.class,
                new Intent(app(), TransparentActivity.class)).setup().get();
        // The left-hand button cancels: the prompt finishes and, unlike confirm, starts nothing.
        prompt.findViewById(R.id.tv_dialog_confirm_tips_left).performClick();
        assertTrue(prompt.isFinishing());
        assertNull(shadowOf(prompt).getNextStartedActivity());
    }

    @Test
    public void aDemandCentreRedirectWithoutItsTypeOpensTheDemandHall() {
        // A plain Activity serves as the host, since the router only needs something to start the
        // next screen from.
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        RedirectAction action = new RedirectAction();
        // Type 17 is given with no params at all; the router must still fall back to the demand
        // hall.
        action.type = 17;
        RedirectActivityEntry.toActivity(screen, action);
        // The started intent is read from the host's own queue, because that is where the router
        // started it.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.braderex.app.demandcentre.activity.DemandActivity.class.getName(),
                started.getComponent().getClassName());
    }

    /** The device is located (the location stand-in's fixed position) and may use it. */
    private static void locatedInShaoxing() {
        // These four properties give latitude, longitude, city and place name that the location
        // code reads; each is cleared again in resetDevice.
        System.setProperty("baidu.location.lat", "29.9960");
        System.setProperty("baidu.location.lng", "120.5860");
        System.setProperty("baidu.location.city", "绍兴市");
        System.setProperty("baidu.location.poi", "鲁迅故里");
        // Both coarse and fine location are granted, so no permission request stops the map tab
        // from locating.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void aMapRedirectOpensTheShellsMapTabWhichSearchesItsKeywordOnceLocated() throws Exception {
        locatedInShaoxing();
        // The controller is kept, so the shell can be paused, stopped and destroyed at the end.
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class)).setup();
        MainActivity main = shell.get();
        // finishWork settles the shell's start-up requests first, so the later request-list check
        // is about the map tab.
        finishWork(); // the home tab's own requests

        // the redirect router hands a map action to the shell, which opens its map tab
        RedirectAction action = new RedirectAction();
        // Type 14 is a map action; its mapKeyword param is the search term the map tab must use.
        action.type = 14;
        action.params.put("mapKeyword", "会员状态地图词");
        // The router is handed the shell itself, so the shell opens its own map tab instead of
        // starting a new screen.
        RedirectActivityEntry.toActivity(main, action);

        View screen = main.getWindow().getDecorView();
        // The request list is the failure message, to show what was sent if the nearby search
        // never went out.
        assertTrue(backend.getRequests().toString(),
                waitFor(() -> backend.getRequests().contains("POST /openapi/V1/lbs/nearby")));
        TextView searched = screen.findViewById(R.id.tv_map_two_search);
        // contentEquals compares against the TextView's CharSequence without needing it to be a
        // String.
        assertTrue(waitFor(() -> "会员状态地图词".contentEquals(searched.getText())));
        // the located city is shown without its "市"
        TextView city = screen.findViewById(R.id.tv_map_two_location_city);
        // The city property "绍兴市" is shown as "绍兴", its last character dropped.
        assertTrue(waitFor(() -> "绍兴".contentEquals(city.getText())));
        // Outstanding answers are drained before the shell is destroyed, so none lands on a
        // destroyed screen.
        finishWork();
        // the shell and its map tab leave the app's event bus
        shell.pause().stop().destroy();
    }

    @Test
    public void theMapTabsNearbyPanelListsTheServiceTypesWithoutAPicture() throws Exception {
        locatedInShaoxing();
        // the legacy welcome page's preload keeps the map's service types (openapi/V1/mapNavCfg/list)
        Robolectric.buildService(MemberService.class).create().startCommand(0, 1);
        // The shell is built only once the types are stored, because the nearby panel reads them
        // from that store.
        assertTrue(waitFor(() -> !new MapTypeDaoTwo(app()).queryAll().isEmpty()));
        finishWork();
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class)).setup();
        MainActivity main = shell.get();
        finishWork(); // the home tab's own requests

        GridView tabs = main.findViewById(R.id.main_gridview_nav);
        // Position 1 of the bottom navigation grid is the map tab in this shell; the id argument
        // is passed as 1 too.
        tabs.performItemClick(tabs.getChildAt(1), 1, 1);
        View screen = main.getWindow().getDecorView();
        // The city view is null until the map tab's view is inflated, so the null check comes
        // before the text check.
        assertTrue(waitFor(() -> screen.findViewById(R.id.tv_map_two_location_city) != null
                && "绍兴".contentEquals(((TextView) screen.findViewById(R.id.tv_map_two_location_city)).getText())));
        finishWork();
        // the bottom bar opens the nearby panel: the types without a picture are listed as text
        screen.findViewById(R.id.rl_map_two_bottom).performClick();
        GridView noPicture = screen.findViewById(R.id.gv_map_two_periphery_type_nopic);
        // The no-picture grid lists type names as text; "版权登记" is one of the stored types that has
        // no picture.
        assertTrue(waitFor(() -> textOf(noPicture).contains("版权登记")));
        finishWork();
        // Tears the shell down through pause, stop and destroy, in lifecycle order.
        shell.pause().stop().destroy();
    }
}
