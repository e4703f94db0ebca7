/*
 * Hosts a WebView page inside a BaseFragment and gives the page a way to call back into the app.
 * init builds the WebView once, enables JavaScript and DOM storage, and registers a JsInterface
 * tied to this fragment under the name JSInterface. It then loads the url argument if one is
 * present. The public go* methods are the navigation actions offered to that bridge: member web
 * pages, search, the notify center, a shop home and a goods detail. onDestroy releases the
 * WebView.
 */
package com.braderex.app.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.helper.TypeHelper;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.search.act.SearchHomeTwoActivity;
import com.braderex.app.serviceshop.act.GoodsHomeActivity;

/**
 * Written for the build (no source of it in the tree): the member web page (H5) of MemTwoFragment,
 * whose own title bar MemTwoFragment hides. The page is loaded from the "url" argument, and its
 * buttons call back through {@link JsInterface}.
 */
public class WebMemFragment extends BaseFragment {

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void init(LayoutInflater inflater) {
        // A non-null webView means init already ran, so a repeated call keeps the loaded page
        // instead of adding a second interface and reloading.
        if (webView != null) {
            return;
        }
        webView = (WebView) getRootView().findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient makes links open inside this WebView rather than in an external
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new JsInterface(this), "JSInterface");
        Bundle arguments = getArguments();
        // Without arguments or a url key nothing is loaded and the view stays blank.
        String url = arguments == null ? null : arguments.getString("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    //智本馆
    public void goMember() {
        MineModuleManager.openMemberWeb("https://wap.mall.example/page/memberCenter/intelligence/list/list.html");
    }

    //文献资源
    public void goMember02() {
        MineModuleManager.openMemberWeb("https://wap.mall.example/page/memberCenter/Resources/list/list.html");
    }

    //页面左按钮：搜索
    public void goSearch() {
        gotoActivity(SearchHomeTwoActivity.class);
    }

    //页面右按钮：消息中心
    public void goNotify() {
        selGoNotifyCenterActivity();
    }

    //店铺首页
    public void goMall(String mallId) {
        Bundle bundle = new Bundle();
        bundle.putString(GoodsHomeActivity.EXTRA_SHOP_ID, mallId);
        gotoActivity(GoodsHomeActivity.class, bundle);
    }

    //商品详情
    public void goGoodsDetail(String productId, String types) {
        TypeHelper.getInstance(getActivity()).gotoGoodsDetail(productId, types);
    }

    @Override
    public void onDestroy() {
        // webView is null if init never ran, so destroy is skipped then.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
