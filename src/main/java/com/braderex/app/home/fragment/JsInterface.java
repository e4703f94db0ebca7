/*
 * Bridge object for a WebView's JavaScript. Each @JavascriptInterface method forwards a call from
 * the page to the WebMemFragment given at construction, and string arguments pass through
 * unchanged.
 */
package com.braderex.app.home.fragment;

import android.webkit.JavascriptInterface;

public class JsInterface {

    private WebMemFragment memFragment;

    public JsInterface(WebMemFragment memFragment) {
        this.memFragment = memFragment;
    }

    /**
     * Page scripts can only call methods that carry this annotation, and WebView runs those calls
     * on a background thread, not the UI thread.
     */
    @JavascriptInterface
    public void goMember() {
        memFragment.goMember();
    }

    @JavascriptInterface
    public void goMember02() {
        memFragment.goMember02();
    }

    @JavascriptInterface
    public void leftButtonClick() {
        memFragment.goSearch();
    }

    @JavascriptInterface
    public void rightButtonClick() {
        memFragment.goNotify();
    }

    @JavascriptInterface
    public void pushToMall(String mallId) {
         memFragment.goMall(mallId);
    }

    @JavascriptInterface
    public void pushToGoodsDetail(String productId, String types) {
        memFragment.goGoodsDetail(productId, types);
    }
}
