/*
 * Robolectric tests of the main screen's home and tools tabs, run against the backend replacement
 * from AppTestSupport. Each test starts MainActivity and then either inspects what the first load
 * drew or calls the home fragment's showAds methods directly with sections built as Gson beans.
 * Those hand-built sections come from section(), which wraps the ad array that ads() writes;
 * withRemark() can add a "more" link to a section. stubView() reaches each section's view through
 * the fragment's private stub fields by reflection. Tests that tap something then check which
 * screen was started, through assertNothingStarted or SettingsTest.nextStarted.
 */
package com.braderex.app;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.braderex.app.content.activity.WebViewActivity;
import com.braderex.app.lib.common.module.main.bean.NewHomeBean;
import com.braderex.app.module.main.mvp.ui.activity.MainActivity;
import com.braderex.app.module.main.mvp.ui.fragment.NewHomeFragment;
import com.braderex.app.module.main.mvp.ui.fragment.ToolsFragment;
import com.braderex.app.module.main.mvp.ui.fragment.stub.BaseHomeStub;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestSupport {

    @Test
    public void homeTabShowsTheSectionsServedForGetAdsList() throws Exception {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // fragments are attached before anything below waits on them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        // section names and menu entries come only from the served ad slots
        assertTrue(waitFor(() -> textOf(screen).contains("交易专区") && textOf(screen).contains("商标注册")));
        // Matched as an exact string, so the recorded ad list request must carry nothing after its
        // path, unlike the tool kit request, which is matched by prefix further down.
        assertTrue(backend.getRequests().contains("GET /openapi/V1/adsapi/getAdsList"));
    }

    @Test
    public void aDealSectionPictureOpensTheWebPageOfItsAction() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("交易专区")));
        // the section around its title: the menu section above it uses the same picture ids
        java.util.ArrayList<View> titles = new java.util.ArrayList<>();
        screen.findViewsWithText(titles, "交易专区", View.FIND_VIEWS_WITH_TEXT);
        // Only the first view whose text contains the title is used, and the climb below starts
        // from it.
        View section = titles.get(0);
        // Walks up one parent at a time until the ancestor contains a first picture, which is then
        // the deal section's own; the loop relies on such an ancestor existing below the root.
        while (section.findViewById(R.id.img_home_common_one) == null) {
            section = (View) section.getParent();
        }
        section.findViewById(R.id.img_home_common_one).performClick();
        // The click's started intent must name the web view screen, and its url extra must end in
        // the page of slot 10085's first ad, in the same slot-and-index form that ads() writes.
        android.content.Intent next = SettingsTest.nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://m.shop.example/page/ad/10085-1.html", next.getStringExtra("url"));
        // Lets the page's outstanding requests be answered before the test ends, as homeOf does.
        finishWork();
    }

    @Test
    public void toolsTabShowsTheServedToolKits() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the tools page joins the pager once the home page is up
        assertTrue(waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ToolsFragment && f.getView() != null)));
        ((RadioButton) main.findViewById(R.id.rb_nearby)).performClick();
        // The tools fragment is looked up again after the tab tap; get() would throw if none were
        // attached, which the wait above rules out.
        ToolsFragment tools = (ToolsFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ToolsFragment).findFirst().get();
        RecyclerView list = tools.getView().findViewById(R.id.recyclerView);
        // one picture row for each of the six tool ads of slot APP-A10097
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 6 && list.getChildCount() > 0));
        // Matched by prefix, so anything the request carries after its path does not matter.
        assertTrue(backend.getRequests().stream().anyMatch(r -> r.startsWith("GET /openapi/V1/adsapi/getToolKitList")));
    }

    @Test
    public void theHomePageComesBackAfterThePersonalTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        // The wait covers both the home text and a built tools page, so the pager has made its
        // neighbouring page before the jump to the personal tab.
        assertTrue(waitFor(() -> textOf(screen).contains("交易专区") && main.getSupportFragmentManager().getFragments()
                .stream().anyMatch(f -> f instanceof ToolsFragment && f.getView() != null)));
        // the personal tab is three pages away: the pager drops the home page's view
        ((RadioButton) main.findViewById(R.id.rb_personal)).performClick();
        // noneMatch also holds once the home fragment has been removed outright, not only when its
        // view is gone.
        assertTrue(waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof NewHomeFragment && f.getView() != null)));
        ((RadioButton) main.findViewById(R.id.rb_home)).performClick();
        // Passing here means the home page rebuilt its view and drew the deal section again on
        // return.
        assertTrue(waitFor(() -> textOf(screen).contains("交易专区")));
    }

    @Test
    public void aTabWithoutAdsShowsNoAdsOfTheTabBefore() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // homeOf waits for the first load and its requests, so the sections set below replace what
        // the backend served instead of racing with it.
        NewHomeFragment home = homeOf(main);
        // Two tabs, but every ad below carries c1, so the first tab should list two ads and the
        // second none.
        String categories = "[{\"categoryId\":\"c1\",\"categoryName\":\"第一类\"},"
                + "{\"categoryId\":\"c2\",\"categoryName\":\"第二类\"}]";
        home.showAds10090(section(NewHomeBean.APPA10090Bean.class, "全生命周期服务", categories, ads("10090", 2, "c1")));
        home.showAds10092(section(NewHomeBean.APPA10092Bean.class, "优质服务商", categories, ads("10092", 2, "c1")));
        home.showAds10095(section(NewHomeBean.APPA10095Bean.class, "精选服务", categories, ads("10095", 2, "c1")));
        // Each pair holds a stub field name and the name of its grid's id. The first and third
        // sections share a grid id, and each lookup still finds the right grid because it starts
        // from that section's own view.
        String[][] sections = {{"allLifecycleServiceRecommendStub", "rv_home_better_content"},
                {"homeServiceProviderStub", "rv_home_provider_content"},
                {"homeBetterServiceStub", "rv_home_better_content"}};
        for (String[] section : sections) {
            View view = stubView(home, section[0]);
            // Ids are resolved from their names at run time, which lets all three sections share
            // one loop.
            RecyclerView grid = view.findViewById(main.getResources().getIdentifier(section[1], "id", main.getPackageName()));
            assertEquals(section[0], 2, grid.getAdapter().getItemCount());
            java.util.ArrayList<View> tabs = new java.util.ArrayList<>();
            // The tab row may be filled after the section is shown, so the search is retried. Each
            // try appends to the same list, which is why only emptiness is tested.
            assertTrue(waitFor(() -> {
                view.findViewsWithText(tabs, "第二类", View.FIND_VIEWS_WITH_TEXT);
                return !tabs.isEmpty();
            }));
            tabs.get(0).performClick();
            // Runs the main looper's pending tasks, so the tab switch and anything it posts are
            // done before the count is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(section[0], 0, grid.getAdapter().getItemCount());
        }
    }

    @Test
    public void tabbedSectionsWithoutCategoriesStillShow() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewHomeFragment home = homeOf(main);
        // Empty category arrays, with category ids that differ per section; only the titles are
        // checked, to show that a tabbed section without any tabs is still drawn.
        home.showAds10090(section(NewHomeBean.APPA10090Bean.class, "全生命周期服务二", "[]", ads("10090", 2, "10090-c1")));
        home.showAds10092(section(NewHomeBean.APPA10092Bean.class, "优质服务商二", "[]", ads("10092", 2, "10092-c1")));
        home.showAds10093(section(NewHomeBean.APPA10093Bean.class, "服务案例二", "[]", ads("10093", 2, "10093-c1")));
        home.showAds10095(section(NewHomeBean.APPA10095Bean.class, "精选服务二", "[]", ads("10095", 2, "10095-c1")));
        // The window's text is read once, after all four calls.
        String text = textOf(main.getWindow().getDecorView());
        for (String title : new String[]{"全生命周期服务二", "优质服务商二", "服务案例二", "精选服务二"}) {
            assertTrue(title, text.contains(title));
        }
    }

    @Test
    public void aPictureWithoutAnAdOpensNothingWhenTapped() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewHomeFragment home = homeOf(main);
        // the picture sections come back with two ads: the six-picture layout of the first load stays
        home.showAds10083(section(NewHomeBean.APPA10083Bean.class, "热门菜单", null, ads("10083", 2, null)));
        home.showAds10084(section(NewHomeBean.APPA10084Bean.class, "科技服务", null, ads("10084", 2, null)));
        home.showAds10085(section(NewHomeBean.APPA10085Bean.class, "交易专区", null, ads("10085", 2, null)));
        home.showAds10087(section(NewHomeBean.APPA10087Bean.class, "企业服务", null, ads("10087", 2, null)));
        // After the two-ad loads, the third picture of each section has no ad behind it. Each tap
        // must start nothing, which is checked once after all four.
        for (String stub : new String[]{"homeMenuStub", "homeScienceStub", "homeDealStub", "homeCompanyStub"}) {
            stubView(home, stub).findViewById(R.id.img_home_common_three).performClick();
        }
        assertNothingStarted(main);
    }

    @Test
    public void aSectionLoadedAgainWithSixAdsShowsItsSecondPicture() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewHomeFragment home = homeOf(main);
        // A first round with four or five ads, then a reload with six, so every section goes from
        // fewer ads to six; the check below is on the second picture after that reload.
        home.showAds10083(section(NewHomeBean.APPA10083Bean.class, "热门菜单", null, ads("10083", 5, null)));
        home.showAds10084(section(NewHomeBean.APPA10084Bean.class, "科技服务", null, ads("10084", 5, null)));
        home.showAds10085(section(NewHomeBean.APPA10085Bean.class, "交易专区", null, ads("10085", 4, null)));
        home.showAds10087(section(NewHomeBean.APPA10087Bean.class, "企业服务", null, ads("10087", 5, null)));
        home.showAds10083(section(NewHomeBean.APPA10083Bean.class, "热门菜单", null, ads("10083", 6, null)));
        home.showAds10084(section(NewHomeBean.APPA10084Bean.class, "科技服务", null, ads("10084", 6, null)));
        home.showAds10085(section(NewHomeBean.APPA10085Bean.class, "交易专区", null, ads("10085", 6, null)));
        home.showAds10087(section(NewHomeBean.APPA10087Bean.class, "企业服务", null, ads("10087", 6, null)));
        for (String stub : new String[]{"homeMenuStub", "homeScienceStub", "homeDealStub", "homeCompanyStub"}) {
            assertEquals(stub, View.VISIBLE, stubView(home, stub).findViewById(R.id.img_home_common_two).getVisibility());
        }
    }

    @Test
    public void aMoreLinkWithoutATargetOpensNothing() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewHomeFragment home = homeOf(main);
        // One category, holding both ads, for the two tabbed sections.
        String categories = "[{\"categoryId\":\"c1\",\"categoryName\":\"初创期\"}]";
        // withRemark gives each section a "more" link with nothing after the pipe.
        home.showAds10083(withRemark(section(NewHomeBean.APPA10083Bean.class, "热门菜单", null, ads("10083", 6, null))));
        home.showAds10084(withRemark(section(NewHomeBean.APPA10084Bean.class, "科技服务", null, ads("10084", 6, null))));
        home.showAds10089(withRemark(section(NewHomeBean.APPA10089Bean.class, "热门服务推荐", categories, ads("10089", 2, "c1"))));
        home.showAds10090(withRemark(section(NewHomeBean.APPA10090Bean.class, "全生命周期服务", categories, ads("10090", 2, "c1"))));
        for (String stub : new String[]{"homeMenuStub", "homeScienceStub", "hotServiceRecommendStub", "allLifecycleServiceRecommendStub"}) {
            View more = stubView(home, stub).findViewById(R.id.text_home_common_more);
            // The link shows the remark's text before the pipe, so it is present even without a
            // target.
            assertEquals(stub, "更多", ((android.widget.TextView) more).getText().toString());
            more.performClick();
        }
        assertNothingStarted(main);
    }

    /** The home page once its first load is shown and the requests are answered. */
    private NewHomeFragment homeOf(MainActivity main) throws Exception {
        assertTrue(waitFor(() -> textOf(main.getWindow().getDecorView()).contains("交易专区")));
        finishWork();
        return (NewHomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewHomeFragment).findFirst().get();
    }

    private static View stubView(NewHomeFragment home, String stub) throws Exception {
        // Reads the fragment's private stub field by name; a renamed field makes getDeclaredField
        // throw NoSuchFieldException and fails the calling test.
        java.lang.reflect.Field field = NewHomeFragment.class.getDeclaredField(stub);
        field.setAccessible(true);
        // The cast requires the field to hold a BaseHomeStub; its view is where the tests look for
        // pictures, grids and "more" links.
        return ((BaseHomeStub<?>) field.get(home)).getView();
    }

    /** A home section as getAdsList serves it; categories null for a section without tabs. */
    private static <T> T section(Class<T> type, String name, String categories, String ads) {
        // The JSON is built by concatenation, so name must hold no quote or backslash, and ads
        // must already be a JSON array. The categories go under the key categorys only when given,
        // so null leaves the key out.
        return new Gson().fromJson("{\"name\":\"" + name + "\",\"ads\":" + ads
                + (categories == null ? "" : ",\"categorys\":" + categories) + "}", type);
    }

    /** The section with its "more" link written without a target after the pipe. */
    private static <T> T withRemark(T section) {
        // Round-trips through a JSON tree, so the remark can be set without knowing the section
        // type's fields. fromJson then builds a new object of the argument's runtime class.
        com.google.gson.JsonObject json = new Gson().toJsonTree(section).getAsJsonObject();
        json.addProperty("remark", "更多|");
        @SuppressWarnings("unchecked")
        T out = (T) new Gson().fromJson(json, section.getClass());
        return out;
    }

    private static String ads(String slot, int count, String categoryId) {
        StringBuilder out = new StringBuilder("[");
        for (int i = 1; i <= count; i++) {
            // Pictures and pages are numbered up to 4 only. For count 6 the adIds run from slot-1
            // to slot-6, but the fifth and sixth ads reuse the picture and page of slot-4.
            String id = slot + "-" + Math.min(i, 4);
            // A comma is written only from the second ad on, which keeps the array valid. Every ad
            // gets an action of type 4, whose url param names its page.
            out.append(i > 1 ? "," : "").append("{\"adId\":\"").append(slot).append('-').append(i)
                    .append("\",\"pictureUrlOne\":\"").append(backend.getBaseUrl()).append("/static/img/ad_").append(id)
                    .append(".png\",\"action\":{\"type\":4,\"params\":{\"url\":\"https://m.shop.example/page/ad/")
                    .append(id).append(".html\"}}")
                    .append(categoryId == null ? "" : ",\"categoryId\":\"" + categoryId + "\"").append('}');
        }
        // With count 0 the result is an empty array, "[]".
        return out.append(']').toString();
    }

    private static void assertNothingStarted(MainActivity main) throws Exception {
        // Idling the main looper first lets clicks that post their work finish before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Both the activity and the application are checked, since a start may go through either
        // context.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
    }
}
