/*
 * Read-only splash ad holding an image url, a start and due pair and a RedirectAction, each behind
 * a getter; the class is Serializable.
 */
package com.braderex.app.home.bean;

import com.braderex.android.core.net.api.bean.RedirectAction;

import java.io.Serializable;

/**
 * 启动页广告 (v1/splash)：图片地址、展示的起止时间（毫秒）和点击后的跳转
 */
public class SplashDataBean implements Serializable {
    /**
     * start and due are longs, so an absent value reads as 0.
     */
    private long start;
    private long due;
    /**
     * A plain string; no URL parsing is done here.
     */
    private String url;
    private RedirectAction action;

    public long getStart() {
        return start;
    }

    public long getDue() {
        return due;
    }

    public String getUrl() {
        return url;
    }

    public RedirectAction getAction() {
        return action;
    }
}
