package com.braderex.hjweb;

import android.webkit.WebView;

/**
 * 网页设置：HjWeb 建好 WebView 后调用一次
 */
public interface HjWebSettings {

    void toSetting(WebView webView);
}
