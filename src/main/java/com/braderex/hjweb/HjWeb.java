/*
 * Assembles a WebView inside a FrameLayout that is added to a parent given by the caller, with an
 * optional thin progress bar and an optional error view stacked over it. A wrapping WebViewClient
 * forwards every callback to the caller's client, drives the progress bar, and shows the error
 * view when the main page fails; tapping that view hides it and reloads. The inner classes all act
 * on the same WebView: fetching it, running page script, injecting Java objects and destroying it.
 * Build it through with(...), setHjWebParent and createHjWeb, then call go(url).
 */
package com.braderex.hjweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页容器：在给定的父布局里建一个 WebView（可带顶部进度条），加载时带上附加的请求头，
 * 主页面加载失败时盖上错误页，点击错误页上的按钮重新加载；提供 js 调用、js 对象注入和销毁。
 */
public class HjWeb {

    private final Activity activity;
    private final WebView webView;
    private final FrameLayout frame;
    private final Map<String, String> headers;
    private ProgressBar indicator;
    private View errorView;

    private final WebCreator webCreator = new WebCreator();
    private final JsEntraceAccess jsEntraceAccess = new JsEntraceAccess();
    private final JsInterfaceHolder jsInterfaceHolder = new JsInterfaceHolder();
    private final WebLifeCycle webLifeCycle = new WebLifeCycle();

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    private HjWeb(Builder builder) {
        activity = builder.activity;
        // The builder's own map is kept, so headers added to that builder afterwards also go with
        // later go calls.
        headers = builder.headers;
        webView = new WebView(activity);
        frame = new FrameLayout(activity);
        // The order of addView sets the stacking: the WebView at the bottom, the progress bar over
        // its top edge, and the error view over both.
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.useIndicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            // 2dp high, converted with the screen density; at density 3.0 that is 6px.
            frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (2 * activity.getResources().getDisplayMetrics().density)));
        }
        if (builder.errorLayout != 0) {
            errorView = View.inflate(activity, builder.errorLayout, null);
            errorView.setVisibility(View.GONE);
            // A clickId of 0, or one not found in the layout, makes the whole error view the retry
            // target.
            View retry = builder.errorClickId != 0 ? errorView.findViewById(builder.errorClickId) : null;
            (retry != null ? retry : errorView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorView.setVisibility(View.GONE);
                    webView.reload();
                }
            });
            frame.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Settings are applied before the clients are attached and before any load.
        if (builder.settings != null) {
            builder.settings.toSetting(webView);
        }
        webView.setWebViewClient(new ClientWrapper(builder.webViewClient != null ? builder.webViewClient : new WebViewClient()));
        // The built-in chrome client is the only source of intermediate progress. When the caller
        // supplies one, the bar only moves at page start (0) and page finish (100) through
        // ClientWrapper.
        webView.setWebChromeClient(builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                showProgress(newProgress);
            }
        });
        // The parent from setHjWebParent must be set before createHjWeb, because the frame is
        // added to it here together with its layoutParams.
        builder.parent.addView(frame, builder.layoutParams);
    }

    private void showProgress(int progress) {
        if (indicator != null) {
            indicator.setProgress(progress);
            // Any value below 100 shows the bar, so onPageStarted's 0 shows it and 100 hides it.
            indicator.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    public HjWeb ready() {
        return this;
    }

    public HjWeb go(String url) {
        // A null url is ignored; otherwise the stored extra headers go with this request.
        if (url != null) {
            webView.loadUrl(url, headers);
        }
        return this;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public JsEntraceAccess getJsEntraceAccess() {
        return jsEntraceAccess;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public class WebCreator {
        public WebView get() {
            return webView;
        }
    }

    public class JsEntraceAccess {
        /**
         * 调用页面的 js 方法，参数按字符串传入
         */
        public void quickCallJs(String method, String... params) {
            StringBuilder js = new StringBuilder(method).append('(');
            if (params != null) {
                for (int i = 0; i < params.length; i++) {
                    if (i > 0) {
                        js.append(',');
                    }
                    // Each argument becomes a single-quoted JS string. Backslashes are escaped
                    // first so that the backslashes added for quotes and line breaks are not
                    // doubled. For example, quickCallJs("show", "it's", null) yields
                    // show('it\'s','').
                    js.append('\'').append(params[i] == null ? "" : params[i].replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")).append('\'');
                }
            }
            js.append(')');
            final String script = js.toString();
            // Posting runs the script on the WebView's own thread, so this can be called from any
            // thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // evaluateJavascript exists from API 19; older versions run the script as a
                    // javascript: URL.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        webView.evaluateJavascript(script, null);
                    } else {
                        webView.loadUrl("javascript:" + script);
                    }
                }
            });
        }
    }

    public class JsInterfaceHolder {
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            // name is the global the page uses to reach object.
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public class WebLifeCycle {
        public void onDestroy() {
            webView.stopLoading();
            // The frame is removed from its parent before destroy so the destroyed WebView is no
            // longer attached. After this, the HjWeb cannot load again.
            if (frame.getParent() instanceof ViewGroup) {
                ((ViewGroup) frame.getParent()).removeView(frame);
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * 页面的 WebViewClient 收到每个回调，另外管进度条和主页面的错误页
     */
    private class ClientWrapper extends WebViewClient {
        private final WebViewClient client;

        ClientWrapper(WebViewClient client) {
            this.client = client;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return client.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return client.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgress(0);
            client.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            showProgress(100);
            client.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The legacy callback carries no main-frame flag, so a failure counts as the main page
            // only when its URL equals the view's current URL.
            if (errorView != null && failingUrl != null && failingUrl.equals(view.getUrl())) {
                errorView.setVisibility(View.VISIBLE);
            }
            client.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Subresource failures still reach the caller's client but do not cover the page.
            if (errorView != null && request.isForMainFrame()) {
                errorView.setVisibility(View.VISIBLE);
            }
            client.onReceivedError(view, request, error);
        }
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean useIndicator;
        private HjWebSettings settings;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        /**
         * A layout of 0 means no error view is created.
         */
        private int errorLayout;
        private int errorClickId;
        private final Map<String, String> headers = new HashMap<>();

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setHjWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator() {
            useIndicator = true;
            return this;
        }

        public Builder defaultProgressBarColor() {
            return this;
        }

        public Builder setHjWebSettings(HjWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public Builder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public Builder setMainFrameErrorView(@LayoutRes int layout, @IdRes int clickId) {
            this.errorLayout = layout;
            this.errorClickId = clickId;
            return this;
        }

        public Builder additionalHttpHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public HjWeb createHjWeb() {
            return new HjWeb(this);
        }
    }
}
