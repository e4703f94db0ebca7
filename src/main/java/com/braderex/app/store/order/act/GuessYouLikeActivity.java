/*
 * Opens a full-screen web page whose address comes from the "imageUrl" extra. The WebView has
 * JavaScript enabled, prefers cached content, and keeps link navigation inside the app.
 */
package com.braderex.app.store.order.act;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnodor.agent.app.mobile.delegate.CWWebViewClient;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;

public class GuessYouLikeActivity extends BaseActivity {

    @BindView(R.id.guess_like_webview)
    WebView guessLikeWebview;

    @Override
    protected void init() {
        hideTitleBar();
        String imageUrl = getIntent().getStringExtra("imageUrl");
        Log.e("jh", "imageUrl ------------>" + imageUrl);
        //设置支持Javasscript
        WebSettings settings = guessLikeWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even if it has expired and goes to the
        // network only when there is none.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//加载缓存
        guessLikeWebview.loadUrl(imageUrl);
        //设置WebView在点击时不调用系统浏览器，而是在WebView内加载html
        guessLikeWebview.setWebViewClient(new CWWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the link in this same WebView, and returning true tells the WebView that
                // the navigation has been handled.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guess_you_like;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
