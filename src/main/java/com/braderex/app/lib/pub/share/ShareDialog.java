/*
 * Shows a full-width dialog at the bottom of the screen, listing share targets in a grid. Clicking
 * one reads the ShareBean given to setShareBean, fills gaps with defaults, maps the grid position
 * to a platform, and hands everything to ThirdShareHelper before the dialog dismisses itself. The
 * view tree is inflated and wired in the constructor, so setShareBean can be called any time
 * before a click; the bean is read at click time, not when it is set.
 */
package com.braderex.app.lib.pub.share;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.umeng.lib.ThirdShareHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.braderex.app.lib.pub.R;

/**
 * desc：分享dialog
 */

public class ShareDialog extends Dialog implements AdapterView.OnItemClickListener {

    private Activity activity;
    private View contentView;
    private ShareBean shareBean;

    public ShareDialog(Activity context) {
        super(context, R.style.MyDialogStyle);
        activity = context;
        // Inflated without a parent, so the root's layout params are dropped and the window
        // settings in initView decide the dialog's size and position.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        setContentView(contentView);
        initView();
    }

    private void initView() {
        GridView shareGv = (GridView) contentView.findViewById(R.id.gv_share_dialog);
        ShareAdapter shareAdapter = new ShareAdapter(activity);
        shareGv.setAdapter(shareAdapter);
        shareGv.setOnItemClickListener(this);

        View cancelTv = contentView.findViewById(R.id.tv_share_dialog_cancel);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Window setup: full width, pinned to the bottom edge, opaque, with a transparent window
        // background so only the inflated layout's own background shows.
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度为屏幕宽度

        lp.alpha = 1.0f; // 透明度
        dialogWindow.setGravity(Gravity.BOTTOM);

        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // All four start empty, which is exactly what a null bean leaves them as.
        String imageUrl = "";
        String title = "";
        String desc = "";
        String url = "";

        if (shareBean == null) {
            imageUrl = "";
            title = "";
            desc = "";
            url = "";
        } else {
            imageUrl = shareBean.getImageUrl() == null ? "" : shareBean.getImageUrl();
            // Null or empty content gets a fixed description; content over 1000 characters keeps
            // its first 1000 plus "...", so 1500 characters become 1003.
            desc = TextUtils.isEmpty(shareBean.getContent()) ? "知商生态圈尽在您手中，轻松享受知识产权一站式服务." : shareBean.getContent().length() > 1000 ? shareBean.getContent().substring(0,1000)+"..." : shareBean.getContent();
            // Empty title or link likewise fall back to fixed defaults, while the image URL above
            // only maps null to empty.
            title = TextUtils.isEmpty(shareBean.getTitle()) ? "创新创业上示例网" : shareBean.getTitle();
            url = TextUtils.isEmpty(shareBean.getLink()) ? "https://m.shareapp.example/appdownload" : shareBean.getLink();
        }

        // Positions 0 to 4 follow ShareAdapter's order; any other position falls back to WECHAT.
        final SharePlatform platform = SharePlatform.fromCode(position);
        // Copied into finals so the anonymous Runnable can capture them.
        final String finalImageUrl = imageUrl;
        final String finalTitle = title;
        final String finalDesc = desc;
        final String finalUrl = url;
        // runOnUiThread runs the action at once when already on the UI thread, otherwise queues it
        // there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                doShare(platform, finalImageUrl, finalTitle, finalDesc, finalUrl);
            }
        });
    }

    private void doShare(SharePlatform platform, String finalImageUrl, String finalTitle, String finalDesc, String finalUrl) {
        switch (platform) {
            case WECHAT:
                ThirdShareHelper.share(activity, finalUrl, finalTitle, finalImageUrl, finalDesc, SHARE_MEDIA.WEIXIN);
                break;
            case CIRCLE:
                ThirdShareHelper.share(activity, finalUrl, finalTitle, finalImageUrl, finalDesc, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case QQ:
                ThirdShareHelper.share(activity, finalUrl, finalTitle, finalImageUrl, finalDesc, SHARE_MEDIA.QQ);
                break;
            case QZONE:
                ThirdShareHelper.share(activity, finalUrl, finalTitle, finalImageUrl, finalDesc, SHARE_MEDIA.QZONE);
                break;
            case SINA:
                ThirdShareHelper.share(activity, finalUrl, finalTitle, finalImageUrl, finalDesc, SHARE_MEDIA.SINA);
                break;
            default:
                break;
        }
        // Dismisses after the share call returns, whichever platform was chosen.
        this.dismiss();
    }

    /**
     * Codes are grid positions, so they must stay in step with the arrays in ShareAdapter.
     */
    private enum SharePlatform {
        WECHAT(0),
        CIRCLE(1),
        SINA(2),
        QQ(3),
        QZONE(4);

        int code;

        SharePlatform(int code) {
            this.code = code;
        }

        /**
         * Linear scan over the five constants, returning the first with a matching code and WECHAT
         * when none match, so the result is never null.
         */
        private static SharePlatform fromCode(int code) {
            for (SharePlatform type : values()) {
                if (type.getCode() == code) {
                    return type;
                }
            }
            return WECHAT;
        }

        private int getCode() {
            return code;
        }
    }
}
