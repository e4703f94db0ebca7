/*
 * Nested holder for hot demands: a BaseBean wrapper, then DataBean, then a demandList of
 * DemandListBean. The two outer levels have setters, and the entries are read-only.
 */
package com.braderex.app.home.bean;

import com.braderex.app.model.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页热门需求 (openapi/V1/demandCenter/hotRequestList)
 */
public class NewHomeHotRequestBean extends BaseBean {
    /**
     * Null when the answer has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * May be null or empty; it is returned as held.
         */
        private List<DemandListBean> demandList;

        public List<DemandListBean> getDemandList() {
            return demandList;
        }

        public void setDemandList(List<DemandListBean> demandList) {
            this.demandList = demandList;
        }

        /**
         * Each entry is Serializable so it can be serialized with the list; its six fields have
         * getters only.
         */
        public static class DemandListBean implements Serializable {
            private String demandId;
            private String title;
            private String categoryName;
            private String contratName;
            private String createTime;
            /**
             * Double, not double, so a missing price stays null, and unboxing it into a double
             * would throw a NullPointerException.
             */
            private Double maxPrice;

            public String getDemandId() {
                return demandId;
            }

            public String getTitle() {
                return title;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getContratName() {
                return contratName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public Double getMaxPrice() {
                return maxPrice;
            }
        }
    }
}
