/*
 * Opens each legacy channel landing page the way the program does: a static entry method is called
 * on a bare host through the generic open helper. That helper checks the class of the started
 * intent and builds the screen from it. Tests then wait for the lists and grids to load from the
 * stub backend, compare row counts and row text, and tap rows through tap() to check which screen
 * a row starts and with which extras. The member-service page is the exception: it is built
 * directly from an ACTION_MAIN intent instead of through an entry.
 */
package com.braderex.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.braderex.android.core.net.api.bean.Product;
import com.braderex.app.act.DomainLandActivity;
import com.braderex.app.act.DrawingLandActivity;
import com.braderex.app.act.EquipmentLandActivity;
import com.braderex.app.act.MemberServiceLandActivity;
import com.braderex.app.act.RevenueLandActivity;
import com.braderex.app.act.SelectDetailsActivity;
import com.braderex.app.act.SpecialistLandActivity;
import com.braderex.app.act.TechnologyLandActivity;
import com.braderex.app.act.TrademarkLandActivity;
import com.braderex.app.act.entry.DomainLandActivityEntry;
import com.braderex.app.act.entry.DrawingLandActivityEntry;
import com.braderex.app.act.entry.EquipmentLandActivityEntry;
import com.braderex.app.act.entry.RevenueLandActivityEntry;
import com.braderex.app.act.entry.SpecialistLandActivityEntry;
import com.braderex.app.act.entry.TechnologyLandActivityEntry;
import com.braderex.app.act.entry.TrademarkLandActivityEntry;
import com.braderex.app.servicemall.act.ShopDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The other channel landing pages of the legacy act/ shell, opened through their entries. */
@RunWith(RobolectricTestRunner.class)
public class ActShellLandTest extends AppTestSupport {

    /** Runs the opener on a plain host screen and starts the screen it asked for. */
    private static <T extends Activity> T open(Class<T> screen, Opener opener) {
        // The host exists only so the opener has a context whose started intent can be captured.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        opener.open(host);
        // The started intent is consumed here, so tests later see only intents the landing page
        // itself starts.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The returned screen has already run create, start and resume.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Fits any static entry method that takes an Activity, so method references such as
     * RevenueLandActivityEntry::toRevenueLandActivity can be passed in.
     */
    private interface Opener {
        void open(Activity host);
    }

    private static void tap(AdapterView<?> list, int position) {
        // The cast assumes the list's adapter is a ListAdapter; an adapter of another type would
        // fail the test.
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        View row = adapter.getView(position, null, list);
        // A detached row view is built and passed with its position and id, which reaches the
        // list's item-click listener just as a real tap would.
        list.performItemClick(row, position, adapter.getItemId(position));
    }

    @Test
    public void revenueLandingListsItsServicesAndARowOpensTheChosenProduct() throws Exception {
        RevenueLandActivity land = open(RevenueLandActivity.class, RevenueLandActivityEntry::toRevenueLandActivity);
        final AdapterView<?> list = (AdapterView<?>) land.findViewById(R.id.revenue_myListView);

        // Three rows must load. The request log then confirms they came from the revenue channel
        // endpoint.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3));
        assertTrue(backend.getRequests().contains("POST /v1/channel/revenue"));

        // a row's action names the product: its details are fetched, then the choice page opens with them
        tap(list, 0);
        // The tap first fetches product details, so the test waits with peek, which leaves the
        // intent queued, and then takes it.
        assertTrue(waitFor(() -> shadowOf(land).peekNextStartedActivity() != null));
        Intent next = shadowOf(land).getNextStartedActivity();
        assertEquals(SelectDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("revenue", next.getStringExtra("onClickTag"));
        // The fetched product travels as a serialized Product extra, and its id and name are
        // checked against the backend's data.
        Product product = (Product) next.getSerializableExtra("productDetail");
        assertEquals(7901, product.getProductId());
        assertEquals("专利年费代缴", product.getProductName());
    }

    @Test
    public void aRevenueRowWhoseActionNamesNoProductOpensNothing() throws Exception {
        RevenueLandActivity land = open(RevenueLandActivity.class, RevenueLandActivityEntry::toRevenueLandActivity);
        final AdapterView<?> list = (AdapterView<?>) land.findViewById(R.id.revenue_myListView);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3));

        // the third row links a web page: it has no productId or typeId to fetch
        tap(list, 2);
        // settle() gives any background work its chance to finish before the test asserts that
        // nothing was started.
        settle();
        assertEquals(null, shadowOf(land).getNextStartedActivity());
    }

    @Test
    public void trademarkLandingEntryOpensTheTrademarkLandingPage() throws Exception {
        TrademarkLandActivity land = open(TrademarkLandActivity.class, TrademarkLandActivityEntry::toActivity);
        // The page shows no list to count here; only the request to the trademark channel endpoint
        // is checked.
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /v1/channel/trademark")));
    }

