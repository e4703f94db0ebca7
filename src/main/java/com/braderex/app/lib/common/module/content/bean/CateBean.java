/*
 * Holds the category tree from a response: getCateList gives the first-level entries, each with an
 * id, a name and its list of second-level categories.
 */
package com.braderex.app.lib.common.module.content.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 资讯/百科分类：一级分类及其二级分类
 */
public class CateBean {

    private ArrayList<CateListBean> cateList;

    public ArrayList<CateListBean> getCateList() {
        return cateList;
    }

    /**
     * 一级分类
     */
    public static class CateListBean implements Serializable {
        private String id;
        private String name;
        /**
         * Both lists stay null when absent from the data; no getter creates an empty list.
         */
        private List<SecondCateBean> secondCateList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<SecondCateBean> getSecondCateList() {
            return secondCateList;
        }
    }
}
