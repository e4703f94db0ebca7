/*
 * Dialog anchored to the bottom of the screen for sharing to social platforms. The constructor
 * inflates the layout and wires a grid from ShareAdapter plus a cancel button. setShareBean
 * supplies the content; if none is set, every shared field is empty. A grid click maps the
 * position to a SharePlatform and fills defaults for missing fields. It then runs share on the UI
 * thread, which calls ThirdShareHelper with the matching SHARE_MEDIA and dismisses the dialog.
 */
package com.braderex.app.content.share;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.umeng.lib.ThirdShareHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.braderex.app.content.R;
import com.braderex.common.basic.util.EmptyUtils;

public class ShareDialog extends Dialog implements AdapterView.OnItemClickListener {

    private Activity activity;
    private View contentView;

    private ShareBean shareBean;

    public ShareDialog(Activity activity) {
        super(activity, R.style.MyDialogStyle);
        this.activity = activity;
        // Inflated without a parent and kept in contentView so initViews can find the grid and the
        // cancel button.
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        setContentView(contentView);

        initViews();
    }

    private void initViews() {
        GridView gridView = (GridView) contentView.findViewById(R.id.gv_share_dialog);
        gridView.setAdapter(new ShareAdapter(activity));
        gridView.setOnItemClickListener(this);
        contentView.findViewById(R.id.tv_share_dialog_cancel).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareDialog.this.dismiss();
            }
        });

        // Full-width window pinned to the bottom with a transparent background, so only the layout
        // itself is drawn.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.alpha = 1;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setShareBean(ShareBean bean) {
        this.shareBean = bean;
    }

    private enum SharePlatform {
        /**
         * Codes are grid positions from ShareAdapter's arrays, which is why SINA is 2 and QQ is 3
         * despite the declaration order.
         */
        WECHAT(0), CIRCLE(1), QQ(3), QZONE(4), SINA(2);

        int code;

        SharePlatform(int code) {
            this.code = code;
        }

        private int getCode() {
            return code;
        }

        /**
         * Linear search over the values; any position without a match, such as 5, falls back to
         * WECHAT.
         */
        private static SharePlatform fromCode(int value) {
            for (SharePlatform v : values()) {
                if (v.getCode() == value) {
                    return v;
                }
            }
            return WECHAT;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        String img = "";

        String title = "";

        String url = "";

        String content = "";

        // Without a bean, all four fields stay empty and no defaults apply.
        if (shareBean == null) {
            img = "";
            title = "";
            content = "";
            url = "";
        } else {
            // Only null becomes empty here; an empty image url passes through unchanged.
            img = shareBean.getImageUrl() == null ? "" : shareBean.getImageUrl();
            // An empty url falls back to a fixed download link.
            url = EmptyUtils.isEmpty(shareBean.getUrl()) ? "https://m.app.example/appdownload" :
                    shareBean.getUrl();
            // Empty content gets fixed default text; content over 1000 characters keeps its first
            // 1000 plus "...", so 1500 characters become 1003.
            content = EmptyUtils.isEmpty(shareBean.getContent()) ? "知商生态圈尽在您手中，轻松享受知识产权一站式服务." :
                    shareBean.getContent().length() > 1000 ? (shareBean.getContent().substring(0, 1000) +
                            "...") : shareBean.getContent();
            // An empty title gets fixed default text.
            title = EmptyUtils.isEmpty(shareBean.getTitle()) ? "创新创业上示例网" : shareBean.getTitle();
        }

        // The grid position picks the platform; for example, position 3 gives QQ.
        final SharePlatform platform = SharePlatform.fromCode(position);
        // Final copies, so the anonymous Runnable can capture them.
        final String finalImg = img;
        final String finalTitle = title;
        final String finalUrl = url;
        final String finalContent = content;
        // runOnUiThread runs the share at once when already on the UI thread and posts it
        // otherwise.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                share(platform, finalImg, finalTitle, finalContent, finalUrl);
            }
        });
    }

    private void share(SharePlatform platform, String img, String title, String content, String url) {

        switch (platform) {
            case WECHAT:
                ThirdShareHelper.share(activity, url, title, img, content, SHARE_MEDIA.WEIXIN);
                break;
            case CIRCLE:
                ThirdShareHelper.share(activity, url, title, img, content, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case SINA:
                ThirdShareHelper.share(activity, url, title, img, content, SHARE_MEDIA.SINA);
                break;
            case QQ:
                ThirdShareHelper.share(activity, url, title, img, content, SHARE_MEDIA.QQ);
                break;
            case QZONE:
                ThirdShareHelper.share(activity, url, title, img, content, SHARE_MEDIA.QZONE);
                break;
            default:
                break;
        }
        // The dialog closes after the share call, whichever platform was chosen.
        dismiss();
    }

}
