/*
 * A fragment that hosts a WebView with a progress bar. It binds both views from its layout, turns
 * on JavaScript, storage, zoom and file access with caching off, and loads whatever URL a caller
 * passes to loadUrl. Two client classes drive the progress bar from page start, progress, finish
 * and error events, and pass each received page title to an optional listener. The WebView is
 * destroyed along with the fragment.
 */
package com.braderex.app.lib.pub.base.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.braderex.app.lib.pub.R;

@Deprecated
public class WebViewFragment extends BaseFragment {

    private ProgressBar progressBar;
    private WebView webView;
    private onReceivedTitleListener titleListener;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    @Override
    protected void initView(View rootView) {
        bindViews(rootView);
        initWebSettings();
    }

    /**
     * Protected so that a subclass can bind from its own layout; both views must exist before
     * initWebSettings runs.
     */
    protected void bindViews(View rootView) {
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_webView);
        webView = (WebView) rootView.findViewById(R.id.webView);
    }

    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);

        // 支持缩放
        webSettings.setSupportZoom(true);
        // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);
        // 访问文件
        webSettings.setAllowFileAccess(true);
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 关闭webView中密码保存提示框
        webSettings.setSavePassword(false);

        // Because this client returns false from shouldOverrideUrlLoading, clicked links load in
        // this WebView rather than being handed to another app.
        webView.setWebViewClient(new HtmlWebViewClient());
        webView.setWebChromeClient(new HtmlWebChromeClient());
    }

    @Override
    protected void lazyLoad() {

    }

    public WebView getWebView() {
        return webView;
    }


    public void loadUrl(String url) {
        // Requires the view to have been created, since webView is assigned in initView.
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView must not be used after destroy.
        webView.destroy();
    }

    public class HtmlWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100, which matches the progress bar's default maximum of
            // 100.
            progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The listener receives this fragment's webView field, not the view argument; they are
            // the same WebView when only this fragment's view uses the client.
            if (titleListener != null)
                titleListener.onReceivedTitle2(webView, title);
        }
    }

    private class HtmlWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Hides the bar on a load error so that it does not stay visible.
            progressBar.setVisibility(View.GONE);
        }
    }


    public interface onReceivedTitleListener {
        void onReceivedTitle2(WebView webView, String title);
    }

    public void setOnReceivedTitleListener(onReceivedTitleListener listener) {
        this.titleListener = listener;
    }
}
