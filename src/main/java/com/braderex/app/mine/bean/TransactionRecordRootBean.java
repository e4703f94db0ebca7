package com.braderex.app.mine.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * Answer of openapi/V1/memberaccountapi/transactionRecord: one page of records (item) and the
 * number of records on all pages (itemAmount).
 */
public class TransactionRecordRootBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int itemAmount;
        private List<TransactionRecordBean> item;

        public int getItemAmount() {
            return itemAmount;
        }

        public List<TransactionRecordBean> getItem() {
            return item;
        }
    }
}
