/*
 * Parses the viewer's collected demands as one page. Each entry has the same summary fields as the
 * demand hall list, plus favId for the collection record and a numeric demandState.
 */
package com.braderex.app.demandcentre.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * 我收藏的需求(openapi/V1/demand/seller/myCollection)
 */
public class MyCollectionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * This list stays null until it is filled, so check it before iterating.
         */
        private List<DemandListBean> demandList;

        public List<DemandListBean> getDemandList() {
            return demandList;
        }

        public static class DemandListBean {
            /** 收藏记录 id(取消收藏用) */
            private String favId;
            /** 需求状态：4 已作废，5、6 已删除 */
            private int demandState;
            /**
             * demandId identifies the demand itself and is distinct from favId; passing one where
             * the other is expected targets the wrong record.
             */
            private String demandId;
            private String title;
            private String categoryName;
            private String contratName;
            private String avatar;
            private String provinceName;
            private String cityName;
            private String createTime;
            /**
             * maxPrice is a boxed Double that is null when absent, and unboxing it then throws
             * NullPointerException.
             */
            private Double maxPrice;

            public String getFavId() {
                return favId;
            }

            /**
             * This returns the raw int. A missing state reads as 0, which is none of the values
             * listed on the field.
             */
            public int getDemandState() {
                return demandState;
            }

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

            public String getAvatar() {
                return avatar;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getCityName() {
                return cityName;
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
