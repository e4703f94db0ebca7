package com.braderex.app.lib.common.module.boot.bean;

import com.braderex.app.lib.common.action.RedirectAction;

/**
 * Description: 闪屏页广告数据
 * start/due are epoch milliseconds; localPath is set on the device after the image is downloaded.
 */
public class SplashData {

    //广告图地址
    private String url;
    //开始展示时间
    private long start;
    //结束展示时间
    private long due;
    //点击跳转
    private RedirectAction action;
    //本地图片地址
    private String localPath;

    public String getUrl() {
        return url;
    }

    public long getStart() {
        return start;
    }

    public long getDue() {
        return due;
    }

    public RedirectAction getAction() {
        return action;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
