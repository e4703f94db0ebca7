package com.braderex.app.search.bean;

/**
 * 搜索结果：服务（旧版综合搜索的服务列表项）
 **/
public class SearchGoodsTwoBean {
}
