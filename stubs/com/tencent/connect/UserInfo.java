// Stand-in for the QQ connect SDK (com.tencent.connect, not served by Maven): the QQ profile
// request. Only the QQ servers could answer it; this stand-in reaches none, so the listener hears
// an error.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (token == null || !token.isSessionValid()) {
            listener.onError(new UiError(-1, "no valid QQ session", null));
        } else {
            listener.onError(new UiError(-2, "QQ servers are not reachable", null));
        }
    }
}
