/*
 * Drives CommunityHomeActivity in its three sections against the local backend and checks what the
 * channel tabs and feed lists show. openHome builds the screen with a section in its extras.
 * listOf waits until the view pager has made a tab's fragment and view, then returns the inner
 * ListView of its pull-to-refresh list; shown forces a layout so the list's rows exist before
 * textOf reads them. Post tests open a row through tapPost, build WebViewContentActivity from the
 * started intent to follow an author or file a report, and check what the backend stored through
 * CommunityRoutes. The session is cleared after each test.
 */
package com.braderex.app;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.braderex.app.community.act.ChannelActivity;
import com.braderex.app.community.act.CommunityHomeActivity;
import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.community.model.resp.TypeBean;
import com.braderex.app.mine.act.WebViewContentActivity;
import com.braderex.app.utils.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.CommunityRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community home (community/act/CommunityHomeActivity, type 2): channel tabs and the post feed of each. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedTest extends AppTestSupport {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @After
    public void logOut() {
        // Several tests sign in, so the stored session is emptied after each one to keep the next
        // test a guest unless it signs in itself.
        UserInfo.getUserInfo(app()).clear();
    }

    private static CommunityHomeActivity openCommunity() {
        // COMMUNITY is the posts section; the other homes come from openHome with INFO or ENCY.
        return openHome(CommunityHomeActivity.COMMUNITY);
    }

    /** The home of a section: COMMUNITY (posts), INFO (news) or ENCY (wiki). */
    private static CommunityHomeActivity openHome(int section) {
        // The section constant in EXTRA_TYPE decides which home the activity builds.
        Intent intent = new Intent(app(), CommunityHomeActivity.class);
        intent.putExtra(CommunityHomeActivity.EXTRA_TYPE, section);
        return Robolectric.buildActivity(CommunityHomeActivity.class, intent).setup().get();
    }

    /** The feed list of the tab at the position (the pager keeps every tab's fragment). */
    private static ListView feedOf(CommunityHomeActivity screen, int position) throws Exception {
        return listOf(screen, position, R.id.lv_community_content);
    }

    /** The list (of the id) in the page of the tab at the position. */
    private static ListView listOf(CommunityHomeActivity screen, int position, int listId) throws Exception {
        ViewPager pager = screen.findViewById(R.id.vp_content);
        // the pages come with the channel list; the tag FragmentPagerAdapter gives the fragment of each page
        String tag = "android:switcher:" + pager.getId() + ":" + position;
        // Waits for both the fragment and its view, because the fragment is added before its view
        // is created and the pages only exist once the channel list has arrived.
        assertTrue(waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null
                && screen.getSupportFragmentManager().findFragmentByTag(tag).getView() != null));
        Fragment tab = screen.getSupportFragmentManager().findFragmentByTag(tag);
        // getRefreshableView unwraps the pull-to-refresh container to the ListView that holds the
        // rows.
        return ((PullToRefreshListView) tab.getView().findViewById(listId)).getRefreshableView();
    }

    /** What a list shows after a layout pass (a list makes its rows on layout). */
    private static String shown(View view) {
        // Measuring and laying out from the root at an exact 1080 by 1920 gives the list a real
        // size, so it creates its rows; an unmeasured list would have no children for textOf to
        // read.
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return textOf(view);
    }

    /**
     * Taps the row of the post. On a device the pull-to-refresh list has its loading header at
     * position 0, so the post at index k of the feed is at list position k + 1 (the screen takes
     * position - 1).
     */
    private static void tapPost(ListView feed, String artId) {
        // index stays -1 until a post matches; if the artId appears more than once, the last match
        // wins.
        int index = -1;
        int posts = 0;
        // Only ArtListEntity items are counted, so other items in the adapter do not shift a
        // post's index.
        for (int i = 0; i < feed.getAdapter().getCount(); i++) {
            Object row = feed.getAdapter().getItem(i);
            if (row instanceof ArtListEntity) {
                if (artId.equals(((ArtListEntity) row).getArtId())) {
                    index = posts;
                }
                posts++;
            }
        }
        // Fails when the post is not in the feed.
        assertTrue(index >= 0);
        // getChildAt takes an index relative to the first visible row, so the list position is
        // offset by getFirstVisiblePosition; for example, post index 1 with row 0 visible first
        // clicks child 2 at position 2.
        feed.performItemClick(feed.getChildAt(index + 1 - feed.getFirstVisiblePosition()), index + 1, index + 1);
    }

    @Test
    public void theCommunityHomeShowsThePostsOfTheBackendTopPostFirst() throws Exception {
        CommunityHomeActivity screen = openCommunity();
        // The index request must have reached the backend before the feed is read.
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/commapi/index")));
        ListView feed = feedOf(screen, 0);
        assertTrue(waitFor(() -> shown(feed).contains("专利检索工具推荐清单")));
        String rows = shown(feed);
        assertTrue(rows.contains("商标续展经验分享"));
        assertTrue(rows.contains("社群公约：发帖前请阅读"));
        // the pinned post heads the list and carries the top tag
        assertTrue(rows.indexOf("社群公约：发帖前请阅读") < rows.indexOf("专利检索工具推荐清单"));
        assertTrue(rows.contains("置顶"));
        // the channel tabs: the default one and the sections the backend marks hot
        String tabs = textOf(screen.findViewById(R.id.psts_tabs));
        assertTrue(tabs, tabs.contains("推荐") && tabs.contains("商标交流") && tabs.contains("专利交流"));
        // textOf ends every text with a newline, so the title is trimmed before comparing.
        assertEquals("社区", textOf(screen.findViewById(R.id.tv_community_title)).trim());
    }

    @Test
    public void aSectionTabShowsOnlyItsPosts() throws Exception {
        CommunityHomeActivity screen = openCommunity();
        ListView all = feedOf(screen, 0);
        assertTrue(waitFor(() -> shown(all).contains("专利检索工具推荐清单")));

        ViewPager pager = screen.findViewById(R.id.vp_content);
        // Selecting page 2 makes the pager create that page's fragment, which feedOf then waits
        // for.
        pager.setCurrentItem(2);
        ListView patents = feedOf(screen, 2);
        assertTrue(waitFor(() -> shown(patents).contains("专利检索工具推荐清单")));
        // The trademark post must be missing, so the tab shows only its own channel's posts rather
        // than the whole feed.
        assertFalse(shown(patents).contains("商标续展经验分享"));
    }

    @Test
    public void tappingAPostOpensItsPage() throws Exception {
        CommunityHomeActivity screen = openCommunity();
        ListView feed = feedOf(screen, 0);
        assertTrue(waitFor(() -> shown(feed).contains("商标续展经验分享")));
        // Starts from the fragments are read from the application's shadow; clearing it first
        // means the next read returns the start this tap causes.
        shadowOf(app()).clearNextStartedActivities();

        tapPost(feed, "2001");

        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebViewContentActivity.class.getName(), next.getComponent().getClassName());
        // A missing extra reads as -1 and fails the comparison.
        assertEquals(WebViewContentActivity.WEB_COMMUNITY, next.getIntExtra(WebViewContentActivity.WEB_KEY, -1));
        ArtListEntity post = (ArtListEntity) next.getSerializableExtra(WebViewContentActivity.WEB_DATA);
        assertEquals("商标续展经验分享", post.getTitle());
        // The post's https URL must point at the detail page of the tapped post's id.
        assertTrue(post.getAction().getHttpsurl().endsWith("detail.html?id=2001"));
    }

    @Test
    public void aReaderFollowsThePostsAuthorFromThePostPage() throws Exception {
        LoginTest.logIn("1001");
        CommunityHomeActivity home = openCommunity();
        ListView feed = feedOf(home, 0);
        assertTrue(waitFor(() -> shown(feed).contains("商标续展经验分享")));
        shadowOf(app()).clearNextStartedActivities();
        tapPost(feed, "2001");
        Intent opened = shadowOf(app()).getNextStartedActivity();
        WebViewContentActivity page = Robolectric.buildActivity(WebViewContentActivity.class, opened).setup().get();
        // User 1001 follows no one before the call, so the later list proves this call created the
        // follow.
        assertEquals(0, CommunityRoutes.follows(backend, "1001").size());

        // the page's follow button (JS interface) with the author of the post
        page.toAttention("1003", 0);
        assertTrue(waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("[\"1003\"]", CommunityRoutes.follows(backend, "1001").toString());
        // The page answers the web content by loading a javascript: URL into its private WebView,
        // read here by reflection; renaming wvFeedback breaks this lookup.
        java.lang.reflect.Field field = WebViewContentActivity.class.getDeclaredField("wvFeedback");
        field.setAccessible(true);
        android.webkit.WebView web = (android.webkit.WebView) field.get(page);
        assertEquals("javascript:concernSuccess(0)", shadowOf(web).getLastLoadedUrl());

        // and stops following
        page.toAttention("1003", 1);
        assertTrue(waitFor(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, CommunityRoutes.follows(backend, "1001").size());
    }

    @Test
    public void aSignedInUserSeesTheChannelsHeSubscribed() throws Exception {
        LoginTest.logIn("1003");
        CommunityHomeActivity screen = openCommunity();
        // Waiting for page 1's list also waits for the channel tree, so the tabs are read only
        // after they have been built.
        ListView mine = feedOf(screen, 1);
        String tabs = textOf(screen.findViewById(R.id.psts_tabs));
        assertTrue(tabs, tabs.contains("推荐") && tabs.contains("专利交流"));
        assertFalse(tabs, tabs.contains("商标交流"));
        // Two pages: the default tab plus the one subscribed channel, with no hot channels added
        // for this signed-in user.
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.vp_content)).getAdapter().getCount());

        ((ViewPager) screen.findViewById(R.id.vp_content)).setCurrentItem(1);
        assertTrue(waitFor(() -> shown(mine).contains("专利检索工具推荐清单")));
        // The channel feed leaves out the pinned post that the default tab puts first.
        assertFalse(shown(mine).contains("社群公约：发帖前请阅读"));
    }

    @Test
    public void aChannelPickedInEditModeStaysInItsGroupWhenTheScreenIsClosedWithoutFinishing() throws Exception {
        LoginTest.logIn("1003");
        CommunityHomeActivity home = openCommunity();
        feedOf(home, 1); // the channel tree has come: the tabs are made from it
        shadowOf(app()).clearNextStartedActivities();
        // The click helper runs the looper after the tap, so the channel screen's start is
        // recorded before it is read.
        click(home.findViewById(R.id.iv_add));
        ChannelActivity channels = Robolectric.buildActivity(ChannelActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();

        // edit, pick 商标交流 (the only channel of the group 知产社群 not subscribed), then close
        click(channels.findViewById(R.id.tv_channel_edit));
        // The first child of this flow layout must be the channel picked below.
        View picked = ((android.view.ViewGroup) channels.findViewById(R.id.fl_channel_item)).getChildAt(0);
        assertEquals("商标交流", textOf(picked.findViewById(R.id.tv_content)).trim());
        click(picked.findViewById(R.id.tv_content));
        // Closing with the cancel image leaves the edit unfinished.
        click(channels.findViewById(R.id.iv_channel_cancel));

        // the edit was not finished: the channel is still in its group, not lost from both lists
        java.util.List<TypeBean> groups = (java.util.List<TypeBean>)
                shadowOf(channels).getResultIntent().getSerializableExtra(ChannelActivity.EXTRA_TYPE_DATA);
        // The first group must still hold exactly one channel, the one with id "11".
        assertEquals(1, groups.get(0).getSecondCateList().size());
        assertEquals("11", groups.get(0).getSecondCateList().get(0).getId());
    }

    /** A private field of an object of the app (the screen's popups). */
    private static Object field(Object owner, String name) throws Exception {
        // Only the object's own class is searched, so a field declared in a superclass throws
        // NoSuchFieldException.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static void click(View view) {
        // Running the looper for 100 ms of device time after the tap lets posted work and short
        // animations finish; slower outcomes need waitFor.
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    @Test
    public void aReaderReportsAPostWithAReason() throws Exception {
        LoginTest.logIn("1001");
        CommunityHomeActivity home = openCommunity();
        ListView feed = feedOf(home, 0);
        assertTrue(waitFor(() -> shown(feed).contains("商标续展经验分享")));
        shadowOf(app()).clearNextStartedActivities();
        tapPost(feed, "2001");
        WebViewContentActivity page = Robolectric.buildActivity(WebViewContentActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();

        // the title bar's more menu: its third item is the report
        click(page.findViewById(R.id.iv_web_content_title_right));
        // The more menu keeps its view in private fields, so the popup and then its rootView are
        // read by reflection.
        View menu = (View) field(field(page, "mMorePopu"), "rootView");
        assertEquals("举报", textOf(menu.findViewById(R.id.tv_trademark_more_popu_tip)).trim());
        click(menu.findViewById(R.id.tv_trademark_more_popu_tip));
        // The report popup is null until it is made, so the check allows null and waits until it
        // is showing.
        assertTrue(waitFor(() -> field(page, "reportPopu") != null
                && ((android.widget.PopupWindow) field(page, "reportPopu")).isShowing()));
        View form = ((android.widget.PopupWindow) field(page, "reportPopu")).getContentView();
        // No window lays out the popup's content here, so it is measured and laid out by hand
        // before textOf reads it.
        form.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        form.layout(0, 0, 1080, 1920);
        String shownForm = textOf(form);
        assertTrue(shownForm, shownForm.contains("王五") && shownForm.contains("商标续展经验分享"));

        // a reason typed but no kind chosen: the screen asks for a kind
        ((android.widget.EditText) form.findViewById(R.id.et_report_content)).setText("帖子里留了推销电话");
        click(form.findViewById(R.id.tv_report_submit));
        // A reason with no kind chosen is refused with the report_type_content_empty toast.
        assertEquals(app().getString(R.string.report_type_content_empty), ShadowToast.getTextOfLatestToast());

        android.widget.GridView kinds = form.findViewById(R.id.gv_report_item);
        assertTrue(textOf(kinds).contains("广告营销"));
        // Tapping the first grid cell chooses a kind; the grid was checked above to offer the
        // ad-marketing kind.
        click(kinds.getChildAt(0));
        click(form.findViewById(R.id.tv_report_submit));
        // CommunityRoutes.latest gives null until the backend has stored a report.
        assertTrue(waitFor(() -> CommunityRoutes.latest(backend, "reports") != null));
        com.google.gson.JsonObject report = CommunityRoutes.latest(backend, "reports");
        // The stored report must carry the post id, the expected info type, the chosen kind, the
        // typed reason and the signed-in user.
        assertEquals("2001", report.get("artiId").getAsString());
        assertEquals("2", report.get("infoType").getAsString());
        assertEquals("广告营销", report.get("type").getAsString());
        assertEquals("帖子里留了推销电话", report.get("reason").getAsString());
        assertEquals("1001", report.get("userId").getAsString());
        // After the report is accepted, the popup closes.
        assertTrue(waitFor(() -> !((android.widget.PopupWindow) field(page, "reportPopu")).isShowing()));
    }

    @Test
    public void theNewsHomeShowsTheNewsOfTheBackend() throws Exception {
        CommunityHomeActivity screen = openHome(CommunityHomeActivity.INFO);
        // The news section uses its own list id, so listOf is called with lv_info_content instead
        // of through feedOf.
        ListView news = listOf(screen, 0, R.id.lv_info_content);
        assertTrue(waitFor(() -> shown(news).contains("商标注册新规发布")));
        assertTrue(shown(news).contains("专利年费减缴指南"));
        // The news tabs come from the infocate request, which must have reached the backend.
        assertTrue(backend.getRequests().contains("POST /openapi/V1/infoapi/infocate"));
        String tabs = textOf(screen.findViewById(R.id.psts_tabs));
        // a guest's tabs: the default one and the hot channels
        assertTrue(tabs, tabs.contains("推荐") && tabs.contains("商标资讯") && tabs.contains("专利资讯"));
        // A channel that is not hot stays off a guest's tabs.
        assertFalse(tabs, tabs.contains("政策解读"));
    }

    @Test
    public void theWikiHomeShowsTheEntriesOfTheBackend() throws Exception {
        CommunityHomeActivity screen = openHome(CommunityHomeActivity.ENCY);
        // The wiki section's list has its own id as well.
        ListView wiki = listOf(screen, 0, R.id.lv_encyclopedias_content);
        assertTrue(waitFor(() -> shown(wiki).contains("商标的构成要素")));
        assertTrue(shown(wiki).contains("实用新型专利"));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/baikeapi/baikeindex2"));
        // The title comes from a string resource rather than a literal, so the test compares
        // against that resource.
        assertEquals(app().getString(R.string.info_encyclopedias), textOf(screen.findViewById(R.id.tv_community_title)).trim());
    }
}
