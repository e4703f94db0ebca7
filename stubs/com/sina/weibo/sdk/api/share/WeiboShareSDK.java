// Stand-in for the Sina Weibo share SDK's WeiboShareSDK: no Weibo client is reachable here, so
// the API it makes keeps its app key and registering always fails.
package com.sina.weibo.sdk.api.share;

import android.content.Context;

public class WeiboShareSDK {

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new WeiboShareAPI(context.getApplicationContext(), appKey);
    }

    private static class WeiboShareAPI implements IWeiboShareAPI {
        private final Context context;
        private final String appKey;

        WeiboShareAPI(Context context, String appKey) {
            this.context = context;
            this.appKey = appKey;
        }

        @Override
        public boolean registerApp() {
            return false;
        }
    }
}
