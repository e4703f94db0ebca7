/*
 * Holds one page of collected stores: a page count and a list of store records, each with an id,
 * text, images and two flags. Only the per-record check flag can be changed after the object is
 * filled; everything else is read-only.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.util.List;

public class StoreCollectBean {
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
        private String intro;
        private String shopIcon;
        private String storename;
        private String storepic;
        /**
         * The only field in a record with a setter, so it is the one value callers can flip on an
         * existing record; it starts false until set.
         */
        private boolean myChecked;
        /**
         * A boolean with no setter, so it reads false unless the record was filled with true.
         */
        private boolean status;

        public String getId() {
            return id;
        }

        public String getIntro() {
            return intro;
        }

        public String getShopIcon() {
            return shopIcon;
        }

        public String getStorename() {
            return storename;
        }

        public String getStorepic() {
            return storepic;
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
