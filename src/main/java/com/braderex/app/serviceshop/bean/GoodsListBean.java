/*
 * Holds one page of a legacy shop goods list. The reply's data wraps a records list, and each
 * record carries the goods' display fields, its price and its buy count. Unset objects stay null
 * and unset numbers stay 0.
 */
package com.braderex.app.serviceshop.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * A page of goods (services, experts, domains ...) of a legacy shop list: the records in data.
 */
public class GoodsListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * records is null when the page has no records field, so callers must check before
         * iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String id;
            /**
             * type is a String here, so comparisons against it must use string values and not
             * numbers.
             */
            private String type;
            private String mallId;
            /**
             * itemName, description and cover are what a list row shows. cover is an image
             * address.
             */
            private String itemName;
            private String description;
            private String cover;
            /** Price; zero or less means negotiable (面议). */
            private double bugPrice;
            /**
             * buyCount defaults to 0 when the reply omits it.
             */
            private int buyCount;
            private String job;
            private String trademarksRegion;
            /** Id of the goods the record stands for (the domain lists open its detail). */
            private String srcGoodId;
            /**
             * accountingType is an int and hjType a String. Neither is interpreted in this class.
             */
            private int accountingType;
            private String hjType;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getMallId() {
                return mallId;
            }

            public String getItemName() {
                return itemName;
            }

            public String getDescription() {
                return description;
            }

            public String getCover() {
                return cover;
            }

            public double getBugPrice() {
                return bugPrice;
            }

            public int getBuyCount() {
                return buyCount;
            }

            public String getJob() {
                return job;
            }

            public String getTrademarksRegion() {
                return trademarksRegion;
            }

            public String getSrcGoodId() {
                return srcGoodId;
            }

            public int getAccountingType() {
                return accountingType;
            }

            public String getHjType() {
                return hjType;
            }
        }
    }
}
