/*
 * Opens the shared web view and the transparent push screen through ARouter, passing a URL string
 * or a serialized PushBean as the single extra.
 */
package com.braderex.app.lib.common.module.pub.router;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.braderex.app.lib.common.module.push.PushBean;

public class PubManager {

    public static void openWebView(Context context, String url) {
        ARouter.getInstance().build(PubUriList.WEB_VIEW_ACTIVITY)
                .withString("url", url)
                .navigation(context);
    }

    /**
     * The bean goes under the key PushData, with a capital P, which the receiving screen must read
     * exactly.
     */
    public static void openTransparentPush(Context context, PushBean bean){
        ARouter.getInstance().build(PubUriList.TRANSPARENT_PUSH_ACTIVITY)
                .withSerializable("PushData",bean)
                .navigation(context);

    }
}
