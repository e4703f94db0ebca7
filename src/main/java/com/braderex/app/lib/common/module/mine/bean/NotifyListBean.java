/*
 * Holds one notification's sender id, title, type, avatar, content and image URL as strings. The
 * class is Serializable with no declared serialVersionUID, so the runtime derives one from its
 * fields.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.io.Serializable;

public class NotifyListBean implements Serializable {
    private String sendId;
    private String title;
    private String type;
    private String avatar;
    private String content;
    private String imageUrl;

    public String getSendId() {
        return sendId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
