/*
 * Robolectric tests of the content detail pages: the news article page with its comment box and
 * page-script like bridge, and the wiki error-correction page. article builds an
 * InformationBean.ArtListBean from JSON whose URL points at the backend's static article path.
 * ContentModuleManager opens it, and follow turns the intent it started into a built activity;
 * ContentPatentTest reuses follow too. count tallies recorded backend requests, so tests compare
 * values taken before and after an action. phoneCheckOf reads a private field to know when the
 * phone check has loaded. Each test logs in through LoginTest.logIn or clears UserInfoManager
 * first, because the pages branch on login state.
 */
package com.braderex.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braderex.app.content.R;
import com.braderex.app.content.activity.CustomWebActivity;
import com.braderex.app.content.activity.ErrorCorrectionActivity;
import com.braderex.app.content.view.CheckDialog;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.content.bean.InformationBean;
import com.braderex.app.lib.common.module.content.router.ContentModuleManager;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.LoginRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news / wiki detail page: comment and error correction. */
@RunWith(RobolectricTestRunner.class)
public class ContentWebTest extends AppTestSupport {

    /**
     * artId and title are pasted into the JSON unescaped, so they must hold no quotes or
     * backslashes. For artId 1002 the page URL is the backend base URL plus
     * /static/article/1002.html, which the reload test expects with a query appended.
     */
    private static InformationBean.ArtListBean article(String artId, String title) {
        return new Gson().fromJson("{\"artId\":\"" + artId + "\",\"title\":\"" + title + "\",\"summary\":\"s\","
                + "\"action\":{\"httpsurl\":\"" + backend.getBaseUrl() + "/static/article/" + artId + ".html\",\"type\":\"3\"}}",
                InformationBean.ArtListBean.class);
    }

