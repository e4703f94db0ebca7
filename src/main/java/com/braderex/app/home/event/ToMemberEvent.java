/*
 * Event that carries the member page address to whoever opens the member tab; url stays null until
 * set.
 */
package com.braderex.app.home.event;

/**
 * 打开会员页签（携带会员页地址）
 */
public class ToMemberEvent {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
