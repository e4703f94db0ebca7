// Stand-in for the UMeng social SDK (not served). It answers as a phone without the WeChat, QQ
// or Weibo app would: an authorization starts and is cancelled, no user data comes back.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    public static final int ACTION_GET_PLATFORM_INFO = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onCancel(platform, ACTION_GET_PLATFORM_INFO);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // no authorization is ever pending
    }

    public void release() {
        // nothing is held for a share
    }
}
