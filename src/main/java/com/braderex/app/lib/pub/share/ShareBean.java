/*
 * Mutable holder for the four share fields; each starts null, and ShareDialog turns null or empty
 * ones into defaults (an empty image URL, a fixed title, description and link) when an item is
 * clicked.
 */
package com.braderex.app.lib.pub.share;

/**
 * desc：分享数据体
 */

public class ShareBean {

    private String link;
    private String title;
    private String content;
    private String imageUrl;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
