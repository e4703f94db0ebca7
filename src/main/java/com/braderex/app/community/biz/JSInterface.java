/*
 * Exposes methods to JavaScript in a WebView, and each one passes its arguments unchanged to one
 * BbsWebActivity method for navigation, search, sharing, login checks or going back. Android calls
 * @JavascriptInterface methods on a WebView background thread, not the UI thread, so the activity
 * methods run there unless they switch threads themselves.
 */
package com.braderex.app.community.biz;

import android.webkit.JavascriptInterface;

import com.braderex.app.community.act.BbsWebActivity;

public class JSInterface {


    /**
     * Every bridge call forwards to this activity.
     */
    private BbsWebActivity activity;

    public JSInterface(BbsWebActivity activity) {
        this.activity = activity;
    }


    @android.webkit.JavascriptInterface
    public void jsCallDetail(int proId, int type_id) {
        activity.intoDetail(proId, type_id);

    }

    @android.webkit.JavascriptInterface
    public void jsCallSearch(String type) {
        activity.intoSearch(type);

    }

    @android.webkit.JavascriptInterface
    public void goMember() {
        activity.goMember();
    }

    @android.webkit.JavascriptInterface
    public void goMember02() {
        activity.goMember02();
    }


    /**
     * The page's left header button opens search.
     */
    @android.webkit.JavascriptInterface
    public void leftButtonClick() {
        activity.goSearch();
    }

    @android.webkit.JavascriptInterface
    public void rightButtonClick() {
        // The page's right header button opens notifications.
        activity.goNotify();
    }

    @android.webkit.JavascriptInterface
    public void pushToMall(String orgId) {
        activity.goMall(orgId);
    }

    @android.webkit.JavascriptInterface
    public void pushToGoodsDetail(String productId, String orgId) {
        activity.goGoodsDetail(productId, orgId);
    }

    //跳转到人脉圈
    @android.webkit.JavascriptInterface
    public void gotoMemberList() {
        activity.gotoMemberList();
    }

    @android.webkit.JavascriptInterface
    public void jsCallGoHomePage() {
        activity.goHomePage();
    }

    @android.webkit.JavascriptInterface
    public void jsCheckLogin(int ret) {
        // ret is passed through as given; the activity decides what it means.
        activity.checkLoginToken(ret);
    }

    @JavascriptInterface
    public void jsCallShare(String shareUrl, String shareTitle, String shareCotent, String shareImage) {
        activity.jscallShare(shareUrl, shareTitle, shareCotent, shareImage);
    }


    @JavascriptInterface
    public void jsCallGoBack() {
        activity.callGoBack();
    }

}
