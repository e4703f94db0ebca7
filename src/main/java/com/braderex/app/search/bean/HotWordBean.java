package com.braderex.app.search.bean;

/**
 * 热门搜索词 (hotWordList of the keyword search).
 */
public class HotWordBean {

    /** 搜索词 */
    private String content;

    public String getContent() {
        return content;
    }
}
