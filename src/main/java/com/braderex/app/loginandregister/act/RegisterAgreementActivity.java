/*
 * Shows the registration agreement or the privacy terms in a WebView. init reads the "type" extra,
 * where "1" picks the agreement and "2" the privacy page, and sets the matching title and URL.
 * initData then configures the WebView and loads that URL. Only those two type values set a URL.
 * The confirm button just closes the screen.
 */
package com.braderex.app.loginandregister.act;

import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.delegate.CWWebViewClient;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;

/**
 * 用户注册协议
 */

public class RegisterAgreementActivity extends BaseActivity {

    private String  type;
    private String  url;
    private static final int resultCode= 0x00;
    @BindView(R.id.web)
    WebView webView;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    @Override
    protected void init() {
        type = getIntent().getStringExtra("type");
        if ("1".equals(type)) {
            setNavTitle(R.string.register_agreement_title);
            url = "https://wap.example/page/LoginSign/protocol/protocol.html?app=android";
        }
        if ("2".equals(type)) {
            setNavTitle(R.string.register_privacy_title);
            url = "https://wap.example/page/LoginSign/provision/provision.html?app=android";
        }
        setTitleLine(true,R.color.black);
        initData();
    }

    private void initData() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The "braderex-app android " prefix on the default agent string lets the loaded pages tell
        // they run inside the app.
        settings.setUserAgentString("braderex-app android " + settings.getUserAgentString());

        /**增加支持打开新窗口*/
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true); //关键点

        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);

        /**加载自适应展示*/
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //隐藏WebView工具栏
        settings.setDisplayZoomControls(false);
        //设置允许访问文件数据
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);//设置WebView是否使用其内置的变焦机制，该机制集合屏幕缩放控件使用，默认是false，不使用内置变焦机制。
        settings.setSupportZoom(true);//设置WebView是否支持缩放
        // Used with setUseWideViewPort, this zooms the page out so its full width fits the screen
        // on first load.
        settings.setLoadWithOverviewMode(true);
        // A WebChromeClient is needed for pages to show JavaScript dialogs such as alert; without
        // one those calls show nothing.
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new CWWebViewClient());

        // Loading happens after all settings are applied so they take effect for this page.
        loadWebView(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_agreement;
    }

    @OnClick({R.id.bt_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                finish();
                break;

            default:
                break;
        }
    }

    private void loadWebView(String url) {
        Log.e("url",url);
        //加载Url地址
        webView.loadUrl(url);
        // Asks the parent views not to intercept the current touch stream, so scroll and zoom
        // gestures reach the WebView.
        webView.requestDisallowInterceptTouchEvent(true);

    }
}
