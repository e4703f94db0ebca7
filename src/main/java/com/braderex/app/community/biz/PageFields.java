/*
 * Holds paging state for a list screen: the page number starts at 1, the page size is 10,
 * refreshOrLoad holds PULL_TO_REFRESH or PULL_TO_LOAD, and resetPage returns to page 1.
 */
package com.braderex.app.community.biz;

public class PageFields {
    public static final int PULL_TO_REFRESH = 1;    // 下拉刷新
    public static final int PULL_TO_LOAD = 2;   // 上拉加载

    // 当前第几页
    public int pageNo = 1;

    // 每页多少条数据
    public int pageSize = 10;

    // 是刷新还是加载操作
    public int refreshOrLoad;

    public void resetPage(){
        pageNo = 1;
    }
}
