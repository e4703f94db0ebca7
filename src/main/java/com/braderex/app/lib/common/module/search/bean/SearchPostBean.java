/*
 * A read-only post result with an id, title, summary, image, source, a long time and an ActionBean
 * reference. The time field reads 0 when unset, the same value the field comment uses for no time.
 */
package com.braderex.app.lib.common.module.search.bean;

/**
 * description:帖子（资讯）搜索结果
 */
public class SearchPostBean {

    private String id;
    private String title;
    private String summary;
    private String image;
    //来源
    private String source;
    //发布时间，0为无
    private long time;
    /**
     * Null when not filled; this class never builds one itself.
     */
    private ActionBean action;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getImage() {
        return image;
    }

    public String getSource() {
        return source;
    }

    public long getTime() {
        return time;
    }

    public ActionBean getAction() {
        return action;
    }
}
