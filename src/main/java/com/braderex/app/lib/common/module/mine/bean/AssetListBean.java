/*
 * One page of account change records: pageNum and totalPage say where the page sits, and rows
 * holds its entries; nothing here is settable or Serializable.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.util.List;

public class AssetListBean {
    private int pageNum;
    private int totalPage;
    private List<RowsBean> rows;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int acctItemId;
        /**
         * Amounts are Strings, so sums or comparisons need parsing first, and a field stays null
         * when no value was set.
         */
        private String afterchgAmt;
        private String appId;
        private String appType;
        private String chgAmt;
        /**
         * Change type is an int code, left at 0 when unset.
         */
        private int chgType;
        private String createTime;

        public int getAcctItemId() {
            return acctItemId;
        }

        public String getAfterchgAmt() {
            return afterchgAmt;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppType() {
            return appType;
        }

        public String getChgAmt() {
            return chgAmt;
        }

        public int getChgType() {
            return chgType;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
