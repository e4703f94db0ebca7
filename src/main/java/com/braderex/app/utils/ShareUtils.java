/*
 * Shares a web page through the Umeng share SDK. getInstant wraps the activity, each public method
 * picks one platform, and share builds a UMWeb with title, description and thumbnail before
 * starting a ShareAction. Every call creates a new action, so the activity is the only thing kept
 * between shares.
 */
package com.braderex.app.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享网页到微信好友、朋友圈、新浪微博、QQ 好友和 QQ 空间(友盟分享)
 */
public class ShareUtils {

    private final Activity activity;

    private ShareUtils(Activity activity) {
        this.activity = activity;
    }

    public static ShareUtils getInstant(Activity activity) {
        // A new helper is created on every call; no instance is cached.
        return new ShareUtils(activity);
    }

    public void shareForWx(String url, String title, String content, UMImage image) {
        share(SHARE_MEDIA.WEIXIN, url, title, content, image);
    }

    public void shareForWxCircle(String url, String title, String content, UMImage image) {
        share(SHARE_MEDIA.WEIXIN_CIRCLE, url, title, content, image);
    }

    public void shareForSina(String url, String title, String content, UMImage image) {
        share(SHARE_MEDIA.SINA, url, title, content, image);
    }

    public void shareForQq(String url, String title, String content, UMImage image) {
        share(SHARE_MEDIA.QQ, url, title, content, image);
    }

    public void shareForQqZone(String url, String title, String content, UMImage image) {
        share(SHARE_MEDIA.QZONE, url, title, content, image);
    }

    private void share(SHARE_MEDIA media, String url, String title, String content, UMImage image) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(content);
        web.setThumb(image);
        // The share starts with no callback set, so success, failure or cancel is not reported
        // back to the caller.
        new ShareAction(activity).setPlatform(media).withMedia(web).share();
    }
}
