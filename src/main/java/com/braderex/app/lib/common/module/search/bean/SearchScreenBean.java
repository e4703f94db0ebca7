/*
 * One filter attribute: its name and the list of values offered for it, each value a display name
 * plus a vid. Both are read-only, and propValues is null when absent.
 */
package com.braderex.app.lib.common.module.search.bean;

import java.util.List;

/**
 * description:商品搜索筛选项（属性及其可选值）
 */
public class SearchScreenBean {

    //属性名
    private String name;
    private List<PropValuesBean> propValues;

    public String getName() {
        return name;
    }

    public List<PropValuesBean> getPropValues() {
        return propValues;
    }

    /**
     * 属性值，vid为筛选时提交的值
     */
    public static class PropValuesBean {
        private String name;
        private String vid;

        public String getName() {
            return name;
        }

        public String getVid() {
            return vid;
        }
    }
}
