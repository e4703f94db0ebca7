/*
 * Parses one page of demand summaries under data.demandList. Each DemandListBean carries an id,
 * title, category, contact name, avatar, location, creation time and price. Fields are read-only
 * through getters.
 */
package com.braderex.app.demandcentre.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * 需求列表(需求大厅、抢单大厅、热门需求)
 */
public class DemandHallListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * This list is null if the response has none, so check it before iterating.
         */
        private List<DemandListBean> demandList;

        public List<DemandListBean> getDemandList() {
            return demandList;
        }

        /**
         * This static nested class has getters only, so an entry is never modified through this
         * class once it is filled.
         */
        public static class DemandListBean {
            private String demandId;
            private String title;
            private String categoryName;
            private String contratName;
            private String avatar;
            private String provinceName;
            private String cityName;
            private String createTime;
            /**
             * maxPrice is a boxed Double that is null when no price is sent; unboxing it then
             * throws NullPointerException.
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
