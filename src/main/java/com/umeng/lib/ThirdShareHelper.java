/*
 * Wraps the share SDK: share builds a web link with title, description and an optional thumbnail,
 * sends it to one platform and reports success, failure or cancel as a toast. The host activity
 * must forward its onActivityResult calls here so the SDK sees results from the platform app, and
 * call destroy when it ends to release the SDK instance.
 */
package com.umeng.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享：把网页链接（标题、描述、缩略图）分享到指定平台，结果以 toast 提示
 */
public class ThirdShareHelper {

    public static void share(final Activity activity, String url, String title, String imageUrl, String desc, SHARE_MEDIA media) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        // A null or empty image URL leaves the link without a thumbnail.
        if (!TextUtils.isEmpty(imageUrl)) {
            web.setThumb(new UMImage(activity, imageUrl));
        }
        new ShareAction(activity)
                .setPlatform(media)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    // Starting shows nothing; only the three end states toast, each through the
                    // activity captured as final.
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
                    }
                })
                .share();
    }

    /**
     * 分享页面的 onActivityResult 转给分享 SDK
     */
    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    public static void destroy(Activity activity) {
        UMShareAPI.get(activity).release();
    }
}
