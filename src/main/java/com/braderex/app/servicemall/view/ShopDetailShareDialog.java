/*
 * Wraps a full-width dialog, anchored to the bottom of the screen, that holds a grid of share
 * targets and a cancel button. A grid tap builds the image, title, content and url from the
 * optional ShareBean, using fixed defaults where it is absent or has empty fields, and maps the
 * grid position to a platform. On the UI thread it then hides the dialog and calls the matching
 * ShareUtils method. setShareInfo returns the dialog for chaining and may be called before
 * showDialog; showDialog and hideDialog act only when the visibility actually changes.
 */
package com.braderex.app.servicemall.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.umeng.socialize.media.UMImage;
import com.braderex.app.R;
import com.braderex.app.content.share.ShareAdapter;
import com.braderex.app.share.ShareBean;
import com.braderex.app.utils.ShareUtils;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailShareDialog implements AdapterView.OnItemClickListener {

    private Activity context;
    private Dialog mDialog;
    private View mShareView;
    /**
     * Null until setShareInfo is called; read at tap time, so the latest value set is used.
     */
    private ShareBean shareBean;
    private ShareUtils shareUtils;

    public ShopDetailShareDialog(Activity context) {
        this.context = context;
        initView();
    }

    private void initView() {
        mDialog = new Dialog(context);
        mShareView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        TextView text = (TextView) mShareView.findViewById(R.id.tv_share_dialog_cancel);
        //设置取消按钮的点击事件
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> monitorArgs = new ArrayList<>();
                monitorArgs.add(v);
                MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/servicemall/view/ShopDetailShareDialog$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                hideDialog();
            }
        });

        GridView gvShare = (GridView) mShareView.findViewById(R.id.gv_share_dialog);
        ShareAdapter shareAdapter = new ShareAdapter(context);
        // A tapped position goes through SharePlatform.typeToPlatform: 0 WeChat, 1 circle, 2 Sina,
        // 3 QQ, 4 QZone.
        gvShare.setAdapter(shareAdapter);
        //点击gridView的Item
        gvShare.setOnItemClickListener(this);

        //设置dialog在底部
        android.view.Window window = mDialog.getWindow();
        WindowManager.LayoutParams windowlayoutParams = window.getAttributes();
        // The framework requires requestFeature before any content is set, so it comes before
        // setContentView below.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        //设置dialog在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        //设置dialog占满宽度
        window.getDecorView().setPadding(0, 0, 0, 0);
        // A transparent background leaves only the inflated layout visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // -1 is MATCH_PARENT for the full width and -2 is WRAP_CONTENT for the height.
        windowlayoutParams.width = -1;
        windowlayoutParams.height = -2;
        window.setAttributes(windowlayoutParams);

        mDialog.setContentView(mShareView);

        // The share helper is fetched once and reused for every tap.
        shareUtils = ShareUtils.getInstant(context);

    }

    /**
     * 设置要分享的数据，未设置时使用默认的分享内容
     *
     * @param shareBean
     * @return
     */
    public ShopDetailShareDialog setShareInfo(ShareBean shareBean) {
        this.shareBean = shareBean;
        // Returning this allows chaining with showDialog.
        return this;
    }

    public void showDialog() {
        // Guarded so a second call while visible does nothing.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void hideDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> monitorArgs = new ArrayList<>();
        monitorArgs.add(parent);
        monitorArgs.add(view);
        monitorArgs.add(Integer.valueOf(position));
        monitorArgs.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/servicemall/view/ShopDetailShareDialog", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        UMImage shareImage;
        String shareContent;
        String shareTitle;
        String shareUrl;

        // Without a ShareBean, the app icon is shared with the default title, content and url.
        if (shareBean == null) {
            shareImage = new UMImage(context, R.mipmap.appicon);
            shareContent = "知商生态圈尽在您手中，轻松享受知识产权一站式服务.";
            shareTitle = "创新创业上示例网";
            shareUrl = "https://m.shop.example/appdownload";
        } else {
            // A bean without an image falls back to a different icon than the one used when no
            // bean is set.
            if (shareBean.getShareImage() == null) {
                shareImage = new UMImage(context, R.mipmap.huiju);
            } else {
                shareImage = shareBean.getShareImage();
            }
            if (EmptyUtils.isEmpty(shareBean.getShareCotent())) {
                shareContent = "知商生态圈尽在您手中，轻松享受知识产权一站式服务.";
            } else {
                // Content over 1000 characters keeps its first 1000 plus "...", so 1200 characters
                // become 1003.
                if (shareBean.getShareCotent().length() > 1000) {
                    shareContent = shareBean.getShareCotent().substring(0, 1000) + "...";
                } else {
                    shareContent = shareBean.getShareCotent();
                }
            }
            if (EmptyUtils.isEmpty(shareBean.getShareTitle())) {
                shareTitle = "创新创业上示例网";
            } else {
                shareTitle = shareBean.getShareTitle();
            }
            if (EmptyUtils.isEmpty(shareBean.getShareUrl())) {
                shareUrl = "https://m.shop.example/appdownload";
            } else {
                shareUrl = shareBean.getShareUrl();
            }
        }


        // A position with no matching platform falls back to WECHAT.
        final SharePlatform platform = SharePlatform.typeToPlatform(position);
        // Copied into finals so the anonymous Runnable can capture them.
        final UMImage finalImage = shareImage;
        final String finalTitle = shareTitle;
        final String finalContent = shareContent;
        final String finalUrl = shareUrl;
        //在主线程执行分享
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toShare(platform, finalImage, finalTitle, finalContent, finalUrl);
            }
        });
    }

    private void toShare(SharePlatform platform, UMImage shareImage, String shareTitle, String shareContent, String shareUrl) {
        // The dialog is closed before the share call starts.
        hideDialog();

        // One case for each of the five platforms.
        switch (platform) {
            case WECHAT:
                shareUtils.shareForWx(shareUrl, shareTitle, shareContent, shareImage);
                break;
            case CIRCLE:
                shareUtils.shareForWxCircle(shareUrl, shareTitle, shareContent, shareImage);
                break;
            case QQ:
                shareUtils.shareForQq(shareUrl, shareTitle, shareContent, shareImage);
                break;
            case QZONE:
                shareUtils.shareForQqZone(shareUrl, shareTitle, shareContent, shareImage);
                break;
            case SINA:
                shareUtils.shareForSina(shareUrl, shareTitle, shareContent, shareImage);
                break;
        }
    }

    private enum SharePlatform {
        WECHAT(0), CIRCLE(1), SINA(2), QQ(3), QZONE(4);
        int platformType;

        SharePlatform(int type) {
            this.platformType = type;
        }

        private int getPlatformType() {
            return this.platformType;
        }

        /**
         * Linear search over the five constants by their type number, returning WECHAT when none
         * match.
         */
        private static SharePlatform typeToPlatform(int type) {
            for (SharePlatform platform : values()) {
                if (platform.getPlatformType() == type) return platform;
            }
            return WECHAT;
        }
    }
}