    @Test
    public void technologyLandingShowsItsTwoCategoryGridsAndRecommendations() throws Exception {
        TechnologyLandActivity land = open(TechnologyLandActivity.class, TechnologyLandActivityEntry::toTechnologyLandActivity);
        final AdapterView<?> above = (AdapterView<?>) land.findViewById(R.id.technology_mgv_aboveCategory);
        final AdapterView<?> below = (AdapterView<?>) land.findViewById(R.id.technology_mgv_belowCategory);
        final AdapterView<?> recommend = (AdapterView<?>) land.findViewById(R.id.technology_mlv_recommend);

        // Only the recommendation list is awaited. The two category grids are read straight after
        // it, so they must already be filled by then.
        assertTrue(waitFor(() -> recommend.getAdapter() != null && recommend.getAdapter().getCount() == 2));
        assertEquals(2, above.getAdapter().getCount());
        assertEquals(3, below.getAdapter().getCount());
        // The second row (position 1) is checked, and its text is passed as the assertion message
        // so a failure shows it.
        String row = textOf(((ListAdapter) recommend.getAdapter()).getView(1, null, recommend));
        assertTrue(row, row.contains("秸秆纤维可降解餐盒工艺"));
        assertTrue(row, row.contains("新材料"));

        // a recommendation opens the detail page of its product kind
        tap(recommend, 0);
        Intent next = shadowOf(land).getNextStartedActivity();
        // The detail class is compared by its literal name, matching the name-based choice the
        // entries make.
        assertEquals("com.braderex.app.act.Type5ProductDetailActivity", next.getComponent().getClassName());
    }

    @Test
    public void equipmentLandingShowsCategoriesAndSharedEquipment() throws Exception {
        EquipmentLandActivity land = open(EquipmentLandActivity.class, EquipmentLandActivityEntry::toEquipmentLandActivity);
        final AdapterView<?> category = (AdapterView<?>) land.findViewById(R.id.equipment_category_myGridView);
        final AdapterView<?> recommend = (AdapterView<?>) land.findViewById(R.id.equipment_recommend_myGridView);

        assertTrue(waitFor(() -> recommend.getAdapter() != null && recommend.getAdapter().getCount() == 2));
        // The category grid is read without its own wait once the two recommendations have loaded.
        assertEquals(4, category.getAdapter().getCount());
        String row = textOf(((ListAdapter) recommend.getAdapter()).getView(1, null, recommend));
        assertTrue(row, row.contains("三坐标测量机共享"));
        assertTrue(row, row.contains("精度两微米的测量服务"));
    }

    @Test
    public void domainDrawingAndSpecialistLandingsListTheirChannels() throws Exception {
        // Three pages are opened in one test, each from its own bare host, and every one waits for
        // its own list.
        DomainLandActivity domain = open(DomainLandActivity.class, DomainLandActivityEntry::toDomainLandActivity);
        final AdapterView<?> domains = (AdapterView<?>) domain.findViewById(R.id.domain_mlv_recommend);
        assertTrue(waitFor(() -> domains.getAdapter() != null && domains.getAdapter().getCount() == 2));
        // The category grid is read only after the recommendation list has loaded.
        assertEquals(3, ((AdapterView<?>) domain.findViewById(R.id.domain_mgv_category)).getAdapter().getCount());
        String row = textOf(((ListAdapter) domains.getAdapter()).getView(1, null, domains));
        assertTrue(row, row.contains("青禾云.中国"));

        DrawingLandActivity drawing = open(DrawingLandActivity.class, DrawingLandActivityEntry::toDrawingLandActivity);
        final AdapterView<?> drawings = (AdapterView<?>) drawing.findViewById(R.id.drawing_recommend_myGridView);
        assertTrue(waitFor(() -> drawings.getAdapter() != null && drawings.getAdapter().getCount() == 1));
        row = textOf(((ListAdapter) drawings.getAdapter()).getView(0, null, drawings));
        assertTrue(row, row.contains("松涧栈道施工图纸"));
        assertTrue(row, row.contains("溪岸设计院"));

        SpecialistLandActivity specialist = open(SpecialistLandActivity.class, SpecialistLandActivityEntry::toSpecialistLandActivity);
        final AdapterView<?> experts = (AdapterView<?>) specialist.findViewById(R.id.specialist_recommend_myGridView);
        assertTrue(waitFor(() -> experts.getAdapter() != null && experts.getAdapter().getCount() == 1));
        // The specialist page must show one recommended expert and two categories.
        assertEquals(2, ((AdapterView<?>) specialist.findViewById(R.id.specialist_category_myGridView)).getAdapter().getCount());
        row = textOf(((ListAdapter) experts.getAdapter()).getView(0, null, experts));
        assertTrue(row, row.contains("柏舟知识产权顾问"));
        assertTrue(row, row.contains("前专利审查员"));
    }

    @Test
    public void memberServiceLandingGroupsTheServicesUnderTheirStarsAndAServiceOpensItsShopPage() throws Exception {
        // This page is built directly with an ACTION_MAIN intent instead of going through an entry
        // method.
        MemberServiceLandActivity land = Robolectric.buildActivity(MemberServiceLandActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup().get();
        final AdapterView<?> list = (AdapterView<?>) land.findViewById(R.id.mlv_member);

        // two group headers, the first with two services (one and three years), the second with one
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5));
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        assertTrue(textOf(adapter.getView(0, null, list)).contains("栖木一星会员"));
        assertTrue(textOf(adapter.getView(2, null, list)).contains("￥4980.00"));
        assertTrue(textOf(adapter.getView(3, null, list)).contains("栖木二星会员"));

        // a service row goes through its action to the shop detail page
        View service = adapter.getView(1, null, list);
        // The click goes to the ll_member view inside the row rather than through the list's item
        // click, because that view handles the tap itself.
        service.findViewById(R.id.ll_member).performClick();
        Intent next = shadowOf(land).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        // The shop page receives the product id as a String extra, "7601".
        assertEquals("7601", next.getStringExtra("productId"));
    }
}
