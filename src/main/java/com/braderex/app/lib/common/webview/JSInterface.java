/*
 * Bridge object whose annotated methods a page script can call. Each call is forwarded to the
 * owning BaseWebViewActivity, either unchanged or with its arguments reordered. The WebView runs
 * these methods on its own background thread, and callGoBack is the one target that reposts its
 * work to the UI thread.
 */
package com.braderex.app.lib.common.webview;

import android.webkit.JavascriptInterface;

public class JSInterface {

    /**
     * Host screen that receives every forwarded call.
     */
    private BaseWebViewActivity activity;

    public JSInterface(BaseWebViewActivity activity) {
        this.activity = activity;
    }


    @JavascriptInterface
    public void pushToMall(String mallId) {
        activity.pushToMall(mallId);
    }

    @JavascriptInterface
    public void pushToGoodsDetail(String goodsId, String mallId) {
        // mallId is part of the script-facing signature but is not passed on.
        activity.pushToGoodsDetail(goodsId);
    }

    @JavascriptInterface
    public void jsCheckLogin() {
        activity.jsCheckLogin();
    }

    /**
     * Shares its script name with the no-argument version. With a flag, the call goes to
     * checkLoginToken, where only 0 forces login.
     */
    @JavascriptInterface
    public void jsCheckLogin(int flag) {
        activity.checkLoginToken(flag);
    }

    @JavascriptInterface
    public void jsCallSearch(String search) {
        activity.jsCallSearch(search);
    }

    @JavascriptInterface
    public void goMember() {
        activity.goMember();
    }

    @JavascriptInterface
    public void goMember02() {
        activity.goMember02();
    }

    /**
     * 调用智能搜索
     */
    @JavascriptInterface
    public void leftButtonClick(){
        activity.goSearchHome();
    }


    /**
     * 跳转订单确认详情
     * @param orderType
     * @param originalPrice
     * @param appOrderNo
     */
    @JavascriptInterface
    public void goToConfirmOrder(int orderType,String originalPrice,String appOrderNo){
        activity.goToConfirmOrder(orderType,originalPrice,appOrderNo);
    }

    /**
     * 添加关闭webview
     */
    @JavascriptInterface
    public void jsCallFinish(){
        activity.finish();
    }

    @JavascriptInterface
    public void jsCallGoBack() {
        activity.callGoBack();
    }

    @JavascriptInterface
    public void toAppCustomService() {
        activity.gotoCustomService();
    }

    @JavascriptInterface
    public void jsCallShare(String title, String shareDescription, String shareTitle, String shareUrl) {
        // The arguments are remapped. The script's first argument becomes the share image, its
        // second the description, its third the title and its fourth the link.
        activity.jsCallShare(shareUrl, shareTitle, shareDescription, title);
    }

    @JavascriptInterface
    public void jsCallGoHomePage() {
        activity.goHomePage();
    }

    @JavascriptInterface
    public void rightButtonClick() {
        // Exposed as rightButtonClick and opens the message home.
        activity.goNotify();
    }

    @JavascriptInterface
    public void goToOrderDetail(String id) {
        activity.goToOrderDetail( id);
    }



}
