/*
 * Robolectric tests that set a device position through system properties, host the nearby map
 * fragment handed out by the map module in a bare activity, and check the screen text and the
 * requests recorded by the inherited backend. Each test calls openMapAt first; it fills the host
 * and map fields that markerCount and the search steps read. resetPosition clears the four
 * position properties after every test so one test's position cannot leak into the next. Screens
 * are read with textOf and awaited with waitFor from the support class; shown first forces a
 * layout so list rows exist.
 */
package com.braderex.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.braderex.app.lib.common.module.map.bean.CityBean;
import com.braderex.app.lib.common.module.map.provider.MapModuleProviderManager;
import com.braderex.app.lib.common.module.map.router.MapModuleManager;
import com.braderex.app.map.R;
import com.braderex.app.map.city.service.CityListIntentService;

import org.junit.After;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The nearby map (/map/NearbyMapFragment): location, nearby search, keyword search, city search. */
@RunWith(RobolectricTestRunner.class)
public class LegacyProductMapTest extends AppTestSupport {

    /** A plain screen that hosts the fragment the map module hands out. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            // The fragment is added into this id in openMapAt, so the two ids must stay the same.
            content.setId(android.R.id.custom);
            setContentView(content);
        }
    }

    /**
     * Both fields are null until openMapAt runs, so markerCount and the result calls depend on it
     * having been called first.
     */
    private Host host;
    private Fragment map;

    @After
    public void resetPosition() {
        // Runs after every test and removes exactly the four properties that openMapAt sets.
        System.clearProperty("baidu.location.lat");
        System.clearProperty("baidu.location.lng");
        System.clearProperty("baidu.location.city");
        System.clearProperty("baidu.location.poi");
    }

    /** Puts the device at the given position and opens the nearby map fragment. */
    private View openMapAt(String lat, String lng, String city, String poi) throws Exception {
        // The position is set before the activity and fragment are built, so it is already in
        // place when they start.
        System.setProperty("baidu.location.lat", lat);
        System.setProperty("baidu.location.lng", lng);
        System.setProperty("baidu.location.city", city);
        System.setProperty("baidu.location.poi", poi);
        // Both location permissions are granted before the fragment is added, so no permission
        // prompt can interrupt the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        host = Robolectric.buildActivity(Host.class).setup().get();
        map = MapModuleManager.getNearbyMapFragment();
        assertNotNull("the map module hands out its nearby map", map);
        // commitNow adds the fragment synchronously, so its view exists when this returns and
        // markerCount can find the map view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, map).commitNow();
        return host.getWindow().getDecorView();
    }

    /** What the screen shows after a layout pass (the sheet's lists create their rows on layout). */
    private static String shown(View screen) {
        // An exact 1080 by 1920 pass gives the lists a real size. Without it, textOf would miss
        // rows that have not been created yet.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        return textOf(screen);
    }

    private int markerCount() {
        MapView mapView = map.getView().findViewById(R.id.map_View);
        int n = 0;
        // Only overlays that are Marker instances are counted; any other overlay on the map is
        // skipped.
        for (Object o : mapView.getMap().getOverlays()) {
            if (o instanceof Marker) n++;
        }
        return n;
    }

    @Test
    public void nearbyTrademarkServicesAroundTheDevicePositionNearestFirst() throws Exception {
        View screen = openMapAt("39.9150", "116.4040", "北京市", "天安门");
        // The failure message carries the recorded requests and the screen text, so a timeout
        // shows what was actually sent and shown.
        assertTrue(backend.getRequests().toString() + textOf(screen), waitFor(() -> backend.getRequests().contains("POST /openapi/V1/lbs/nearby")));
        assertTrue(waitFor(() -> textOf(screen).contains("北京市")));
        assertTrue(textOf(screen).contains("发现天安门周边 >"));
        // the hint opens the sheet with the types and the three nearest trademark services
        screen.findViewById(R.id.tv_location_search).performClick();
        // This waits on shown rather than textOf, because the numbered result rows only appear
        // after a layout pass.
        assertTrue(textOf(screen) + backend.getRequests(), waitFor(() -> shown(screen).contains("1.京城商标事务所")));
        // the types arrive on their own request
        assertTrue(waitFor(() -> shown(screen).contains("专利申请")));
        String text = shown(screen);
        assertTrue(text, text.contains("2.朝阳知识产权代理") && text.contains("3.通州商标服务部"));
        // not a trademark service, and the Shanghai one is out of the region
        assertTrue(text, !text.contains("海淀专利事务所") && !text.contains("浦东商标代理"));
        assertTrue(text, text.contains("商标注册") && text.contains("专利申请"));
    }

    @Test
    public void nearbySearchFollowsTheConfiguredPosition() throws Exception {
        View screen = openMapAt("31.2300", "121.4700", "上海", "人民广场");
        assertTrue(waitFor(() -> textOf(screen).contains("上海")));
        screen.findViewById(R.id.tv_location_search).performClick();
        assertTrue(waitFor(() -> shown(screen).contains("1.浦东商标代理")));
        assertTrue(!textOf(screen).contains("京城商标事务所"));
    }

    @Test
    public void aKeywordFromTheSearchPageShowsResultsAndMarkers() throws Exception {
        View screen = openMapAt("39.9150", "116.4040", "北京市", "天安门");
        assertTrue(waitFor(() -> textOf(screen).contains("北京市")));
        // the search page gets the map's types once they have arrived
        java.util.concurrent.atomic.AtomicReference<Intent> opened = new java.util.concurrent.atomic.AtomicReference<>();
        assertTrue(waitFor(() -> {
            screen.findViewById(R.id.iv_search).performClick();
            // Each poll clicks again and takes the newest started intent. The loop ends only once
            // that intent carries a non-empty type list.
            Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
            List<?> types = (List<?>) started.getSerializableExtra("mapSearchTypeList");
            opened.set(started);
            return types != null && !types.isEmpty();
        }));
        Intent search = opened.get();
        assertEquals("com.braderex.app.map.search.mvp.ui.activity.SearchActivity", search.getComponent().getClassName());
        // the search page offers the map's types as tags; the user types a keyword instead
        Activity page = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(search.getComponent().getClassName()), search).setup().get();
        assertTrue(textOf(page.getWindow().getDecorView()).contains("商标注册"));
        ((EditText) page.findViewById(R.id.et_search_content)).setText("专利");
        page.findViewById(R.id.tv_search).performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals("专利", result.getStringExtra("keyword"));
        // The page's result is handed back to the host as the answer to the search intent, as if
        // the page had returned normally.
        shadowOf(host).receiveResult(search, Activity.RESULT_OK, result);
        assertTrue(waitFor(() -> shown(screen).contains("1.海淀专利事务所")));
        // A single match for the keyword is expected to leave exactly one marker on the map.
        assertEquals(1, markerCount());
    }

    @Test
    public void aSearchWithoutResultsOffersOtherWords() throws Exception {
        View screen = openMapAt("39.9150", "116.4040", "北京市", "天安门");
        assertTrue(waitFor(() -> textOf(screen).contains("北京市")));
        screen.findViewById(R.id.iv_search).performClick();
        Intent search = shadowOf(host).getNextStartedActivityForResult().intent;
        // A result is fed straight back without building the search page. Its keyword matches
        // nothing, so the screen should offer other words and show zero markers.
        shadowOf(host).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("keyword", "无此服务"));
        assertTrue(waitFor(() -> textOf(screen).contains("版权")));
        assertEquals(0, markerCount());
    }
}
