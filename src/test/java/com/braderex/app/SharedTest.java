/*
 * Exercises the app's entry points: web pages, the JSInterface bridge, share sheets,
 * RedirectActivityEntry actions, push clicks, scheme deep links, the startup statistics upload and
 * ImageCompress. Most tests start one component, read the next Intent it started from the
 * activity's or application's shadow, then build that target to check what its WebView loaded.
 * Login state lives in UserInfoManager, set through LoginTest.logIn and cleared after each test
 * along with MainActivity.isForeground. Before each test, ARouter's static context is pointed at
 * the current application, so routed starts are recorded on its shadow.
 */
package com.braderex.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.GridView;

import com.braderex.android.core.context.ApplicationContext;
import com.braderex.app.boot.mvp.ui.SplashActivity;
import com.braderex.app.content.activity.BbsWebViewActivity;
import com.braderex.app.content.activity.WebViewActivity;
import com.braderex.app.lib.common.SchemeFilterActivity;
import com.braderex.app.lib.common.action.RedirectAction;
import com.braderex.app.lib.common.action.RedirectActivityEntry;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.push.PushBean;
import com.braderex.app.lib.common.push.PushHandleReceiver;
import com.braderex.app.lib.common.push.TransparentPushActivity;
import com.braderex.app.lib.common.webview.JSInterface;
import com.braderex.app.lib.pub.base.fragment.WebViewFragment;
import com.braderex.app.lib.pub.imagepicker.ImageCompress;
import com.braderex.app.lib.pub.imagepicker.listener.OnImageCompressListener;
import com.braderex.app.lib.pub.share.ShareDialog;
import com.braderex.app.module.main.mvp.ui.activity.MainActivity;
import com.braderex.app.mvp.ui.activity.LoginActivity;
import com.braderex.stat.upload.UploadManager;
import member.mine.mvp.ui.activity.MemberWebActivity;
import com.google.gson.Gson;
import com.yy.httpproxy.service.NotificationReceiver;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SharedTest extends AppTestSupport {

    /**
     * Used as the H5 page address; it has no query, so the pages are expected to append parameters
     * after a question mark.
     */
    private static final String PAGE = "https://m.shop.example/activity/page.html";

    /** ARouter keeps the context of its first init; pages opened without a context start from this test's application. */
    @Before
    public void routeFromThisApplication() throws Exception {
        // mContext is a static field, so set(null, …) writes it; routed starts are then queued on
        // shadowOf(app()), where the tests look for them.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app());
    }

    @After
    public void logOut() {
        // isForeground is static and several tests set it, so it is reset here to keep each test
        // independent of run order.
        MainActivity.isForeground = false;
        UserInfoManager.getInstance().clearUserInfo();
    }

    // ------------------------------------------------------------ web pages

    @Test
    public void onlineConsultantOpensTheGenericWebPage() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opened from MainActivity, so the started Intent is read from that activity's shadow.
        com.braderex.app.lib.common.module.pub.router.PubManager.openWebView(main, ApplicationContext.getOnlineConsultantUrl());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(com.braderex.app.lib.common.webview.WebViewActivity.class.getName(), next.getComponent().getClassName());
        String url = ApplicationContext.getOnlineConsultantUrl();
        assertEquals(url, next.getStringExtra("url"));

        // The started Intent is passed to buildActivity so the page gets the same url extra.
        Activity page = Robolectric.buildActivity(com.braderex.app.lib.common.webview.WebViewActivity.class, next).setup().get();
        // The page is cast to FragmentActivity to reach its support fragment manager, where the
        // fragment sits under R.id.webViewFragment.
        WebViewFragment fragment = (WebViewFragment) ((android.support.v4.app.FragmentActivity) page)
                .getSupportFragmentManager().findFragmentById(R.id.webViewFragment);
        assertEquals(url, shadowOf(fragment.getWebView()).getLastLoadedUrl());
        // The title is set directly here; the check only shows the window renders title text.
        page.setTitle("在线咨询");
        assertTrue(textOf(page.getWindow().getDecorView()).contains("在线咨询"));
    }

    @Test
    public void h5PageCarriesTheSessionAndItsJsBridgeAnswersTheLoginCheck() throws Exception {
        LoginTest.logIn("1001");
        String token = UserInfoManager.getInstance().getToken();
        WebViewActivity page = openH5(PAGE, "活动");
        WebView webView = findWebView(page);
        // Logged in, the page appends the token and then app=android as query parameters, and also
        // sends the token as a header.
        assertEquals(PAGE + "?token=" + token + "&app=android", shadowOf(webView).getLastLoadedUrl());
        assertEquals(token, shadowOf(webView).getLastAdditionalHttpHeaders().get("token"));
        assertTrue(textOf(page.getWindow().getDecorView()).contains("活动"));

        // The bridge is registered on the WebView under the name JSInterface, so it is fetched by
        // that name.
        JSInterface bridge = (JSInterface) shadowOf(webView).getJavascriptInterface("JSInterface");
        bridge.jsCheckLogin();
        // The reply reaches the page as evaluated script, possibly after a posted task, so the
        // last evaluated script is polled for setToken with the token.
        assertTrue(waitFor(() -> ("setToken('" + token + "')").equals(shadowOf(webView).getLastEvaluatedJavascript())));
    }

    @Test
    public void jsLoginCheckWhileLoggedOutOpensLogin() throws Exception {
        WebViewActivity page = openH5(PAGE, null);
        WebView webView = findWebView(page);
        // Logged out, only app=android is appended.
        assertEquals(PAGE + "?app=android", shadowOf(webView).getLastLoadedUrl());
        JSInterface bridge = (JSInterface) shadowOf(webView).getJavascriptInterface("JSInterface");
        bridge.jsCheckLogin();
        // The login screen is started from the page activity itself, so it is read from the page's
        // shadow.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void jsBridgeRedirectsAndGoesBack() throws Exception {
        WebViewActivity page = openH5(PAGE, null);
        JSInterface bridge = (JSInterface) shadowOf(findWebView(page)).getJavascriptInterface("JSInterface");
        // The argument is JSON in the RedirectAction shape: type 11 with the same search params
        // the search action test uses.
        bridge.jsCallSearch("{\"type\":11,\"params\":{\"search_typeId\":\"1\",\"searchData\":\"版权\"}}");
        // The search screen is started from the application, not the page, so its shadow is read.
        Intent search = shadowOf(app()).getNextStartedActivity();
        assertTrue(search.getComponent().getClassName().endsWith("SearchResultActivity"));

        bridge.jsCallGoBack();
        // Going back finishes the page, possibly after a posted task, hence the poll.
        assertTrue(waitFor(page::isFinishing));
    }

    // ------------------------------------------------------------ share

    @Test
    public void jsShareOpensTheShareSheetAndSharesThroughTheSdk() throws Exception {
        WebViewActivity page = openH5(PAGE, null);
        JSInterface bridge = (JSInterface) shadowOf(findWebView(page)).getJavascriptInterface("JSInterface");
        // Four strings are passed: an image address, two texts and the address to share.
        bridge.jsCallShare("https://m.shop.example/logo.png", "好服务", "分享标题", "https://m.shop.example/s/1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog);
        assertTrue(dialog.isShowing());
        GridView grid = (GridView) dialog.findViewById(R.id.gv_share_dialog);
        // The sheet offers five platforms; the labels at positions 0 and 4 pin the order.
        assertEquals(5, grid.getAdapter().getCount());
        // The expected labels end in a newline, as textOf returns them for an item view.
        assertEquals("微信好友\n", textOf(grid.getAdapter().getView(0, null, grid)));
        assertEquals("QQ空间\n", textOf(grid.getAdapter().getView(4, null, grid)));
        // Clicks position 0 with id 0; no item view is passed, so the click listener must not rely
        // on it.
        grid.performItemClick(null, 0, 0);
        // Dismissal may run after the click's posted work, so it is polled.
        assertTrue(waitFor(() -> !dialog.isShowing()));
        // the share SDK stand-in answers as a phone without WeChat
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------ in-app actions

    @Test
    public void webActionOpensTheH5Page() {
        // Type 4 with url and title params is the web action; the url extra must come through
        // unchanged.
        RedirectActivityEntry.redirect(app(), action(4, "url", PAGE, "title", "活动"));
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PAGE, next.getStringExtra("url"));
    }

    @Test
    public void forumWebActionOpensTheForumPage() {
        String forum = "https://bbs.ipmarket.example/thread/1";
        // The same type 4 action with a forum address starts BbsWebViewActivity instead of
        // WebViewActivity, so the address decides the target.
        RedirectActivityEntry.redirect(app(), action(4, "url", forum));
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(BbsWebViewActivity.class.getName(), next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(BbsWebViewActivity.class, next).setup().get();
        // The version value is not pinned, hence startsWith up to versionname.
        assertTrue(shadowOf(findWebView(page)).getLastLoadedUrl().startsWith(forum + "?app=android&versionname="));
        assertNotNull(shadowOf(findWebView(page)).getJavascriptInterface("JSInterface"));
    }

    @Test
    public void theForumPageKeepsTheSessionFromALinkedSite() throws Exception {
        LoginTest.logIn("1001");
        String token = UserInfoManager.getInstance().getToken();
        String forum = "https://bbs.ipmarket.example/thread/1";
        RedirectActivityEntry.redirect(app(), action(4, "url", forum));
        Activity page = Robolectric.buildActivity(BbsWebViewActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        WebView web = findWebView(page);
        // the forum's own pages get the session, also from a link on them
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(forum + "?token=" + token + "&app=android"));
        // Calling shouldOverrideUrlLoading directly acts as a tap on a link; the client is
        // expected to reload the address itself with the session added.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://bbs.ipmarket.example/thread/2");
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("token=" + token));
        assertEquals(token, shadowOf(web).getLastAdditionalHttpHeaders().get("token"));
        // the user follows a link to another site: it gets no session
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.trademark-news.example/a.html");
        // A link to another host gets app and versionname but no token in the query or headers.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://www.trademark-news.example/a.html?app=android&versionname="));
        assertFalse(shadowOf(web).getLastLoadedUrl().contains(token));
        assertFalse(shadowOf(web).getLastAdditionalHttpHeaders().containsKey("token"));
    }

    @Test
    public void memberActionOpensTheMemberCentrePage() throws Exception {
        LoginTest.logIn("1001");
        // Type 12 is the member action; its two params choose the member centre list page checked
        // below.
        RedirectActivityEntry.redirect(app(), action(12, "member_typeId", "2", "member_detial_list_typeId", "4"));
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(MemberWebActivity.class.getName(), next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(MemberWebActivity.class, next).setup().get();
        // The page builds its own address from the params, adding the token and app=android.
        assertEquals("https://wap.ipmarket.example/page/memberCenter/Resources/list/list.html?token="
                + UserInfoManager.getInstance().getToken() + "&app=android",
                shadowOf(findWebView(page)).getLastLoadedUrl());
    }

    @Test
    public void theMemberCentrePageLogsItsAddressWithoutTheSession() throws Exception {
        LoginTest.logIn("1001");
        String token = UserInfoManager.getInstance().getToken();
        RedirectActivityEntry.redirect(app(), action(12, "member_typeId", "2", "member_detial_list_typeId", "4"));
        // Logs are cleared first so only what the page logs during setup is checked.
        ShadowLog.clear();
        Robolectric.buildActivity(MemberWebActivity.class, shadowOf(app()).getNextStartedActivity()).setup();
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // No log message may contain the token; the message itself is the failure text.
            assertFalse(item.msg, item.msg.contains(token));
            // |= records whether any message was the bare address without its query.
            logged |= item.msg.equals("https://wap.ipmarket.example/page/memberCenter/Resources/list/list.html");
        }
        assertTrue(logged);
    }

    @Test
    public void searchActionOpensSearchResults() {
        // Type 11 is the search action, also reached through the JS bridge above.
        RedirectActivityEntry.redirect(app(), action(11, "search_typeId", "1", "searchData", "商标"));
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull(next);
        assertTrue(next.getComponent().getClassName().endsWith("SearchResultActivity"));
    }

    @Test
    public void mapActionOpensTheMapTab() {
        // Type 14 goes to MainActivity with tab position 1 rather than a separate screen.
        RedirectActivityEntry.redirect(app(), action(14, "mapKeyword", "商标"));
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
    }

    @Test
    public void unknownActionTypeOpensNothing() {
        // Types 3 and 99 must start nothing; one check covers both because any start would stay
        // queued.
        RedirectActivityEntry.redirect(app(), action(3));
        RedirectActivityEntry.redirect(app(), action(99));
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    // ------------------------------------------------------------ push clicks

    @Test
    public void aPushClickOpensItsPageWithTheAppClosedAndWithTheMainScreenUp() throws Exception {
        // the app closed (a new process): the click starts the Splash with the push
        MainActivity.isForeground = false;
        // A second MainActivity class has its own static appShow flag; both must be false for the
        // cold-start path.
        com.braderex.app.home.act.MainActivity.appShow = false;
        // Sent as a broadcast, so the click reaches the app's registered receivers as the push SDK
        // delivers it.
        sdkClick(action(4, "url", PAGE));
        // started() polls because the receiver may start the screen after a posted task.
        Intent splash = started();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The PushBean travels to the Splash as the serializable push_bean extra with its action
        // params intact.
        assertEquals(PAGE, ((PushBean) splash.getSerializableExtra("push_bean")).getAction().params.get("url"));
        // the Splash opens the main screen, which opens the pushed page
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        Intent main = started();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen is built from the Intent the Splash started, so the push is expected to
        // ride along on it.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent page = started();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Not logged in, so only app=android is appended to the pushed page.
        assertEquals(PAGE + "?app=android",
                shadowOf(findWebView(Robolectric.buildActivity(WebViewActivity.class, page).setup().get())).getLastLoadedUrl());

        // the main screen up: the next click opens its page at once
        String other = "https://m.shop.example/activity/other.html";
        // With the main screen built, the click is expected to start WebViewActivity directly
        // rather than the Splash.
        sdkClick(action(4, "url", other));
        page = started();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(other, page.getStringExtra("url"));
    }

    @Test
    public void pushClickNeedingLoginAsksForLoginThenRedirects() {
        // Marked foreground so the click is handled in place rather than through the Splash.
        MainActivity.isForeground = true;
        // onReceive is called directly with the click Intent, skipping broadcast delivery.
        new PushHandleReceiver().onReceive(app(), pushClick(action(11, "search_typeId", "1", "searchData", "专利")));
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(TransparentPushActivity.class.getName(), next.getComponent().getClassName());

        TransparentPushActivity push = Robolectric.buildActivity(TransparentPushActivity.class, next).setup().get();
        Intent login = shadowOf(push).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // RESULT_OK for the login request acts as a finished login; the push activity then runs
        // the stored redirect and finishes.
        shadowOf(push).receiveResult(login, Activity.RESULT_OK, new Intent());
        Intent search = shadowOf(app()).getNextStartedActivity();
        assertTrue(search.getComponent().getClassName().endsWith("SearchResultActivity"));
        assertTrue(push.isFinishing());
    }

    @Test
    public void loginCancelledAfterPushOpensNothing() {
        MainActivity.isForeground = true;
        new PushHandleReceiver().onReceive(app(), pushClick(action(11, "search_typeId", "1", "searchData", "专利")));
        Intent next = shadowOf(app()).getNextStartedActivity();
        TransparentPushActivity push = Robolectric.buildActivity(TransparentPushActivity.class, next).setup().get();
        Intent login = shadowOf(push).getNextStartedActivity();
        // A cancelled result with null data must start nothing, yet the push activity still
        // finishes.
        shadowOf(push).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
        assertTrue(push.isFinishing());
    }

    // ------------------------------------------------------------ deep links

    @Test
    public void aLinkFromOutsideOpensTheRoutedPage() {
        // The page address is encoded so it survives as the single url query value; the path names
        // the routed page.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("braderex://app/webview/WebViewActivity?url=" + Uri.encode(PAGE)))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // as a browser starts it: the package manager resolves the link to its activity
        ResolveInfo resolved = app().getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        // Resolution goes through the manifest's intent filters, so this checks
        // SchemeFilterActivity declares the scheme and BROWSABLE category.
        assertEquals(SchemeFilterActivity.class.getName(), resolved.activityInfo.name);
        // Made explicit so the built activity receives the same Intent a browser launch would
        // deliver.
        link.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name);
        SchemeFilterActivity filter = Robolectric.buildActivity(SchemeFilterActivity.class, link).setup().get();
        Intent next = shadowOf(filter).getNextStartedActivity();
        assertEquals(com.braderex.app.lib.common.webview.WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(filter.isFinishing());
    }

    @Test
    public void deepLinkWithoutARouteOpensHome() {
        // The path matches no route, so the filter falls back to home.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("braderex://app/nothing/Here"));
        SchemeFilterActivity filter = Robolectric.buildActivity(SchemeFilterActivity.class, link).setup().get();
        Intent next = shadowOf(filter).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Position 0 is the home tab; -1 would mean the extra is missing.
        assertEquals(0, next.getIntExtra("position", -1));
    }

    @Test
    public void aLinkWithoutARouteClosesItsFilterScreen() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("braderex://app/nothing/Here"));
        SchemeFilterActivity filter = Robolectric.buildActivity(SchemeFilterActivity.class, link).setup().get();
        assertTrue(filter.isFinishing());
    }

    // ------------------------------------------------------------ analytics

    @Test
    public void startupAnalyticsReachTheBackend() throws Exception {
        // The launcher Intent comes from the manifest and its class is loaded by name, so the test
        // follows whichever activity is declared as launcher.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> splash = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(splash, launcher).setup().get();
        // The launcher screen finishes once it has moved on, which is polled because it happens
        // later.
        assertTrue(waitFor(activity::isFinishing));
        // the stored reports go up at the next start (the APPSTART policy), or at once in debug
        UploadManager.getInstance().uploadData();
        assertTrue(waitFor(() -> !backend.getStatEvents().isEmpty()));
        // Events must arrive and the request log must show the statistics POST.
        assertTrue(backend.getRequests().contains("POST /move-stats/statistical"));
    }

    @Test
    public void legacyShareSheetListsThePlatformsAndClosesOnAShare() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The older ShareDialog in com.braderex.app.share, shown on a plain Activity.
        com.braderex.app.share.ShareDialog sheet = new com.braderex.app.share.ShareDialog(screen);
        com.braderex.app.share.ShareBean bean = new com.braderex.app.share.ShareBean();
        bean.setShareTitle("需求详情");
        bean.setShareUrl(PAGE);
        sheet.setShareInfo(bean);
        sheet.showDialog();
        assertTrue(sheet.isShowing());
        GridView grid = (GridView) sheet.findViewById(R.id.gv_share_dialog);
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals("新浪微博\n", textOf(grid.getAdapter().getView(2, null, grid)));
        // Clicking position 2 closes the sheet at once, so no poll is needed here.
        grid.performItemClick(null, 2, 2);
        assertFalse(sheet.isShowing());

        sheet.showDialog();
        // The cancel view also closes the sheet after it is shown again.
        sheet.findViewById(R.id.tv_share_dialog_cancel).performClick();
        assertFalse(sheet.isShowing());
    }

    // ------------------------------------------------------------ image compression

    @Test
    public void pickedPhotoIsCompressedIntoTheCache() throws Exception {
        // A 3000 by 2000 JPEG of noise, large enough that compression writes a new file.
        File photo = jpeg("photo.jpg", 3000, 2000);
        File[] result = new File[1];
        // With 10 as the third argument the large photo yields a new file under the cache; with
        // 500 below, the small photo comes back unchanged.
        ImageCompress.compress(app(), photo.getPath(), 10, listener(result));
        assertTrue(waitFor(() -> result[0] != null));
        assertTrue(result[0].exists());
        // The result must sit directly in the luban folder of the app's cache directory.
        assertEquals(new File(app().getCacheDir(), "luban"), result[0].getParentFile());
    }

    @Test
    public void smallPhotoIsKeptAsItIs() throws Exception {
        File photo = jpeg("small.jpg", 40, 30);
        File[] result = new File[1];
        ImageCompress.compress(app(), photo.getPath(), 500, listener(result));
        assertTrue(waitFor(() -> result[0] != null));
        // File equality compares paths, so this shows the original file was returned.
        assertEquals(photo, result[0]);
    }

    private static File jpeg(String name, int width, int height) throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // Seed 1 makes the pixel noise identical on every run, so the file size is repeatable.
        java.util.Random random = new java.util.Random(1);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        File file = new File(app().getFilesDir(), name);
        // ImageIO writes through java.awt, which is available because the tests run on the JVM.
        javax.imageio.ImageIO.write(image, "jpg", file);
        return file;
    }

    private static OnImageCompressListener listener(File[] result) {
        return new OnImageCompressListener() {
            @Override
            public void onCompressStart() {
            }

            @Override
            public void onCompressSuccess(File imgFile) {
                result[0] = imgFile;
            }

            @Override
            public void onCompressError(Throwable throwable) {
                // A compression error is rethrown as AssertionError on whichever thread reports
                // it.
                throw new AssertionError(throwable);
            }
        };
    }

    // ------------------------------------------------------------ helpers

    private WebViewActivity openH5(String url, String title) {
        // Built as an explicit Intent with only the extras a page opener would send.
        Intent intent = new Intent(app(), WebViewActivity.class).putExtra("url", url);
        // Title is added only when given, so a page can also be opened without one.
        if (title != null) {
            intent.putExtra("title", title);
        }
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static WebView findWebView(Activity page) {
        return findWebView(page.getWindow().getDecorView());
    }

    /**
     * Depth-first search returning the first WebView found, or null when the tree has none.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RedirectAction action(int type, String... params) {
        RedirectAction action = new RedirectAction();
        action.type = type;
        // Params are read as key, value pairs; a trailing key without a value is ignored because i
        // + 1 must be in range, and action(3) adds none.
        for (int i = 0; i + 1 < params.length; i += 2) {
            action.params.put(params[i], params[i + 1]);
        }
        return action;
    }

    /** The push SDK hands a clicked notification (its payload, a PushBean) to the app's receivers. */
    private static void sdkClick(RedirectAction action) {
        PushBean bean = new PushBean();
        bean.setAction(action);
        // The payload is the PushBean as Gson JSON under payload, with notification id n1.
        app().sendBroadcast(new Intent(NotificationReceiver.ACTION_NOTIFICATION_CLICKED)
                .putExtra("id", "n1").putExtra("payload", new Gson().toJson(bean)));
    }

    /** The next screen started, once what started it has run. */
    private static Intent started() throws Exception {
        Intent[] next = new Intent[1];
        // The lambda stores each Intent it takes, since getNextStartedActivity removes it from the
        // queue and it can't be read again.
        assertTrue(waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null));
        return next[0];
    }

    private static Intent pushClick(RedirectAction action) {
        PushBean bean = new PushBean();
        bean.setAction(action);
        // The action string is the package name plus .onNotificationClicked; the Intent is handed
        // straight to onReceive, not broadcast.
        return new Intent(app().getPackageName() + ".onNotificationClicked").putExtra("payload", new Gson().toJson(bean));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
