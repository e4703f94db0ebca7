/*
 * Base screen for web pages hosted in an HjWeb view, with native actions that page scripts reach
 * through JSInterface. A subclass supplies the parent view, sets url and calls initWebView, which
 * builds HjWeb, loads the page with the user's token as a request header and keeps the WebView.
 * The back button, the back key and onDestroy all rely on initWebView having run. Login-gated
 * actions open the login screen for a result with LOGIN_REQUEST_CODE, while checkLoginToken and
 * jsCheckLogin send the current token back to the page through the script function setToken.
 */
package com.braderex.app.lib.common.webview;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.braderex.app.lib.common.action.RedirectAction;
import com.braderex.app.lib.common.action.RedirectActivityEntry;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.im.provider.ImProviderManager;
import com.braderex.app.lib.common.module.login.router.LoginModuleManager;
import com.braderex.app.lib.common.module.main.router.MainModuleManager;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.common.module.message.router.MsgModuleManager;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.common.module.search.router.SearchModuleManager;
import com.braderex.app.lib.pub.R;
import com.braderex.app.lib.pub.base.activity.BaseTitleActivity;
import com.braderex.app.lib.pub.share.ShareBean;
import com.braderex.app.lib.pub.share.ShareDialog;
import com.braderex.common.basic.AppContext;
import com.braderex.hjweb.HjWeb;

public abstract class BaseWebViewActivity extends BaseTitleActivity {

    /**
     * Used by every login launch in this class. No result handler for it is in this class, so
     * subclasses decide what a successful login does.
     */
    protected static final int LOGIN_REQUEST_CODE = 300;

