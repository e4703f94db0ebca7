/*
 * Walks the legacy map tab and the screens it leads to, hosting MapFragment in a plain activity
 * and giving it a position through system properties. Every activity a test opens goes through
 * open, which records its controller; after each test closeScreens first lets outstanding work
 * finish, then destroys the recorded controllers newest first, and resetPosition clears the
 * location properties. Lists are read through their adapters, and shown forces a fixed 1080 by
 * 1920 layout before reading text, so rows not yet laid out are still seen. The tests expect
 * nearby results filtered by kind and by distance from the set point.
 */
package com.braderex.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.PopupWindow;
import android.view.KeyEvent;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.braderex.app.home.fragment.MapFragment;
import com.braderex.app.map.act.ExpertCommentActivity;
import com.braderex.app.map.act.MapPeripheryActivity;
import com.braderex.app.map.act.MapPeripheryMoreActivity;
import com.braderex.app.map.act.TrademarkServicesDetailActivity;
import com.braderex.app.serviceshop.act.GoodsDetailsActivity;
import com.braderex.app.serviceshop.act.GoodsHomeActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older map chain: the legacy map tab (home/fragment/MapFragment, which no built screen hosts,
 * so a plain screen hosts it), its result tabs and info window, the periphery and its more page, and
 * the trademark-service detail with its comments.
 */
@RunWith(RobolectricTestRunner.class)
public class MapChainTest extends AppTestSupport {

    /**
     * The host of the map tab, set by openMap; tests that do not open the map leave it null.
     */
    private LegacyProductMapTest.Host host;
    /**
     * The host's decor view, in which openMap and the map tests search for text and views.
     */
    private View screen;
    /** The screens a test opened, closed after it once its requests are answered. */
    private final java.util.List<ActivityController<?>> opened = new java.util.ArrayList<>();

