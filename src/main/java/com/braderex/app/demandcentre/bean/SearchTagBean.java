/*
 * Parses the search tags of one category as a list of entries, each holding only a keyword string.
 */
package com.braderex.app.demandcentre.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * 一个分类的搜索标签(openapi/V1/demandCenter/getSerLab)
 */
public class SearchTagBean extends BaseBean {

    /**
     * data is null when absent, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String keyword;

        public String getKeyword() {
            return keyword;
        }
    }
}
