package com.braderex.app.lib.common.module.demand.bean;

/**
 * <p>Description: 需求搜索标签<p>
 */
public class SearchTagBean {
}
