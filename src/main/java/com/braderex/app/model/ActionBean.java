/*
 * Adds a plain url property to the shared action bean, so an instance fits anywhere the parent
 * type is accepted.
 */
package com.braderex.app.model;

/**
 * 跳转对象：旧页面用的名字，同 lib.common.module.search.bean.ActionBean (type, httpsurl)，另有 url
 */
public class ActionBean extends com.braderex.app.lib.common.module.search.bean.ActionBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
