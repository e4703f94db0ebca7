/*
 * Bridge object whose annotated methods page JavaScript can call once it is registered on a
 * WebView. Every method forwards its arguments unchanged to one method on the WebActivity given at
 * construction, so all navigation logic stays in the activity. JavaScript calls arrive on the
 * WebView's bridge thread rather than the UI thread.
 */
package com.braderex.app.act.listener;

import android.webkit.JavascriptInterface;

import com.braderex.app.act.WebActivity;

/**
 * 与js交互的方法
 */


public class JSInterface {

    /**
     * Every bridge call goes through this activity reference.
     */
    private WebActivity activity;

    public JSInterface(WebActivity activity) {
        this.activity = activity;
    }


    /**
     * Only methods with this annotation are visible to page script.
     */
    @JavascriptInterface
    public void jsCallDetail(int proId, int type_id) {
        activity.intoDetail(proId, type_id);
    }

    @JavascriptInterface
    public void jsCallSearch(String data) {
        activity.intoSearch(data);
    }

    @JavascriptInterface
    public void goMember() {
        activity.goMember();
    }

    @JavascriptInterface
    public void goMember02() {
        activity.goMember02();
    }

    @JavascriptInterface
    public void leftButtonClick() {
        activity.goSearch();
    }

    @JavascriptInterface
    public void rightButtonClick() {
        activity.goNotify();
    }

    @JavascriptInterface
    public void pushToMall(String mallId) {
        activity.goMall(mallId);
    }

    @JavascriptInterface
    public void pushToGoodsDetail(String productId, String types) {
        activity.goGoodsDetail(productId, types);
    }

    @JavascriptInterface
    public void gotoMemberList() {
        activity.gotoMemberList();
    }

    @JavascriptInterface
    public void jsCallGoHomePage() {
        activity.goHomePage();
    }

    @JavascriptInterface
    public void jsCheckLogin() {
        activity.checkLoginToken();
    }

    @JavascriptInterface
    public void goToConfirmOrder(int count, String skuId, String goodId) {
        activity.goToConfirmOrder(count, skuId, goodId);
    }


    @JavascriptInterface
    public void jsCheckPhone() {
        activity.gotoCheckPhone();
    }

    @JavascriptInterface
    public void toAppCustomService() {
        activity.gotoCustomService();
    }

}
