/*
 * Implements the HjWebSettings hook by changing one WebView's settings in place. It keeps no
 * state, so one instance can be applied to several WebViews.
 */
package com.braderex.app.lib.common.webview;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.braderex.hjweb.HjWebSettings;

/**
 * H5 页面的网页设置：js、本地存储、缩放
 */
public class CustomWebSetting implements HjWebSettings {

    @Override
    public void toSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        // Together with overview mode below, this lays the page out at its viewport width and then
        // zooms out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        // LOAD_DEFAULT lets the WebView use cached responses according to their HTTP cache
        // headers.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }
}
