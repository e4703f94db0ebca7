/*
 * Starts a third-party login through the share SDK, stopping with a toast when the QQ or WeChat
 * app is missing. The host activity must pass its results to onActivityResult so the SDK receives
 * them.
 */
package com.umeng.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ThirdLoginHelper {
    public static void login(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        // Only QQ and WeChat are checked for an installed app; other media go straight to the SDK.
        // On either toast the listener is never called.
        if(SHARE_MEDIA.QQ == media && !PlatformUtil.isInstallQQ(activity.getApplication())){
            Toast.makeText(activity, "授权失败，请检查是否安装QQ", Toast.LENGTH_SHORT).show();
        } else if(SHARE_MEDIA.WEIXIN == media && !PlatformUtil.isInstallWeChat(activity.getApplication())) {
            Toast.makeText(activity, "授权失败，请检查是否安装微信", Toast.LENGTH_SHORT).show();
        } else {
            UMShareAPI umShareAPI = UMShareAPI.get(activity.getApplication());
            umShareAPI.getPlatformInfo(activity,media,listener);
        }
    }

    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }
}
