/*
 * Handles notification broadcasts whose action is the app's package name plus a fixed suffix. For
 * a clicked notification, the JSON payload is parsed into a PushBean and routed by app state. If
 * the main screen is not alive, the bean goes to the splash screen. If it is alive, a logged-out
 * user with a non-skip action goes through the transparent login screen first, and every other
 * case redirects at once. Arrival broadcasts are matched but do nothing.
 */
package com.braderex.app.lib.common.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.braderex.app.lib.common.action.RedirectActivityEntry;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.boot.router.BootModuleManager;
import com.braderex.app.lib.common.module.main.provider.MainModuleProviderManager;
import com.braderex.app.lib.common.module.pub.router.PubManager;
import com.braderex.app.lib.common.module.push.PushBean;

public class PushHandleReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        String payload = intent.getStringExtra("payload");
        // The expected action is built from the running app's package name, so it changes with the
        // application id. An action that matches neither branch is ignored.
        if (TextUtils.equals(context.getApplicationInfo().packageName + ".onNotificationClicked", action)) {
            PushBean pushBean = new Gson().fromJson(payload, PushBean.class);
            // A null or empty token is treated as logged out below.
            String token = UserInfoManager.getInstance().getUserInfo().getToken();
            if (MainModuleProviderManager.getMainProvider().isMainActivityAlive()){

                if (TextUtils.isEmpty(token)) {
                    // shouldRedirect returns false only for action type 4, so that type skips the
                    // login screen even when the user is logged out.
                    if (PushUtils.shouldRedirect(pushBean.getAction())) {
                        PubManager.openTransparentPush(context, pushBean);
                    }else{
                        RedirectActivityEntry.redirect(context,pushBean.getAction());
                    }
                } else {
                    RedirectActivityEntry.redirect(context,pushBean.getAction());
                }
            }else{
                // The token is not checked on this path. The splash screen receives the whole
                // bean.
                BootModuleManager.openSplashWithPush(pushBean);
            }
        }else if (TextUtils.equals(context.getApplicationInfo().packageName + ".onNotificationArrived",action)){


        }
    }

}
