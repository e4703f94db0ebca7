// Stand-in for the Sina Weibo share SDK's IWeiboShareAPI: the share entry point of one app key.
package com.sina.weibo.sdk.api.share;

public interface IWeiboShareAPI {

    /**
     * Registers the app with the Weibo client; true when that succeeded.
     */
    boolean registerApp();
}
