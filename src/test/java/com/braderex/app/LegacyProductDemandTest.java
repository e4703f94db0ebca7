/*
 * Exercises the demand centre end to end against the test backend. It covers publishing through
 * the type picker and a photo result, and the hall and grab hall lists with their paging. It also
 * covers the detail screen as seen by a visitor, a free member, a member and the owner, plus
 * collecting, grabbing and the price field's input rules. Routed screens are taken from the
 * application's started-intent queue by started, built by open and recorded in opened, so logOut
 * can let late answers settle and then tear them down. Some helpers post forms straight to the
 * backend as the logged-in user and decrypt the answers with APIUtil, to seed or read demands.
 * Tests that seed demands withdraw them in finally.
 */
package com.braderex.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.braderex.app.demandcentre.activity.DemandActivity;
import com.braderex.app.demandcentre.activity.DemandDetailActivity;
import com.braderex.app.demandcentre.activity.PublishChooseTypeActivity;
import com.braderex.app.demandcentre.activity.PublishResultsActivity;
import com.braderex.app.demandcentre.bean.PublicDemandBean;
import com.braderex.app.lib.common.action.RedirectAction;
import com.braderex.app.lib.common.action.RedirectActivityEntry;
import com.braderex.app.lib.common.module.demand.router.DemandModuleManager;
import com.braderex.app.utils.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The demand centre (/demand/*): publish a demand, see it in the hall, the detail and collecting. */
@RunWith(RobolectricTestRunner.class)
public class LegacyProductDemandTest extends AppTestSupport {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The screens a test opened, closed after it so that late answers reach no screen of the next test. */
    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    /**
     * setup() runs the launch lifecycle; the controller is kept so logOut can later pause, stop
     * and destroy the screen.
     */
    private <A extends Activity> A open(Class<A> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void logOut() throws Exception {
        // Six 50 ms sleeps, each followed by a waitFor pass, let answers still in flight arrive
        // and run while the screens exist, before they are destroyed and the user is cleared.
        for (int i = 0; i < 6; i++) {
            Thread.sleep(50);
            waitFor(() -> true);
        }
        for (org.robolectric.android.controller.ActivityController<?> controller : opened) {
            try {
                // Lifecycle calls in reverse launch order; a screen that finished itself can throw
                // here, which is ignored.
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that has finished itself is gone already
            }
        }
        // Runs after the screens are gone, so no screen reads a cleared user.
        UserInfo.getUserInfo(app()).clear();
    }

    /** The screen the program's router started last (ARouter starts it from the application). */
    private <A extends Activity> A started(Class<A> type) {
        // Routed starts go through the application context, so the application's queue is read,
        // not an activity's. Each call removes one intent, so two expected starts need two calls,
        // in order.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        // A start of any other screen fails here instead of opening the wrong type.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** What the screen shows after a layout pass (lists create their rows on layout). */
    /** The grabs left the detail screen keeps (its private grapCount), 0 until the count is answered. */
    private static int grabsLeft(Activity grab) throws Exception {
        // The count is read by reflection because the screen has no accessor for it.
        java.lang.reflect.Field f = com.braderex.app.demandcentre.activity.GrabOderDetailsActivity.class.getDeclaredField("grapCount");
        // setAccessible is needed because the field is private.
        f.setAccessible(true);
        return f.getInt(grab);
    }

    private static String shown(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        return textOf(screen);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void aPublishedDemandShowsInTheHall() throws Exception {
        LoginTest.logIn("1001");
        // With the GPS provider enabled, the publish tab's location step can run; the test then
        // waits for the city label.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // the member page's "my demands" entry opens the demand centre on its publish tab
        DemandModuleManager.openDemandActivityAt(0, 2);
        DemandActivity centre = started(DemandActivity.class);
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/demandCenter/findZoneList")
                && "北京市".equals(((android.widget.TextView) centre.findViewById(R.id.map_location)).getText().toString())));
        // the user picks the type on its own page
        centre.findViewById(R.id.choose_type).performClick();
        // The picker is started for a result; the test then builds it itself and delivers its
        // result back with receiveResult below.
        Intent choose = shadowOf(centre).getNextStartedActivityForResult().intent;
        assertEquals(PublishChooseTypeActivity.class.getName(), choose.getComponent().getClassName());
        PublishChooseTypeActivity types = open(PublishChooseTypeActivity.class, choose);
        assertTrue(waitFor(() -> shown(types).contains("商标注册")));
        ListView second = types.findViewById(R.id.lv_publish_second_sort);
        // Tapping the first second-level type finishes the picker with a result intent.
        second.getChildAt(0).performClick();
        assertTrue(types.isFinishing());
        // The picker's result has to be handed to the centre by hand, since two separately built
        // activities are not linked; this triggers the getSerLab request.
        shadowOf(centre).receiveResult(choose, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/demandCenter/getSerLab")));
        // a search tag of the type, and a photo from the picker
        ViewGroup tags = centre.findViewById(R.id.lab_tag);
        // Three tag views are expected once the type's labels are answered; the first is then
        // selected as the search tag.
        assertTrue(waitFor(() -> tags.getChildCount() == 3));
        tags.getChildAt(0).performClick();
        java.io.File photo = new java.io.File(app().getCacheDir(), "demand.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The photo picker is not launched: the PublishFragment's onActivityResult gets request
        // code 233 and a SELECTED_PHOTOS list holding the one PNG written above.
        for (android.support.v4.app.Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.braderex.app.demandcentre.fragment.PublishFragment) {
                f.onActivityResult(233, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS",
                        new java.util.ArrayList<>(java.util.Collections.singletonList(photo.getAbsolutePath()))));
            }
        }
        type(centre, R.id.et_post_msg_title, "求购一件发明专利");
        type(centre, R.id.demand_description_tv, "电池材料方向，可以面谈。");
        type(centre, R.id.et_linkmanName, "张三");
        type(centre, R.id.et_price, "50000");
        centre.findViewById(R.id.demand_ok).performClick();
        // the result page opens with the new demand
        assertTrue(waitFor(() -> {
            Intent next = shadowOf(centre).peekNextStartedActivity();
            return next != null && PublishResultsActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        Intent result = shadowOf(centre).getNextStartedActivity();
        PublicDemandBean.DataBean published = (PublicDemandBean.DataBean) result.getSerializableExtra("data");
        assertNotNull(published.getDemandId());
        // Reads the saved demand back from the server to check the photo count, the chosen tag and
        // the contact person.
        com.google.gson.JsonObject stored = onServer(published.getDemandId());
        assertEquals(1, stored.get("photoCount").getAsInt());
        assertEquals("商标注册", stored.get("searchTag").getAsString());
        assertEquals("张三", stored.get("contactPerson").getAsString());
        // and the hall, opened again from a banner or channel, lists it under "all"
        RedirectAction action = new RedirectAction();
        // A redirect action of type 17 with demand_type "0" must route to DemandActivity, as
        // started() checks.
        action.type = 17;
        action.params.put("demand_type", "0");
        RedirectActivityEntry.redirect(app(), action);
        DemandActivity hall = started(DemandActivity.class);
        boolean listed = waitFor(() -> shown(hall).contains("【商标】 求购一件发明专利"));
        // On failure, the message carries the screen text and every backend request.
        assertTrue(shown(hall) + backend.getRequests(), listed);
        String text = shown(hall);
        // The price of 50000 is expected as ¥5.00万元, that is 50000 / 10000 = 5.00 ten-thousands,
        // next to the city.
        assertTrue(text, text.contains("¥5.00万元") && text.contains("北京市"));
    }

    @Test
    public void aMissingTitleIsNotPublished() throws Exception {
        LoginTest.logIn("1001");
        DemandModuleManager.openDemandActivityAt(0, 2);
        DemandActivity centre = started(DemandActivity.class);
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/demandCenter/findZoneList")));
        // Only requests made after this point are checked, so earlier loading requests cannot
        // confuse the check.
        int before = backend.getRequests().size();
        centre.findViewById(R.id.demand_ok).performClick();
        // String.valueOf turns a missing toast into "null", so the check fails instead of
        // throwing.
        assertEquals("需求标题不能为空", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(!backend.getRequests().subList(before, backend.getRequests().size())
                .contains("POST /openapi/V1/demandBuyers/releaseDemand"));
    }

    @Test
    public void aVisitorMustLogInToContactAndAMemberCollects() throws Exception {
        // No user is logged in here, because logOut clears UserInfo after every test.
        DemandModuleManager.openDemandDetail("4001");
        DemandDetailActivity visitor = started(DemandDetailActivity.class);
        assertTrue(waitFor(() -> shown(visitor).contains("【商标】求购一个服装类商标")));
        assertEquals(View.VISIBLE, visitor.findViewById(R.id.ll_no_enter).getVisibility());
        visitor.findViewById(R.id.ll_no_enter).performClick();
        // The login screen is started from the detail activity itself, so its own queue is read
        // here.
        assertEquals("com.braderex.app.loginandregister.act.LoginActivity",
                shadowOf(visitor).getNextStartedActivity().getComponent().getClassName());

        LoginTest.logIn("1001");
        DemandModuleManager.openDemandDetail("4001");
        DemandDetailActivity member = started(DemandDetailActivity.class);
        assertTrue(waitFor(() -> member.findViewById(R.id.ll_has_enter).getVisibility() == View.VISIBLE));
        member.findViewById(R.id.ll_demand_collect).performClick();
        assertTrue(waitFor(() -> "已收藏".equals(((android.widget.TextView) member.findViewById(R.id.tv_demand_detail_collect)).getText().toString())));
        // the collection is kept: the detail opened again shows it collected
        DemandModuleManager.openDemandDetail("4001");
        DemandDetailActivity again = started(DemandDetailActivity.class);
        assertTrue(waitFor(() -> "已收藏".equals(((android.widget.TextView) again.findViewById(R.id.tv_demand_detail_collect)).getText().toString())));
    }

    @Test
    public void aFreeMemberIsOfferedMembershipInsteadOfTheContact() throws Exception {
        // Account 1005 sees the contact bar hidden and an offer dialog instead.
        LoginTest.logIn("1005");
        DemandModuleManager.openDemandDetail("4001");
        DemandDetailActivity detail = started(DemandDetailActivity.class);
        assertTrue(waitFor(() -> detail.findViewById(R.id.ll_no_enter).getVisibility() == View.VISIBLE));
        detail.findViewById(R.id.ll_no_enter).performClick();
        android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // a free resource member has entered already: only "become a member" is offered
        assertTrue(!offer.findViewById(R.id.ll_enter_item).isEnabled() && offer.findViewById(R.id.ll_bemember_item).isEnabled());
        offer.findViewById(R.id.ll_bemember_item).performClick();
        // The membership page is started from the application, and its url extra is checked
        // exactly.
        Intent member = shadowOf(app()).getNextStartedActivity();
        assertEquals("member.mine.mvp.ui.activity.MemberWebActivity", member.getComponent().getClassName());
        assertEquals("https://wap.market.example/page/memberCenter/Resources/list/list.html", member.getStringExtra("url"));
    }

    @Test
    public void theOwnerCannotCollectHisOwnDemand() throws Exception {
        LoginTest.logIn("1003");
        DemandModuleManager.openDemandDetail("4002");
        DemandDetailActivity own = started(DemandDetailActivity.class);
        assertTrue(waitFor(() -> shown(own).contains("实用新型专利申请代理")));
        // own demand: no contact bar, the price is negotiable
        assertEquals(View.GONE, own.findViewById(R.id.ll_has_enter).getVisibility());
        assertTrue(shown(own).contains("面议"));
        own.findViewById(R.id.ll_demand_collect).performClick();
        assertEquals("不能收藏自己", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aMemberGrabsAnOrderFromTheGrabHallOnlyOnce() throws Exception {
        LoginTest.logIn("1001");
        DemandModuleManager.openDemandActivityAt(0, 1);
        DemandActivity centre = started(DemandActivity.class);
        assertTrue(waitFor(() -> shown(centre).contains("【商标】 商标注册加急")));
        // tap the row of the demand in the grab hall, once that list shows it
        ListView[] hall = new ListView[1];
        assertTrue(waitFor(() -> {
            for (ListView list : listViews(centre.getWindow().getDecorView())) {
                android.widget.ListAdapter adapter = list.getAdapter();
                // Lists with headers or footers wrap their adapter, so the real adapter is
                // unwrapped before its type is checked.
                if (adapter instanceof android.widget.HeaderViewListAdapter) {
                    adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
                }
                if (adapter instanceof com.braderex.app.demandcentre.adapter.GrabOrderListAdapter
                        && textOf(list).contains("商标注册加急")) hall[0] = list;
            }
            return hall[0] != null;
        }));
        ListView rows = hall[0];
        // Every row showing the demand is clicked; the next started intent must be the grab
        // detail.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (textOf(rows.getChildAt(i)).contains("商标注册加急")) rows.getChildAt(i).performClick();
        }
        Intent detail = shadowOf(centre).getNextStartedActivity();
        assertEquals(com.braderex.app.demandcentre.activity.GrabOderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        Activity grab = open(com.braderex.app.demandcentre.activity.GrabOderDetailsActivity.class, detail);
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/demand/seller/surplusGrabCount")
                && grab.findViewById(R.id.tv_grab).isShown()));
        // the answer of the count arrives a moment after the request (and taps closer than 500 ms are ignored)
        for (int i = 0; i < 12; i++) {
            Thread.sleep(50);
            waitFor(() -> true);
        }
        // the grabs left, which the success dialog tells, are those of the count's answer
        assertTrue(waitFor(() -> grabsLeft(grab) > 0));
        grab.findViewById(R.id.tv_grab).performClick();
        assertTrue(waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && textOf(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("抢单成功")));
        assertTrue(textOf(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还有2次机会"));
        // a second grab of the same order is refused by the server
        Thread.sleep(600);
        grab.findViewById(R.id.tv_grab).performClick();
        assertTrue(waitFor(() -> "您已抢过此单！".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    }

    @Test
    public void myReleasesAndMyCollections() throws Exception {
        LoginTest.logIn("1003");
        // the owner of two demands collects someone else's
        DemandModuleManager.openDemandDetail("4003");
        DemandDetailActivity other = started(DemandDetailActivity.class);
        assertTrue(waitFor(() -> other.findViewById(R.id.ll_has_enter).getVisibility() == View.VISIBLE));
        other.findViewById(R.id.ll_demand_collect).performClick();
        assertTrue(waitFor(() -> "已收藏".equals(((android.widget.TextView) other.findViewById(R.id.tv_demand_detail_collect)).getText().toString())));
        // "mine": my releases first
        DemandModuleManager.openDemandActivityAt(0, 4);
        DemandActivity mine = started(DemandActivity.class);
        assertTrue(waitFor(() -> shown(mine).contains("【商标】求购一个服装类商标")));
        String text = shown(mine);
        // The releases tab lists 1003's own demands and never the collected 4003.
        assertTrue(text, text.contains("【专利】实用新型专利申请代理") && !text.contains("商标注册加急"));
        // then my collections
        DemandModuleManager.openDemandActivityAt(2, 4);
        DemandActivity collections = started(DemandActivity.class);
        // The collected 4003 shows under collections, with its region.
        assertTrue(waitFor(() -> shown(collections).contains("【商标】商标注册加急")));
        assertTrue(shown(collections).contains("广东省广州市"));
    }

    @Test
    public void finishingAPublishTurnsMineBackToMyReleases() throws Exception {
        LoginTest.logIn("1001");
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // "mine" is open on my collections
        DemandModuleManager.openDemandActivityAt(2, 4);
        DemandActivity mine = started(DemandActivity.class);
        assertTrue(waitFor(() -> mine.findViewById(R.id.vp_content) != null));
        android.support.v4.view.ViewPager pages = mine.findViewById(R.id.vp_content);
        // The pager is on item 2, so the later switch to 0 can only come from the result page.
        assertEquals(2, pages.getCurrentItem());
        // a demand is published from the publish tab of another demand centre
        DemandModuleManager.openDemandActivityAt(0, 2);
        DemandActivity centre = started(DemandActivity.class);
        assertTrue(waitFor(() -> "北京市".equals(((android.widget.TextView) centre.findViewById(R.id.map_location)).getText().toString())));
        centre.findViewById(R.id.choose_type).performClick();
        Intent choose = shadowOf(centre).getNextStartedActivityForResult().intent;
        PublishChooseTypeActivity types = open(PublishChooseTypeActivity.class, choose);
        assertTrue(waitFor(() -> shown(types).contains("商标注册")));
        ((ListView) types.findViewById(R.id.lv_publish_second_sort)).getChildAt(0).performClick();
        shadowOf(centre).receiveResult(choose, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertTrue(waitFor(() -> ((ViewGroup) centre.findViewById(R.id.lab_tag)).getChildCount() == 3));
        type(centre, R.id.et_post_msg_title, "求购一件发明专利");
        type(centre, R.id.demand_description_tv, "电池材料方向，可以面谈。");
        type(centre, R.id.et_linkmanName, "张三");
        // Empties the queue of earlier starts, so the peek below can only see the start caused by
        // demand_ok.
        while (shadowOf(centre).getNextStartedActivity() != null) {
            // the type picker's starts, already handled above
        }
        centre.findViewById(R.id.demand_ok).performClick();
        assertTrue(waitFor(() -> shadowOf(centre).peekNextStartedActivity() != null));
        PublishResultsActivity result = open(PublishResultsActivity.class, shadowOf(centre).getNextStartedActivity());
        try {
            // "完成" on the result page turns "mine" back to my releases
            result.getTvRightText().performClick();
            // pages belongs to the other DemandActivity, so "完成" on the result page has to reach
            // an instance other than the one that published.
            assertTrue(waitFor(() -> pages.getCurrentItem() == 0));
        } finally {
            // The demand is withdrawn even if the check fails, so it cannot show in the lists of
            // later tests.
            withdraw(java.util.Collections.singletonList(
                    ((PublicDemandBean.DataBean) result.getIntent().getSerializableExtra("data")).getDemandId()));
        }
    }

    @Test
    public void aGrabbedDemandListsEachHotDemandOnce() throws Exception {
        LoginTest.logIn("1001");
        // the grabbed order's detail, as the grab list opens it
        DemandModuleManager.openReleaseListDetail("4003", "1", 0);
        com.braderex.app.demandcentre.activity.ReleaseListDetailActivity detail =
                started(com.braderex.app.demandcentre.activity.ReleaseListDetailActivity.class);
        ListView hot = detail.findViewById(R.id.lv_graborder_hot);
        // Waits until the hot-demand adapter has rows; finishWork then lets any further answers
        // land before ids are read.
        assertTrue(waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getCount() > 0));
        finishWork();
        // the other demands of its category, each listed once
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (int i = 0; i < hot.getAdapter().getCount(); i++) {
            ids.add(((com.braderex.app.demandcentre.bean.DemandHallListBean.DataBean.DemandListBean) hot.getAdapter().getItem(i)).getDemandId());
        }
        assertTrue(ids.contains("4001"));
        // A set of the same size as the list proves no demand id is listed twice.
        assertEquals(ids.toString(), new java.util.HashSet<>(ids).size(), ids.size());
    }

    @Test
    public void sharingAReleaseWhoseDetailDidNotLoadDoesNothing() throws Exception {
        LoginTest.logIn("1003");
        // a release that is gone from the server: its detail is answered "需求不存在"
        DemandModuleManager.openReleaseDetail("4999", "0", null);
        com.braderex.app.demandcentre.activity.ReleaseDetailActivity release =
                started(com.braderex.app.demandcentre.activity.ReleaseDetailActivity.class);
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/demandCenter/demandDetail")));
        finishWork();
        release.findViewById(R.id.iv_title_right).performClick();
        android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Passes if the latest dialog is not a ShareDialog or is not showing; with no dialog at
        // all, the instanceof check is false and it passes too.
        assertTrue(!(latest instanceof com.braderex.app.share.ShareDialog) || !latest.isShowing());
    }

    /** The demand as the server keeps it (the detail endpoint, read the way the app reads it). */
    private static com.google.gson.JsonObject onServer(String demandId) throws Exception {
        // A plain form POST without a token; the whole body is read through the \A delimiter,
        // decrypted, and only its "data" object is returned.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                backend.getBaseUrl() + "/openapi/V1/demandCenter/demandDetail").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("demandId=" + demandId).getBytes("UTF-8"));
        String body = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        return new com.google.gson.JsonParser().parse(com.braderex.kdlibrary.utils.APIUtil.decrypt(body))
                .getAsJsonObject().getAsJsonObject("data");
    }

    /**
     * Collects every ListView in the tree, depth first, so lists nested inside pager pages are
     * found too.
     */
    private static java.util.List<ListView> listViews(View view) {
        java.util.List<ListView> out = new java.util.ArrayList<>();
        if (view instanceof ListView) out.add((ListView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(listViews(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void thePublishPageComesBackAfterTheHall() throws Exception {
        LoginTest.logIn("1001");
        DemandModuleManager.openDemandActivity(0);
        DemandActivity centre = started(DemandActivity.class);
        android.support.design.widget.TabLayout tabs = centre.findViewById(R.id.tabLayout);
        finishWork(); // the hall's answers reach it before its view goes
        // Tabs are tapped through their custom views, as a user would tap them.
        tabs.getTabAt(2).getCustomView().performClick();
        assertTrue(waitFor(() -> centre.findViewById(R.id.demand_publish_imgs) != null
                && ((ViewGroup) centre.findViewById(R.id.demand_publish_imgs)).getChildCount() > 0));
        // the hall is two pages away: the publish page's view goes, and is built again on the way back
        tabs.getTabAt(0).getCustomView().performClick();
        assertTrue(waitFor(() -> centre.findViewById(R.id.demand_publish_imgs) == null));
        finishWork();
        tabs.getTabAt(2).getCustomView().performClick();
        assertTrue(waitFor(() -> centre.findViewById(R.id.demand_ok) != null && centre.findViewById(R.id.demand_ok).isShown()));
    }

    @Test
    public void theHallLeftBeforeItsAnswersDoesNotCrash() throws Exception {
        LoginTest.logIn("1001");
        DemandModuleManager.openDemandActivity(0);
        DemandActivity centre = started(DemandActivity.class);
        android.support.design.widget.TabLayout tabs = centre.findViewById(R.id.tabLayout);
        // the hall shows, and "publish" is tapped at once: the hall loses its view before its answers come
        for (int i = 0; i < 100 && centre.findViewById(R.id.cb_demand_hall) == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
        tabs.getTabAt(2).getCustomView().performClick();
        // The hall's view must already be gone, so its pending answers arrive with no view; the
        // test fails only if that crashes or the publish button never shows.
        assertEquals(null, centre.findViewById(R.id.cb_demand_hall));
        finishWork();
        assertTrue(waitFor(() -> centre.findViewById(R.id.demand_ok).isShown()));
    }

    @Test
    public void theGrabHallLeftBeforeItsAnswersDoesNotCrash() throws Exception {
        LoginTest.logIn("1003");
        DemandModuleManager.openDemandActivityAt(0, 2);
        DemandActivity centre = started(DemandActivity.class);
        android.support.design.widget.TabLayout tabs = centre.findViewById(R.id.tabLayout);
        // the grab hall beside "publish" is built, and "mine" is tapped at once: it loses its view before its answers come
        for (int i = 0; i < 100 && centre.findViewById(R.id.psts_grabsort) == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
        tabs.getTabAt(4).getCustomView().performClick();
        assertEquals(null, centre.findViewById(R.id.psts_grabsort));
        finishWork();
        assertTrue(waitFor(() -> shown(centre).contains("【商标】求购一个服装类商标")));
    }

    @Test
    public void aPastedPriceWithTwoPointsIsRefused() throws Exception {
        LoginTest.logIn("1001");
        DemandModuleManager.openDemandActivityAt(0, 2);
        DemandActivity centre = started(DemandActivity.class);
        assertTrue(waitFor(() -> centre.findViewById(R.id.et_price) != null));
        EditText price = centre.findViewById(R.id.et_price);
        price.setText("1.5");
        // Appending "2.3" would give "1.52.3", with two points, so the whole insertion must be
        // refused.
        price.getText().append("2.3");
        assertEquals("1.5", price.getText().toString());
        // digits typed before the point count in the cap of a hundred million
        price.setText("99999999.5");
        // Inserting "1" at the front would make 199999999.5, which is past 100,000,000, so the
        // text must stay as it was.
        price.getText().insert(0, "1");
        assertEquals("99999999.5", price.getText().toString());
    }

    /** The data of the backend's answer to a form the logged-in user sends from another device. */
    private static com.google.gson.JsonElement sendFromAnotherDevice(String path, String form) throws Exception {
        // Every form is sent with the current user's token in front; callers have to URL-encode
        // their own values.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend.getBaseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("token=" + com.braderex.app.lib.common.manager.UserInfoManager.getInstance().getToken()
                + "&" + form).getBytes("UTF-8"));
        String body = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        com.google.gson.JsonObject answer = new com.google.gson.JsonParser().parse(
                com.braderex.kdlibrary.utils.APIUtil.decrypt(body)).getAsJsonObject();
        // Any code other than 200 fails the test, with the whole decrypted answer as the message.
        assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
        return answer.get("data");
    }

    /** Eight patent demands the logged-in user publishes elsewhere: the halls' "全部" pages then hold more than ten. */
    private static java.util.List<String> publishEightDemands() throws Exception {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            // Publishes eight demands with titles "专利求购1" to "专利求购8", each with the same fixed
            // category, region and contact fields, and keeps the returned ids for withdraw.
            ids.add(sendFromAnotherDevice("/openapi/V1/demandBuyers/releaseDemand", "categoryId=2&provinceId=110000&cityId=110100"
                    + "&title=" + java.net.URLEncoder.encode("专利求购" + i, "UTF-8") + "&content=" + java.net.URLEncoder.encode("可以面谈。", "UTF-8")
                    + "&contactPerson=" + java.net.URLEncoder.encode("张三", "UTF-8") + "&contactPhone=13800000001")
                    .getAsJsonObject().get("demandId").getAsString());
        }
        return ids;
    }

    private static void withdraw(java.util.List<String> demandIds) throws Exception {
        for (String id : demandIds) {
            sendFromAnotherDevice("/openapi/V1/demandBuyers/deleteMyReleaseDemand", "demandId=" + id);
        }
    }

    /** The list of the "全部" page of a hall (rows of the adapter's kind): the only page whose first ten rows fill it. */
    private static ListView allPage(Activity centre, Class<?> rowsKind) throws Exception {
        // Picks a list whose unwrapped adapter is of the given kind and holds exactly ten rows; if
        // several match, the last one found is kept.
        ListView[] all = new ListView[1];
        assertTrue(waitFor(() -> {
            for (ListView list : listViews(centre.getWindow().getDecorView())) {
                if (rowsKind.isInstance(rows(list)) && rows(list).getCount() == 10) all[0] = list;
            }
            return all[0] != null;
        }));
        return all[0];
    }

    private static android.widget.ListAdapter rows(ListView list) {
        android.widget.ListAdapter adapter = list.getAdapter();
        return adapter instanceof android.widget.HeaderViewListAdapter
                ? ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The demand ids the list shows, in order. */
    private static java.util.List<String> demandIds(ListView list) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (int i = 0; i < rows(list).getCount(); i++) {
            ids.add(((com.braderex.app.demandcentre.bean.DemandHallListBean.DataBean.DemandListBean) rows(list).getItem(i)).getDemandId());
        }
        return ids;
    }

    /** The list is scrolled to its end and stops there, where the hall loads its next page; the page is answered. */
    private void scrollToTheEnd(Activity centre, ListView list, String path) throws Exception {
        // Requests for this path made so far; the wait below needs one more before the page counts
        // as loaded.
        int asked = java.util.Collections.frequency(backend.getRequests(), path);
        // Selecting the last row and laying out puts the list at its end.
        list.setSelection(list.getCount() - 1);
        shown(centre);
        // No real scroll happens, so the list's private scroll listener is read by reflection and
        // told directly that scrolling stopped.
        java.lang.reflect.Field scroll = android.widget.AbsListView.class.getDeclaredField("mOnScrollListener");
        scroll.setAccessible(true);
        ((android.widget.AbsListView.OnScrollListener) scroll.get(list))
                .onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertTrue(waitFor(() -> java.util.Collections.frequency(backend.getRequests(), path) > asked));
        finishWork();
    }

    @Test
    public void theHallListsEachDemandOnceWhenItLoadsMoreAfterADetailWasOpened() throws Exception {
        LoginTest.logIn("1001");
        java.util.List<String> published = publishEightDemands();
        try {
            DemandModuleManager.openDemandActivity(0);
            DemandActivity centre = started(DemandActivity.class);
            // The centre's controller is the last one open() recorded; cycling it below stands in
            // for coming back from the detail screen.
            org.robolectric.android.controller.ActivityController<?> screen = opened.get(opened.size() - 1);
            ListView hall = allPage(centre, com.braderex.app.demandcentre.adapter.DemandHallAdapter.class);
            finishWork();
            // a demand's detail is opened, and the user comes back to the hall
            shown(centre);
            // performItemClick goes through the list's item listener; the next start must be the
            // demand detail.
            hall.performItemClick(hall.getChildAt(0), 0, 0);
            assertEquals(DemandDetailActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
            screen.pause().stop().restart().resume();
            // scrolled to the end, the hall loads more and lists each demand once
            scrollToTheEnd(centre, hall, "POST /openapi/V1/demandCenter/getRequestCenterList");
            java.util.List<String> ids = demandIds(hall);
            assertEquals(ids.toString(), new java.util.HashSet<>(ids).size(), ids.size());
            // and the next page follows them, down to the oldest demand
            scrollToTheEnd(centre, hall, "POST /openapi/V1/demandCenter/getRequestCenterList");
            ids = demandIds(hall);
            assertEquals(ids.toString(), new java.util.HashSet<>(ids).size(), ids.size());
            // The last row of the second extra page must be 4001, so paging reaches the oldest
            // demand with no duplicates.
            assertEquals(ids.toString(), "4001", ids.get(ids.size() - 1));
        } finally {
            withdraw(published);
        }
    }

    @Test
    public void theGrabHallListsEachDemandOnceWhenItLoadsMoreAfterADetailWasOpened() throws Exception {
        LoginTest.logIn("1001");
        java.util.List<String> published = publishEightDemands();
        try {
            DemandModuleManager.openDemandActivityAt(0, 1);
            DemandActivity centre = started(DemandActivity.class);
            org.robolectric.android.controller.ActivityController<?> screen = opened.get(opened.size() - 1);
            ListView hall = allPage(centre, com.braderex.app.demandcentre.adapter.GrabOrderListAdapter.class);
            finishWork();
            // a demand's detail is opened, and the user comes back to the grab hall
            shown(centre);
            // Grab hall rows handle their own clicks, so the row view is clicked rather than the
            // list item.
            hall.getChildAt(0).performClick();
            assertEquals(com.braderex.app.demandcentre.activity.GrabOderDetailsActivity.class.getName(),
                    shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
            screen.pause().stop().restart().resume();
            // scrolled to the end, the grab hall loads more and lists each demand once
            scrollToTheEnd(centre, hall, "POST /openapi/V1/demandCenter/getRequestInfo");
            java.util.List<String> ids = demandIds(hall);
            assertEquals(ids.toString(), new java.util.HashSet<>(ids).size(), ids.size());
            // and the next page follows them, down to the oldest demand
            scrollToTheEnd(centre, hall, "POST /openapi/V1/demandCenter/getRequestInfo");
            ids = demandIds(hall);
            assertEquals(ids.toString(), new java.util.HashSet<>(ids).size(), ids.size());
            // The grab hall must end at 4001 as well, after two loads with no duplicates.
            assertEquals(ids.toString(), "4001", ids.get(ids.size() - 1));
        } finally {
            withdraw(published);
        }
    }
}
