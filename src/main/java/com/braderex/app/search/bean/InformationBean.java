/*
 * Holds one news row of the keyword search, read through getters only; besides the usual post
 * fields it adds a source and a comment count.
 */
package com.braderex.app.search.bean;

/**
 * 资讯
 */
public class InformationBean extends SearchBaseBean {

    /** 标题 */
    private String title;
    /** 标题中高亮的关键词 */
    private String keyword;
    /** 内容 */
    private String content;
    /** 创建时间 (毫秒) */
    private long createDate;
    /** 来源 */
    private String source;
    /** 评论数 */
    private int commentTimes;

    public String getTitle() {
        return title;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getContent() {
        return content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getSource() {
        return source;
    }

    /**
     * An int, so a missing count reads as 0, not null.
     */
    public int getCommentTimes() {
        return commentTimes;
    }
}
