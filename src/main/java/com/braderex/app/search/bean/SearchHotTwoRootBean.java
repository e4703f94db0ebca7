/*
 * Wraps a response whose data is a list of SearchHotTwoBean entries; data stays null until setData
 * runs.
 */
package com.braderex.app.search.bean;

import com.braderex.app.model.BaseBean;

import java.util.ArrayList;

public class SearchHotTwoRootBean extends BaseBean {

    private ArrayList<SearchHotTwoBean> data;

    public ArrayList<SearchHotTwoBean> getData() {
        return data;
    }

    public void setData(ArrayList<SearchHotTwoBean> data) {
        this.data = data;
    }
}