    protected HjWeb hjWeb;
    protected WebView webView;
    protected String url;
    /**
     * Created on the first share and reused for later ones.
     */
    private ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Title bar back: on one fixed search-classify address the screen closes instead of
        // stepping back. Otherwise it walks back through web history and closes when no history is
        // left.
        titleBar.getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // contains matches the text anywhere in the URL, so any page whose address
                // includes it also closes directly.
                if (webView.getUrl() != null && webView.getUrl().contains("https://m.mall.example/search?classify")) {
                    BaseWebViewActivity.this.finish();
                } else if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    BaseWebViewActivity.this.finish();
                }
            }
        });

    }

    /**
     * Container the HjWeb view is added to, filling the parent in both directions.
     */
    protected abstract ViewGroup getWebParent();

    /**
     * url must be set before this call. The token header is read only once here, so a later login
     * does not change it for this HjWeb.
     */
    public void initWebView() {
        hjWeb = HjWeb.with(this)
                .setHjWebParent(getWebParent(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .setHjWebSettings(new CustomWebSetting())
                .setWebViewClient(createWebViewClient())
                .setWebChromeClient(createWebChromeClient())
                .setMainFrameErrorView(R.layout.webview_load_error, R.id.once_again)
                .additionalHttpHeader("token", UserInfoManager.getInstance().getToken())
                .createHjWeb()
                .ready()
                .go(url);
        // webView stays null until this line, and the back handlers use it without a null check.
        webView = hjWeb.getWebCreator().get();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only back key presses are consumed, returning true. Key releases and other keys go to
        // the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (webView.getUrl() != null && webView.getUrl().contains("https://m.mall.example/search?classify")) {
                        BaseWebViewActivity.this.finish();
                    } else if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                    return true;
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Returns null here. Subclasses override these two hooks to give HjWeb their own clients.
     */
    protected WebViewClient createWebViewClient() {
        return null;
    }

    protected WebChromeClient createWebChromeClient() {
        return null;
    }

    /**
     * a、跳转商城码：mallId = 商城码
     */
    public void pushToMall(String mallId) {
        MallModuleManager.openMall((Context) this, mallId);
    }

    /**
     * 跳转指定ID商品
     */
    public void pushToGoodsDetail(String goodsId) {
        MallModuleManager.openGoodsDetail(this, goodsId);
    }

    /**
     * 登录过期跳转登录
     */
    public void checkLoginToken(int flag) {

        String token = "";
        if (!UserInfoManager.getInstance().isLoggedIn() && flag == 0) {//未登录状态且需要登录
            LoginModuleManager.openLoginForResult(this, LOGIN_REQUEST_CODE);
        } else {
            if (!TextUtils.isEmpty(UserInfoManager.getInstance().getToken())) {
                token = UserInfoManager.getInstance().getToken();
            }
            hjWeb.getJsEntraceAccess().quickCallJs("setToken", token);
        }
    }

    /**
     * Behaves the same as checkLoginToken with flag 0.
     */
    public void jsCheckLogin() {
        String token = "";
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            LoginModuleManager.openLoginForResult(this, LOGIN_REQUEST_CODE);
        } else {
            if (!TextUtils.isEmpty(UserInfoManager.getInstance().getToken())) {
                token = UserInfoManager.getInstance().getToken();
            }
            hjWeb.getJsEntraceAccess().quickCallJs("setToken", token);
        }
    }

    /**
     * 页面跳转接口
     */
    public void jsCallSearch(String action) {
        Gson gson = new Gson();
        RedirectAction redirectAction = gson.fromJson(action, RedirectAction.class);
        RedirectActivityEntry.redirect(this, redirectAction);
    }

    /**
     * 智本馆
     */
    public void goMember() {
        // Opens a fixed member-center list page in the member web screen. goMember02 does the same
        // with another fixed page.
        String memberUrl = "https://wap.mall.example/page/memberCenter/intelligence/list/list.html";
        MineModuleManager.openMemberWeb(memberUrl);
    }

    /**
     * 文献资源
     */
    public void goMember02() {
        String memberUrl = "https://wap.mall.example/page/memberCenter/Resources/list/list.html";
        MineModuleManager.openMemberWeb(memberUrl);
    }

    /**
     * 跳转智能搜索首页
     */
    public void goSearchHome() {
        SearchModuleManager.launchSearchHome(this);
    }

    /**
     * 跳转首页
     */
    public void goHomePage() {
        MainModuleManager.openMainActivity(this);
    }

    /**
     * 跳转确认订单
     */
    public void goToConfirmOrder(int orderType, String originalPrice, String appOrderNo) {
        // When the user is logged out, only the login screen opens. This method does not open the
        // order screen after login.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            MallModuleManager.openMemberConfirmOrder(this, orderType, originalPrice, appOrderNo);
        } else {
            LoginModuleManager.openLoginForResult(this, LOGIN_REQUEST_CODE);
        }

    }

    /**
     * h5调用返回按钮
     */
    public void callGoBack() {
        // Script bridge calls arrive off the main thread, so the WebView history step and finish
        // are posted to the UI thread. The catch covers only the posting, so an exception inside
        // run is not caught here.
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
            });
        } catch (Exception e) {
            AppContext.logger().e("BaseWebViewActivity", e.toString());
        }

    }

    /**
     * 联系客服
     */
    public void gotoCustomService() {
        ImProviderManager.getImDataProvider().startChat(this);
    }

    /**
     * js调用分享
     */
    public void jsCallShare(String shareUrl, String shareTitle, String shareDescription, String shareImage) {

        ShareBean mShareBean = new ShareBean();

        mShareBean.setLink(shareUrl);
        mShareBean.setContent(shareDescription);
        mShareBean.setTitle(shareTitle);
        mShareBean.setImageUrl(shareImage);

        // Only one dialog instance is kept, and each call replaces its bean before showing it.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        shareDialog.setShareBean(mShareBean);
        shareDialog.show();
    }

    /**
     * 右按钮点击调用
     */
    public void goNotify() {
        MsgModuleManager.openMessageHome();
    }



    @Override
    public void onDestroy() {
        // Tears down HjWeb's WebView before the Activity itself. hjWeb must not be null here, so
        // initWebView has to have run.
        hjWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    /**
     * 跳转订单详情
     */
    public void goToOrderDetail(String id) {
        MineModuleManager.openNewOrderDetail(1,id,null);
    }

}
