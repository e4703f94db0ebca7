/*
 * Shows a bottom-anchored share sheet with a grid of platforms and turns a tap on one into a share
 * call. The caller builds the dialog, may pass the content with setShareInfo, and then calls
 * showDialog. On an item click, onItemClick fills in defaults for any missing image, text, title
 * or link. It maps the grid position to a SharePlatform and posts toShare to the UI thread.
 * toShare dismisses the dialog and calls the matching ShareUtils method.
 */
package com.braderex.app.share;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.umeng.socialize.media.UMImage;
import com.braderex.app.R;
import com.braderex.app.content.share.ShareAdapter;
import com.braderex.app.utils.ShareUtils;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog implements AdapterView.OnItemClickListener {

    /**
     * View inflated once in the constructor; showDialog sets it as the content each time the
     * dialog is shown.
     */
    View mInflate;
    /**
     * Hosting activity, used for inflation, the adapter, default images and runOnUiThread.
     */
    Activity mContext;

    /**
     * Content to share, or null; a null value makes onItemClick use the app icon and empty
     * strings.
     */
    private ShareBean mShareBean;

    /**
     * Shared ShareUtils instance, fetched once in initView and used by toShare.
     */
    private ShareUtils mShareUtils;

    public ShareDialog(Activity context) {
        this(context, 0);
    }

    public ShareDialog(Activity context, int sytleId) {
        // The window style always comes from R.style.MyDialogStyle, whichever constructor is used.
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        // Inflated with a null parent, so the root's layout params are not applied until
        // setContentView attaches it.
        mInflate = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        initView();
    }

    /**
     * Wires the grid and the cancel button, then sizes the window: full width, pinned to the
     * bottom, with a slide animation.
     */
    private void initView() {
        GridView gvShare = (GridView) mInflate.findViewById(R.id.gv_share_dialog);
        ShareAdapter shareAdapter = new ShareAdapter(mContext);
        gvShare.setAdapter(shareAdapter);
        gvShare.setOnItemClickListener(this);

        mInflate.findViewById(R.id.tv_share_dialog_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Hands the clicked view and this listener's method descriptor to MobileDispatcher
                // before the dialog closes.
                MobileDispatcher.monitorListener(list, "com/braderex/app/share/ShareDialog$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                hideDialog();
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams windowlayoutParams = window.getAttributes();
        windowlayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowlayoutParams.alpha = 1.0f;
        window.setGravity(Gravity.BOTTOM);//底部居中
        window.setWindowAnimations(R.style.AnimBottom);//底部弹出
        window.setAttributes(windowlayoutParams);
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows around the sheet.
        window.setBackgroundDrawable(new ColorDrawable(0));

        mShareUtils = ShareUtils.getInstant(mContext);
    }

    /**
     * Store the content before the user taps a platform; it is read when the click happens, not
     * when the dialog is shown.
     */
    public void setShareInfo(ShareBean shareBean) {
        this.mShareBean = shareBean;
    }

    /**
     * The content view is set after show(), and the isShowing guard stops a second call from
     * re-showing an open dialog.
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
            setContentView(mInflate);
        }
    }

    private void hideDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Hands all four click arguments, with position and id boxed, to MobileDispatcher before
        // any sharing work.
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/share/ShareDialog", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        UMImage shareImage; //分享的图片
        String shareContent;    //分享的内容
        String shareTitle;  //分享的标题
        String shareUrl;    //分享的地址
        if (mShareBean == null) {
            shareImage = new UMImage(mContext, R.mipmap.appicon);
            shareContent = "";
            shareTitle = "";
            shareUrl = "";
        } else {
            if (mShareBean.getShareImage() == null) {
                shareImage = new UMImage(mContext, R.mipmap.huiju);
            } else {
                shareImage = mShareBean.getShareImage();
            }
            if (EmptyUtils.isEmpty(mShareBean.getShareCotent())) {
                shareContent = "知商生态圈尽在您手中，轻松享受知识产权一站式服务.";
            } else {
                // Text longer than 1000 characters is cut; a 1500-character text becomes its first
                // 1000 characters plus "...", 1003 in all.
                int length = mShareBean.getShareCotent().length();
                if (length > 1000) {
                    shareContent = mShareBean.getShareCotent().substring(0, 1000) + "...";
                } else {
                    shareContent = mShareBean.getShareCotent();
                }
            }
            if (EmptyUtils.isEmpty(mShareBean.getShareTitle())) {
                shareTitle = "创新创业上示例网";
            } else {
                shareTitle = mShareBean.getShareTitle();
            }
            if (EmptyUtils.isEmpty(mShareBean.getShareUrl())) {
                shareUrl = "https://m.ipmall.example/appdownload";
            } else {
                shareUrl = mShareBean.getShareUrl();
            }
        }
        // The grid position is looked up by platformType value, so position 2 gives SINA. A
        // position with no match, such as 7, falls back to WECHAT.
        final SharePlatform platform = SharePlatform.typeToPlatform(position);
        // Effectively final copies let the anonymous Runnable capture the chosen values.
        final UMImage finalShareImage = shareImage;
        final String finalShareContent = shareContent;
        final String finalShareTitle = shareTitle;
        final String finalShareUrl = shareUrl;
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toShare(platform, finalShareImage, finalShareTitle, finalShareContent, finalShareUrl);
            }
        });
    }

    /**
     * Closes the sheet first and then routes to one ShareUtils method; every SharePlatform
     * constant has a case.
     */
    private void toShare(SharePlatform platform, UMImage shareImage, String shareTitle, String shareContent, String shareUrl) {
        hideDialog();
        switch (platform) {
            case WECHAT:
                mShareUtils.shareForWx(shareUrl, shareTitle, shareContent, shareImage);
                break;
            case CIRCLE:
                mShareUtils.shareForWxCircle(shareUrl, shareTitle, shareContent, shareImage);
                break;
            case SINA:
                mShareUtils.shareForSina(shareUrl, shareTitle, shareContent, shareImage);
                break;
            case QQ:
                mShareUtils.shareForQq(shareUrl, shareTitle, shareContent, shareImage);
                break;
            case QZONE:
                mShareUtils.shareForQqZone(shareUrl, shareTitle, shareContent, shareImage);
                break;
        }
    }

    /**
     * 分享的平台
     */
    private enum SharePlatform {
        /**
         * The numbers are grid positions. Declaration order differs from numeric order, so lookups
         * go by platformType and not by ordinal.
         */
        WECHAT(0),
        CIRCLE(1),
        QQ(3),
        QZONE(4),
        SINA(2);

        int platformType;

        SharePlatform(int platformType) {
            this.platformType = platformType;
        }

        private int getPlatformType() {
            return platformType;
        }

        /**
         * Linear scan over all constants; any unmatched type, including a negative one, returns
         * WECHAT.
         */
        private static SharePlatform typeToPlatform(int platformType) {
            SharePlatform[] values = SharePlatform.values();
            for (SharePlatform platform : values) {
                if (platform.getPlatformType() == platformType) {
                    return platform;
                }
            }

            return SharePlatform.WECHAT;
        }
    }
}