    /**
     * Builds and sets up the activity and records its controller, so closeScreens can destroy it
     * after the test.
     */
    private <A extends Activity> A open(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @Before
    public void freshBus() throws Exception {
        SettingsTest.freshEventBus();
    }

    @After
    public void closeScreens() throws Exception {
        // Outstanding work is finished while the screens still exist; controllers are then
        // destroyed in reverse order of opening, so a screen goes before the one that opened it.
        finishWork();
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    @After
    public void resetPosition() {
        // The four properties openMap sets are cleared, so a later test starts without a position.
        System.clearProperty("baidu.location.lat");
        System.clearProperty("baidu.location.lng");
        System.clearProperty("baidu.location.city");
        System.clearProperty("baidu.location.poi");
    }

    /** Opens the legacy map tab in central Beijing, once its tabs have arrived and it is located. */
    private void openMap() throws Exception {
        // The position is passed in through these four baidu.location properties; resetPosition
        // clears them after each test.
        System.setProperty("baidu.location.lat", "39.9150");
        System.setProperty("baidu.location.lng", "116.4040");
        System.setProperty("baidu.location.city", "北京市");
        System.setProperty("baidu.location.poi", "天安门");
        // Both location permissions are granted before the fragment is added, so the fragment's
        // permission check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        host = open(LegacyProductMapTest.Host.class, null);
        // commitNow adds the fragment into the host's android.R.id.custom at once, so its views
        // exist before the decor view is read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, new MapFragment()).commitNow();
        screen = host.getWindow().getDecorView();
        // Both the tab text and the periphery link must show; the full screen text is the failure
        // message.
        assertTrue(textOf(screen), waitFor(() -> textOf(screen).contains("图库") && textOf(screen).contains("发现天安门周边 >")));
        assertTrue(textOf(screen).contains("北京"));
    }

    private static String shown(View view) {
        // An exact 1080 by 1920 measure and layout makes lists lay out rows added since the last
        // pass before the text is read.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return textOf(view);
    }

    /** The text of every row a list holds (a short list shows only some of them). */
    private static String rowsText(AdapterView<?> list) {
        // Each position gets a fresh row view with no view to recycle, so every row's own text is
        // read.
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.append(textOf(list.getAdapter().getView(i, null, list)));
        }
        return out.toString();
    }

    private static void clickRow(AdapterView<?> list, int position) {
        // The row view comes from the adapter because a row off screen has no child view to pass;
        // the id is the list's own for that position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
    }

    private int markerCount() {
        // Only Marker overlays are counted, so other overlay kinds on the map do not change the
        // count.
        int n = 0;
        for (Object o : ((MapView) screen.findViewById(R.id.map_view)).getMap().getOverlays()) {
            if (o instanceof Marker) n++;
        }
        return n;
    }

    @Test
    public void theTrademarkTabListsNearbyServicesAndItsInfoWindowOpensTheServiceDetail() throws Exception {
        openMap();
        AdapterView<?> tabs = screen.findViewById(R.id.hlv_map_tab);
        // Position 1 of the tab strip is the trademark tab.
        tabs.performItemClick(tabs.getChildAt(1), 1, 1);
        assertTrue(shown(screen), waitFor(() -> shown(screen).contains("京城商标事务所")));
        // The rows live in the ListView inside PullToRefreshListView, not in the wrapper itself.
        ListView rows = ((PullToRefreshListView) screen.findViewById(R.id.lv_map_content)).getRefreshableView();
        String text = rowsText(rows);
        assertTrue(text, text.contains("京城商标事务所") && text.contains("朝阳知识产权代理") && text.contains("周律师"));
        // a patent office and a Shanghai agency are not nearby trademark services
        assertTrue(text, !text.contains("海淀专利事务所") && !text.contains("浦东商标代理"));
        // Three markers, one for each nearby service listed.
        assertEquals(3, markerCount());
        // the first row (after the list's header) shows its info window; a tap on it opens the detail
        clickRow(rows, 1);
        MapView map = screen.findViewById(R.id.map_view);
        // The info window must exist and name the first row's service; clicking it must start the
        // detail screen from the host.
        assertNotNull(map.getMap().getInfoWindow());
        assertTrue(textOf(map.getMap().getInfoWindow().getView()).contains("京城商标事务所"));
        map.getMap().getInfoWindow().performClick();
        Intent detail = SettingsTest.nextStarted(host);
        assertEquals(TrademarkServicesDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void thePeripheryListsWhatIsAroundAndItsCategoryShowsThatTabOnTheMap() throws Exception {
        openMap();
        // The periphery link starts MapPeripheryActivity from the host; the test then builds that
        // screen itself from the started intent.
        screen.findViewById(R.id.tv_map_near).performClick();
        Intent started = SettingsTest.nextStarted(host);
        assertEquals(MapPeripheryActivity.class.getName(), started.getComponent().getClassName());
        MapPeripheryActivity periphery = open(MapPeripheryActivity.class, started);
        View page = periphery.getWindow().getDecorView();
        assertTrue(shown(page), waitFor(() -> shown(page).contains("周律师")));
        String text = shown(page);
        // the categories the map stored, and the experts and companies within 10 km
        assertTrue(text, text.contains("专家行家") && text.contains("京城商标事务所") && text.contains("朝阳知识产权代理"));
        assertTrue(text, !text.contains("浦东商标代理") && !text.contains("郑顾问"));
        // the first category (trademarks) goes back to the map, on the trademark tab
        clickRow(periphery.findViewById(R.id.ngv_map_periphery_single), 0);
        assertTrue(periphery.isFinishing());
        assertTrue(waitFor(() -> shown(screen).contains("京城商标事务所")));
    }

    @Test
    public void theExpertsAroundListAndSearchExperts() throws Exception {
        openMap();
        screen.findViewById(R.id.tv_map_near).performClick();
        Intent started = SettingsTest.nextStarted(host);
        MapPeripheryActivity periphery = open(MapPeripheryActivity.class, started);
        periphery.findViewById(R.id.prl_map_periphery_expert_more).performClick();
        Intent more = SettingsTest.nextStarted(periphery);
        assertEquals(MapPeripheryMoreActivity.class.getName(), more.getComponent().getClassName());
        // Type 1 asks the more page for experts.
        assertEquals(1, more.getIntExtra("extra_type", 0));
        Activity list = open(MapPeripheryMoreActivity.class, more);
        View page = list.getWindow().getDecorView();
        assertTrue(shown(page), waitFor(() -> shown(page).contains("周律师")));
        // Read through the adapter, so every row counts whether or not it is laid out.
        String text = rowsText(((PullToRefreshListView) page.findViewById(R.id.lv_map_content)).getRefreshableView());
        // experts only, within 100 km
        assertTrue(text, text.contains("吴代理人") && !text.contains("郑顾问") && !text.contains("朝阳知识产权代理"));
        EditText search = list.findViewById(R.id.et_map_periphery_more);
        search.setText("专利");
        shown(page);
        // the field has the focus, as a tap in it gives
        assertTrue(search.requestFocus());
        shadowOf(list).setCurrentFocus(search);
        // A key-down ENTER on the focused field starts the search for the text just set.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The search for 专利 replaces the list: the expert who does not match drops out and the one
        // who does stays.
        assertTrue(shown(page), waitFor(() -> !shown(page).contains("周律师") && shown(page).contains("吴代理人")));
    }

    @Test
    public void aCompanyAroundOpensItsOwnShop() throws Exception {
        openMap();
        screen.findViewById(R.id.tv_map_near).performClick();
        MapPeripheryActivity periphery = open(MapPeripheryActivity.class, SettingsTest.nextStarted(host));
        View page = periphery.getWindow().getDecorView();
        assertTrue(shown(page), waitFor(() -> shown(page).contains("京城商标事务所")));
        // Row 0 is the first company; its shop id 20301 must go into the GoodsHomeActivity intent.
        clickRow(periphery.findViewById(R.id.nlv_map_periphery_company), 0);
        Intent shop = SettingsTest.nextStarted(periphery);
        assertEquals(GoodsHomeActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("20301", shop.getStringExtra(GoodsHomeActivity.EXTRA_SHOP_ID));
        GoodsHomeActivity home = open(GoodsHomeActivity.class, shop);
        TextView shopName = home.findViewById(R.id.goods_home_name);
        // The shop name is awaited, as it comes from the backend after the screen opens.
        assertTrue(waitFor(() -> "京城商标事务所".equals(shopName.getText().toString())));
    }

    @Test
    public void anExpertAroundOpensThatExpertsDetail() throws Exception {
        openMap();
        screen.findViewById(R.id.tv_map_near).performClick();
        MapPeripheryActivity periphery = open(MapPeripheryActivity.class, SettingsTest.nextStarted(host));
        View page = periphery.getWindow().getDecorView();
        assertTrue(shown(page), waitFor(() -> shown(page).contains("周律师")));
        ListView experts = periphery.findViewById(R.id.nlv_map_periphery_expert);
        // Row 0 is checked to be the expected expert before the click, so the id below belongs to
        // that row.
        assertTrue(textOf(experts.getAdapter().getView(0, null, experts)).contains("周律师"));
        clickRow(experts, 0);
        Intent detail = SettingsTest.nextStarted(periphery);
        assertEquals(GoodsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("30401", detail.getStringExtra(GoodsDetailsActivity.EXTRA_ID));
        GoodsDetailsActivity goods = open(GoodsDetailsActivity.class, detail);
        // The detail's productDetail request is awaited in the backend's request log, not in shown
        // text.
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/productapi/productDetail")));
        assertEquals(goods.getString(R.string.goods_details), ((TextView) goods.findViewById(R.id.tv_info_titlebar_title)).getText().toString());
    }

    @Test
    public void aCompanyFoundOnTheMorePageOpensThatCompanysShop() throws Exception {
        openMap();
        screen.findViewById(R.id.tv_map_near).performClick();
        MapPeripheryActivity periphery = open(MapPeripheryActivity.class, SettingsTest.nextStarted(host));
        periphery.findViewById(R.id.prl_map_periphery_company_more).performClick();
        Activity list = open(MapPeripheryMoreActivity.class, SettingsTest.nextStarted(periphery));
        View page = list.getWindow().getDecorView();
        assertTrue(shown(page), waitFor(() -> shown(page).contains("京城商标事务所")));
        EditText search = list.findViewById(R.id.et_map_periphery_more);
        search.setText("专利");
        assertTrue(search.requestFocus());
        shadowOf(list).setCurrentFocus(search);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The keyword search swaps the companies shown: the first company drops out and the
        // matching one appears.
        assertTrue(shown(page), waitFor(() -> !shown(page).contains("京城商标事务所") && shown(page).contains("朝阳知识产权代理")));
        // the list's first row is its header; the next is the first company found
        clickRow(((PullToRefreshListView) page.findViewById(R.id.lv_map_content)).getRefreshableView(), 1);
        Intent shop = SettingsTest.nextStarted(list);
        assertEquals(GoodsHomeActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("20302", shop.getStringExtra(GoodsHomeActivity.EXTRA_SHOP_ID));
    }

    @Test
    public void theServiceDetailShowsTheServiceItsCommentsAndAllComments() throws Exception {
        // no built screen hands the detail its product: it is opened with the extras it reads
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrademarkServicesDetailActivity.class)
                .putExtra("EXTRA_ID", "10221").putExtra("EXTRA_TYPE", "0001000100010003");
        TrademarkServicesDetailActivity detail = open(TrademarkServicesDetailActivity.class, intent);
        View page = detail.getWindow().getDecorView();
        assertTrue(textOf(page), waitFor(() -> textOf(page).contains("厂房结构施工图纸设计")));
        // The price shows as 3200.0, next to the edition text.
        assertTrue(textOf(page).contains("3200.0") && textOf(page).contains("标准版"));
        // the comments come once the introduction has loaded (the host loads no page: its client is told)
        android.webkit.WebView introduce = detail.findViewById(R.id.wv_trademark_detail_introduce);
        // A URL must already have been loaded into the introduction view, and that same URL is
        // passed to onPageFinished.
        assertNotNull(shadowOf(introduce).getLastLoadedUrl());
        shadowOf(introduce).getWebViewClient().onPageFinished(introduce, shadowOf(introduce).getLastLoadedUrl());
        // the three newest of four
        assertTrue(shown(page), waitFor(() -> shown(page).contains("第二次合作了，依旧靠谱")));
        String text = rowsText(detail.findViewById(R.id.nlv_expert_comment));
        // The oldest of the four comments is the one that must be absent.
        assertTrue(text, text.contains("结构部分细致") && text.contains("交付及时，沟通顺畅") && !text.contains("图纸很全"));
        detail.findViewById(R.id.bt_expert_comment_see_more).performClick();
        Intent all = SettingsTest.nextStarted(detail);
        assertEquals(ExpertCommentActivity.class.getName(), all.getComponent().getClassName());
        // The see-more button passes the product id on as itemId, and the full list must then
        // include the oldest comment.
        assertEquals("10221", all.getStringExtra("itemId"));
        Activity comments = open(ExpertCommentActivity.class, all);
        View list = comments.getWindow().getDecorView();
        assertTrue(shown(list), waitFor(() -> shown(list).contains("图纸很全，施工方很满意")));
    }

    @Test
    public void theServiceDetailOpenedFromTheMapHasNothingToShareYetAndStaysOpen() throws Exception {
        // the map's info window opens the detail as it is: without a product to load
        TrademarkServicesDetailActivity detail = open(TrademarkServicesDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrademarkServicesDetailActivity.class));
        // With no product extras the screen has nothing to load; finishWork settles whatever it
        // started before the menu opens.
        finishWork();
        detail.findViewById(R.id.iv_title_right).performClick();
        // The menu is a PopupWindow, taken as the latest one the application shadow recorded.
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(more);
        // the menu's first item is 分享
        more.getContentView().findViewById(R.id.tv_trademark_more_popu_collect).performClick();
        // Tapping it with no product loaded must leave the screen open.
        assertTrue(!detail.isFinishing());
    }
}
