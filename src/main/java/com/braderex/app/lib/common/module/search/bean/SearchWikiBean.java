/*
 * A read-only encyclopedia result: id, title, brief, picture url and an ActionBean reference, each
 * null when not filled.
 */
package com.braderex.app.lib.common.module.search.bean;

/**
 * description:百科搜索结果
 */
public class SearchWikiBean {

    private String id;
    private String title;
    private String brief;
    private String picUrl;
    private ActionBean action;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public ActionBean getAction() {
        return action;
    }
}
