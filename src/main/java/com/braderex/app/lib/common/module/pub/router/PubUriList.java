/*
 * Route paths for the web view and transparent push screens, used by PubManager.
 */
package com.braderex.app.lib.common.module.pub.router;

public interface PubUriList {

    String WEB_VIEW_ACTIVITY = "/webview/WebViewActivity";
    //透明的push
    String TRANSPARENT_PUSH_ACTIVITY = "/push/TransparentPushActivity";

}
