/*
 * Holds a pageCount and a list of RecordListBean entries; every field is read-only except
 * myChecked, the one value callers can change.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.util.List;

public class ShopCollectBean {
    private int pageCount;
    private List<RecordListBean> recordList;

    public int getPageCount() {
        return pageCount;
    }

    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    public static class RecordListBean {
        private String id;
        /**
         * Boxed Double, so it can be null; unboxing a null price to double throws
         * NullPointerException.
         */
        private Double price;
        private String thumb;
        private String title;
        /**
         * Starts false for each new entry and changes only through setMyChecked.
         */
        private boolean myChecked;
        private boolean status;

        public String getId() {
            return id;
        }

        public Double getPrice() {
            return price;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public boolean isMyChecked() {
            return myChecked;
        }

        public void setMyChecked(boolean myChecked) {
            this.myChecked = myChecked;
        }

        public boolean isStatus() {
            return status;
        }
    }
}
