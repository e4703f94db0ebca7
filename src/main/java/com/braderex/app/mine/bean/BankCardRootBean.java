/*
 * Holds a list of BankCardBean entries under data, on top of whatever BaseBean provides.
 */
package com.braderex.app.mine.bean;

import com.braderex.app.model.BaseBean;

import java.util.ArrayList;

public class BankCardRootBean extends BaseBean {
    private ArrayList<BankCardBean> data;

    public ArrayList<BankCardBean> getData() {
        return data;
    }

    public void setData(ArrayList<BankCardBean> data) {
        this.data = data;
    }

}
