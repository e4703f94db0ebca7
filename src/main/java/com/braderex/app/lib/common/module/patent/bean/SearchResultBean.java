/*
 * Holds one page of patent search results: a count and a list of entries. Each entry carries a
 * name, a type code, a legal state, an application date and number, and a list of applicant names.
 */
package com.braderex.app.lib.common.module.patent.bean;

import java.util.List;

/**
 * 专利检索结果
 * count is the number of items in this page.
 */
public class SearchResultBean {

    /**
     * Read as delivered and never computed from data, so it can differ from data.size(), and it is
     * 0 when not filled.
     */
    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 专利条目
     * sourceType 1 发明授权, 2 发明公开, 3 实用新型, 4 外观.
     */
    public static class DataBean {
        private String id;
        private String patentName;
        /**
         * Holds the codes listed in the class comment as a plain int. A value of 0 means it was
         * not filled, which lies outside those codes.
         */
        private int sourceType;
        private String currentLegalState;
        private String applyDate;
        private String applyNum;
        /**
         * A list, so one entry can name several applicants; it is null when absent.
         */
        private List<String> applicant;

        public String getId() {
            return id;
        }

        public String getPatentName() {
            return patentName;
        }

        public int getSourceType() {
            return sourceType;
        }

        public String getCurrentLegalState() {
            return currentLegalState;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public String getApplyNum() {
            return applyNum;
        }

        public List<String> getApplicant() {
            return applicant;
        }
    }
}
