/*
 * Plain holder of url, title, content and image url for ShareDialog, which swaps an empty url,
 * title or content for a default and a null image url for an empty string.
 */
package com.braderex.app.content.share;

public class ShareBean {
    private String url;

    private String title;

    private String content;

    private String imageUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
