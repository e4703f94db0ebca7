// Stand-in for the UMeng social SDK (not served): a share thumbnail given by URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    /** A thumbnail from the app's own resources (the url is null). */
    public UMImage(Context context, int resId) {
        this.url = null;
    }
}
