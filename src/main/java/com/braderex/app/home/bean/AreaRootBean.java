/*
 * Adds a list of AreaBean records, under the name data, to whatever BaseBean already holds.
 */
package com.braderex.app.home.bean;

import com.braderex.app.model.BaseBean;
import com.braderex.app.orm.model.AreaBean;

import java.util.ArrayList;

public class AreaRootBean extends BaseBean {
    private ArrayList<AreaBean> data;

    public ArrayList<AreaBean> getData() {
        return data;
    }

    public void setData(ArrayList<AreaBean> data) {
        this.data = data;
    }
}
