/*
 * Holds one encyclopedia row of the keyword search; other code only reads its fields through
 * getters.
 */
package com.braderex.app.search.bean;

/**
 * 百科
 */
public class EncyclopediaBean extends SearchBaseBean {

    /** 标题 */
    private String title;
    /** 标题中高亮的关键词 */
    private String keyword;
    /** 简介 */
    private String brief;
    /** 创建时间 (毫秒) */
    private long createDate;

    public String getTitle() {
        return title;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getBrief() {
        return brief;
    }

    public long getCreateDate() {
        // Returns 0 if the field was never set.
        return createDate;
    }
}
