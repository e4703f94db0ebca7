// Stand-in for the ShareSDK social-share SDK (not served by Maven): initialisation does nothing.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }
}
