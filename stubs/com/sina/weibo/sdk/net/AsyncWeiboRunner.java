// Stand-in for the Sina Weibo SDK (not served by Maven): runs a Weibo open API request. Without
// a Weibo sign-in (the stand-in sign-in is always cancelled) there is no valid access token, so the
// request fails as the Weibo servers would refuse it.
package com.sina.weibo.sdk.net;

import android.content.Context;

import com.sina.weibo.sdk.exception.WeiboException;

public class AsyncWeiboRunner {

    public AsyncWeiboRunner(Context context) {
    }

    public void requestAsync(String url, WeiboParameters params, String httpMethod, RequestListener listener) {
        listener.onWeiboException(new WeiboException("invalid access token: " + params.getParams().get("access_token")));
    }
}
