/*
 * Response for search tips, whose data is the list itself. Each entry carries one keyword.
 */
package com.braderex.app.map.bean;

import com.braderex.app.model.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 地图搜索提示
 */
public class SearchTipRootTwo extends BaseBean {

    private ArrayList<SearchTips> data;

    public ArrayList<SearchTips> getData() {
        return data;
    }

    /**
     * 一条搜索提示（关键字）
     */
    public static class SearchTips implements Serializable {
        private String keyword;

        public String getKeyword() {
            return keyword;
        }

        /**
         * The keyword has a setter, so entries can also be built locally and not only read from a
         * response.
         */
        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }
}
