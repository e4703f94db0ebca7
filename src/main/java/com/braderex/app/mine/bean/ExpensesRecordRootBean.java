package com.braderex.app.mine.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * Answer of openapi/V1/memberaccountapi/consumeRecord: one page of records (item) and the number of
 * records on all pages (amount).
 */
public class ExpensesRecordRootBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int amount;
        private List<ExpensesRecordBean> item;

        public int getAmount() {
            return amount;
        }

        public List<ExpensesRecordBean> getItem() {
            return item;
        }
    }
}
