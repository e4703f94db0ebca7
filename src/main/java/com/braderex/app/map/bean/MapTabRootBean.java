/*
 * Response wrapper for the map's tab settings: a list of plain category names and a list of
 * around-category records.
 */
package com.braderex.app.map.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * 地图标签 (openapi/V1/lbs/categorySetting)：地图页的全部标签和周边分类
 */
public class MapTabRootBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<String> allCategory;
        /**
         * The field keeps the spelling aroundCategaory, and its getter carries the same spelling,
         * so callers must use it as written.
         */
        private List<AroundCategoryBean> aroundCategaory;

        public List<String> getAllCategory() {
            return allCategory;
        }

        public List<AroundCategoryBean> getAroundCategaory() {
            return aroundCategaory;
        }
    }
}
