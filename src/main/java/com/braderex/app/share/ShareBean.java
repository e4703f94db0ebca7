/*
 * Plain mutable holder handed to the share dialog: four independent fields with unchecked getters
 * and setters, so any combination of them may be left null.
 */
package com.braderex.app.share;

import com.umeng.socialize.media.UMImage;

/**
 * 分享的内容：标题、文字、链接和图片，空的项由 ShareDialog 补上默认值
 */
public class ShareBean {

    private String shareTitle;
    private String shareCotent;
    private String shareUrl;
    /**
     * An image object from the social-share library, built by the caller before the share starts.
     */
    private UMImage shareImage;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareCotent() {
        return shareCotent;
    }

    public void setShareCotent(String shareCotent) {
        this.shareCotent = shareCotent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public UMImage getShareImage() {
        return shareImage;
    }

    public void setShareImage(UMImage shareImage) {
        this.shareImage = shareImage;
    }
}