    /** Opens the detail page of a news article the way the news list does. */
    private static CustomWebActivity openArticle(String artId, String title) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentModuleManager.openCustomWebWithData(app, null, 3, article(artId, title));
        return follow(app, CustomWebActivity.class);
    }

    @Test
    public void articleDetailTakesAComment() throws Exception {
        LoginTest.logIn("1001");
        // Baseline count of the article-info request, so the wait below sees this page's own load.
        int before = count("POST /openapi/V1/infoapi/info");
        CustomWebActivity detail = openArticle("1001", "商标注册新规发布");
        assertTrue(waitFor(() -> count("POST /openapi/V1/infoapi/info") > before));
        // comment (the user's phone is verified)
        detail.findViewById(R.id.tv_info_comment_block).performClick();
        // The comment popup is used only after the phone check has arrived, since that check is
        // what the submit path consults.
        assertTrue(waitFor(() -> phoneCheckOf(detail) != null));
        // The popup is the latest one the application recorded, the one the comment tap opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        ((EditText) content.findViewById(R.id.tv_popup_info_comment_content)).setText("很有用的解读");
        waitFor(() -> true);
        content.findViewById(R.id.tv_popup_info_comment_submit).performClick();
        TextView comments = detail.findViewById(R.id.tv_info_comment_times);
        // The counter shown on the page must read 1 after the submit.
        assertTrue(waitFor(() -> "1".equals(comments.getText().toString())));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/infoapi/commentcreate"));
    }

    @Test
    public void unverifiedPhoneIsAskedToVerifyBeforeCommenting() throws Exception {
        LoginTest.logIn("1003");
        CustomWebActivity detail = openArticle("1003", "高新企业认定政策解读");
        // Baseline for proving that no comment request is sent.
        int comments = count("POST /openapi/V1/infoapi/commentcreate");
        detail.findViewById(R.id.tv_info_comment_block).performClick();
        assertTrue(waitFor(() -> phoneCheckOf(detail) != null));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.tv_popup_info_comment_content)).setText("评论");
        waitFor(() -> true);
        popup.getContentView().findViewById(R.id.tv_popup_info_comment_submit).performClick();
        // The unverified phone brings up a CheckDialog instead of sending the comment.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof CheckDialog));
        assertEquals(comments, count("POST /openapi/V1/infoapi/commentcreate"));
    }

    @Test
    public void aLikeOnTheLoggedOutPageLogsInAndReloadsThePageWithTheSession() throws Exception {
        UserInfoManager.getInstance().clearUserInfo();
        CustomWebActivity detail = openArticle("1002", "专利年费减缓新政");
        WebView web = findWebView(detail.getWindow().getDecorView());
        String page = shadowOf(web).getLastLoadedUrl();
        // The object registered as JsInterface is the activity itself, so calling its method
        // stands for the page script.
        CustomWebActivity bridge = (CustomWebActivity) shadowOf(web).getJavascriptInterface("JsInterface");
        // the page's like button asks for the log-in; the reader backs out: the page stays as it is
        bridge.toLikeOrComment(0, "cb1", "1002", "0");
        Intent login = shadowOf(detail).getNextStartedActivityForResult().intent;
        // A cancelled log-in must leave the loaded URL unchanged and the container with its single
        // child.
        shadowOf(detail).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.ll_web_container)).getChildCount());
        // asked again, the reader logs in: the same page reloads with the session
        bridge.toLikeOrComment(0, "cb1", "1002", "0");
        login = shadowOf(detail).getNextStartedActivityForResult().intent;
        // Logged in before RESULT_OK is delivered, so a token exists when the page reloads.
        LoginTest.logIn("1001");
        shadowOf(detail).receiveResult(login, Activity.RESULT_OK, null);
        // The reload reuses the same WebView instead of adding a new one.
        assertSame(web, findWebView(detail.getWindow().getDecorView()));
        // The reloaded URL is the article URL plus the token, app and device query parameters.
        assertEquals(backend.getBaseUrl() + "/static/article/1002.html?token=" + UserInfoManager.getInstance().getToken()
                + "&app=android&device=android", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aLikeFromThePageScriptIsSentWhileLoggedIn() throws Exception {
        LoginTest.logIn("1001");
        CustomWebActivity detail = openArticle("1002", "专利年费减缓新政");
        WebView web = findWebView(detail.getWindow().getDecorView());
        CustomWebActivity bridge = (CustomWebActivity) shadowOf(web).getJavascriptInterface("JsInterface");
        int before = count("POST /openapi/V1/infoapi/likeoperation");
        // the page's like button: the script calls the bridge on a thread of its own
        Thread script = new Thread(() -> bridge.toLikeOrComment(0, "cb1", "1002", "0"));
        script.start();
        script.join();
        assertTrue(waitFor(() -> count("POST /openapi/V1/infoapi/likeoperation") > before));
    }

    /**
     * Depth-first, the view itself first; returns the first WebView found, or null.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The phone check the detail page loaded when the comment box opened (userContactIsAppeal). */
    private static Object phoneCheckOf(CustomWebActivity detail) throws Exception {
        // Private field checkPhoneBean, null until the phone check has loaded.
        java.lang.reflect.Field f = CustomWebActivity.class.getDeclaredField("checkPhoneBean");
        f.setAccessible(true);
        return f.get(detail);
    }

    /**
     * Counts exact matches of method and path among all recorded requests, so repeats are counted
     * too.
     */
    private static int count(String request) {
        int n = 0;
        for (String r : backend.getRequests()) {
            n += r.equals(request) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void wikiErrorCorrectionIsSentWithItsNumber() throws Exception {
        LoginTest.logIn("1001");
        Application app = RuntimeEnvironment.getApplication();
        // the wiki page's script asks for the error correction of its entry
        ContentModuleManager.openErrorCorrection(app, "2001");
        ErrorCorrectionActivity page = follow(app, ErrorCorrectionActivity.class);
        // logged in: no phone block; an empty report is refused on the spot
        assertEquals(View.GONE, page.findViewById(R.id.ll_error_login_block).getVisibility());
        // The first submit has empty content and must be refused with a toast, with no request
        // sent.
        page.findViewById(R.id.btn_error_submit).performClick();
        assertEquals("请编辑纠错内容", String.valueOf(ShadowToast.getTextOfLatestToast()));
        ((EditText) page.findViewById(R.id.et_error_content)).setText("注册年份有误");
        page.findViewById(R.id.btn_error_submit).performClick();
        assertTrue(waitFor(page::isFinishing));
        // The number view is still readable after the page finishes and is used as the failure
        // message below.
        String number = ((TextView) page.findViewById(R.id.tv_error_correction_number)).getText().toString();
        assertTrue(number, backend.getRequests().contains("POST /openapi/V1/baikeapi/baikeError"));
        // Expected length 18: the 5-character prefix followed by 13 more characters.
        assertTrue(number.startsWith("问题编号：") && number.length() == 5 + 13);
    }

    @Test
    public void loggedOutErrorCorrectionLogsInWithTheSmsCodeFirst() throws Exception {
        UserInfoManager.getInstance().clearUserInfo();
        Application app = RuntimeEnvironment.getApplication();
        ContentModuleManager.openErrorCorrection(app, "2002");
        ErrorCorrectionActivity page = follow(app, ErrorCorrectionActivity.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_error_login_block).getVisibility());
        ((EditText) page.findViewById(R.id.et_error_correction_tel)).setText("13800000003");
        page.findViewById(R.id.btn_error_getcode).performClick();
        // Waits until the backend has recorded a code sent to that phone.
        assertTrue(waitFor(() -> LoginRoutes.sentSmsCode(backend, "13800000003") != null));
        // a wrong code: the login fails and nothing is reported
        ((EditText) page.findViewById(R.id.et_error_correction_cap)).setText("000000".equals(LoginRoutes.sentSmsCode(backend, "13800000003")) ? "111111" : "000000");
        ((EditText) page.findViewById(R.id.et_error_content)).setText("类别有误");
        // The code entered above always differs from the sent one: 111111 if the sent code is
        // 000000, else 000000.
        page.findViewById(R.id.btn_error_submit).performClick();
        assertTrue(waitFor(() -> "登陆失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertFalse(UserInfoManager.getInstance().isLoggedIn());
        // the right code: logged in, then the report goes out
        ((EditText) page.findViewById(R.id.et_error_correction_cap)).setText(LoginRoutes.sentSmsCode(backend, "13800000003"));
        // The same form resubmitted with the sent code logs in first, then sends the report.
        page.findViewById(R.id.btn_error_submit).performClick();
        assertTrue(waitFor(page::isFinishing));
        assertTrue(UserInfoManager.getInstance().isLoggedIn());
        assertTrue(backend.getRequests().contains("POST /openapi/V1/baikeapi/baikeError"));
    }

    /** The activity the app just started (ARouter may start it from its first application), built. */
    static <T extends Activity> T follow(Application app, Class<T> type) throws Exception {
        // Polls the test application and ARouter's application, read from _ARouter's static
        // mContext, for the next started intent. It asserts the intent's class and builds that
        // activity through setup. The method is package-private so other tests of this package can
        // call it.
        java.lang.reflect.Field first = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        first.setAccessible(true);
        Application arouterApp = (Application) first.get(null);
        Intent[] started = new Intent[1];
        assertTrue(waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                || (arouterApp != null && (started[0] = shadowOf(arouterApp).getNextStartedActivity()) != null)));
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }
}
