/*
 * Routed screen that shows the page named by the "url" extra in a WebViewFragment taken from its
 * layout and copies page titles into the title bar. Both the title bar back icon and the system
 * back key step through web history before the screen closes.
 */
package com.braderex.app.lib.common.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.pub.R;
import com.braderex.app.lib.pub.base.activity.BaseTitleActivity;
import com.braderex.app.lib.pub.base.fragment.WebViewFragment;

@Route(path = "/webview/WebViewActivity")
public class WebViewActivity extends BaseTitleActivity{

    private WebViewFragment webViewFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // url is null when the extra is missing, and it is passed to loadUrl as is.
        String url = getIntent().getStringExtra("url");
        // This must come after setContentView, because the fragment is looked up in the inflated
        // layout.
        initWebViewFragment();
        webViewFragment.loadUrl(url);
        webViewFragment.setOnReceivedTitleListener(new WebViewFragment.onReceivedTitleListener() {
            @Override
            public void onReceivedTitle2(WebView view, String title) {
                WebViewActivity.this.setTitle(title);
            }
        });

        titleBar.getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindViews();
            }
        });
    }

    @Override
    public void onBackPressed() {

        bindViews();
    }

    /**
     * Shared back handling: goes back one page while web history exists, otherwise closes.
     */
    private void bindViews() {
        if(webViewFragment.getWebView().canGoBack()){
            webViewFragment.getWebView().goBack();
        }else {
            // Calls the superclass onBackPressed directly, so it does not re-enter this class's
            // override and loop.
            super.onBackPressed();
        }
    }

    private void initWebViewFragment() {
        // The layout must declare a WebViewFragment with the id webViewFragment, otherwise the
        // field stays null.
        webViewFragment = (WebViewFragment)getSupportFragmentManager().findFragmentById(R.id.webViewFragment);
    }

}
