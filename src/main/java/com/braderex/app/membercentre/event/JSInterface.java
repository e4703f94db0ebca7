/*
 * Lets JavaScript in a WebView page call into NewMemberWebActivity. Each method marked
 * @JavascriptInterface can be called from page script once an instance is registered on the
 * WebView. Each method only forwards its arguments to a method with a matching purpose on the held
 * activity. The WebView calls these methods on its own background thread, not the main thread, so
 * the activity methods they reach run on that thread too. The activity reference is fixed at
 * construction and never cleared.
 */
package com.braderex.app.membercentre.event;

import android.webkit.JavascriptInterface;

import com.braderex.app.membercentre.act.NewMemberWebActivity;

public class JSInterface {
    private NewMemberWebActivity activity;

    public JSInterface(NewMemberWebActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void jsCallDetail(int proId, int type_id) {
        activity.intoDetail(proId, type_id);
    }
    @JavascriptInterface
    public void jsCallSearch(String data){
        activity.intoSearch(data);
    }
    @JavascriptInterface
    public void goMember(){
        activity.goMember();
    }

    @JavascriptInterface
    public void goMember02(){
        activity.goMember02();
    }


    /********首页原生头部*******/
    //首页点击事件
    @JavascriptInterface
    public void leftButtonClick(){
        activity.goSearch();
    }

    @JavascriptInterface
    public void rightButtonClick(){
        activity.goNotify();
    }

    /********Mall*******/
    @JavascriptInterface
    public void pushToMall(String mallId){
        activity.goMall(mallId);
    }

    /**
     * Both values arrive from script as strings and are passed on unchanged.
     */
    @JavascriptInterface
    public void pushToGoodsDetail(String productId,String types){
        activity.goGoodsDetail(productId,types);
    }

    //跳转到我的会员列表
    @JavascriptInterface
    public void gotoMemberList(){
        activity.gotoMemberList();
    }

    @JavascriptInterface
    public void jsCallGoHomePage(){
        activity.goHomePage();
    }
    /**********确认订单-》h5********/
    //进入登陆页面
    @JavascriptInterface
    public void jsCheckLogin(){
        activity.checkLoginToken();
    }
    //进入下单页面
    @JavascriptInterface
    public void goToConfirmOrder(int quantity, String sku_id,String instance_id){
        activity.goToConfirmOrder(quantity,sku_id,instance_id);
    }
    //    Activity finish
    @JavascriptInterface
    public void jsCallFinish() { activity.finish(); }

    @JavascriptInterface
    public void jsCallGoBack() {
         activity.callGoBack();
    }

}
