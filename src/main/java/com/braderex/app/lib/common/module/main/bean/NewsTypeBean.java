package com.braderex.app.lib.common.module.main.bean;

/**
 * Description: 新闻栏目
 */
public class NewsTypeBean {
}
