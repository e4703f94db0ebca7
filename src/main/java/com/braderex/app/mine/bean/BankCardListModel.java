/*
 * Wraps the list of banks offered for opening an account; each DataBean pairs an id with the
 * bank's display name and has no setters.
 */
package com.braderex.app.mine.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * 开户银行列表 (memberapi/bank/list)
 */
public class BankCardListModel extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String bankName;

        public String getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }
    }
}
