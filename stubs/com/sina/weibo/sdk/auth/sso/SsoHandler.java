// Stand-in for the Sina Weibo SDK (not served by Maven). The sign-in is done by the Weibo client
// or its web page; this stand-in has neither, so authorize is answered as the user cancelling, and
// no result ever comes back to authorizeCallBack.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(WeiboAuthListener listener) {
        listener.onCancel();
    }

    /** The activity result of a client sign-in: none is pending here, so nothing is answered. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
