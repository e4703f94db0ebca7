package com.braderex.app.lib.common.module.mall.bean;

import java.io.Serializable;

/**
 * 店铺首页图文模块
 * content is HTML; link is a page link such as ".../item0<flag><pageId>.html".
 */
public class ReslistBean implements Serializable {

    private String content;
    //图片地址
    private String path;
    private String link;

    public String getContent() {
        return content;
    }

    public String getPath() {
        return path;
    }

    public String getLink() {
        return link;
    }
}
