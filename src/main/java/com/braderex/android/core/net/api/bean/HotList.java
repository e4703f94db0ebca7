package com.braderex.android.core.net.api.bean;

/**
 * 资讯分类下的一条热门资讯：与资讯列表的一条(NewsList)是同一种数据
 */
public class HotList extends NewsList {
}
