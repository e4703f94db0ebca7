package com.braderex.app.search.bean;

/**
 * 专利
 */
public class PatentBean extends SearchCategoryBaseBean {
}
