/*
 * Holds a list of AreaBean records in areaData, with a plain getter and setter.
 */
package com.braderex.app.home.bean;

import com.braderex.app.orm.model.AreaBean;

import java.util.List;

public class AreaListBean {
    private List<AreaBean> areaData;

    public List<AreaBean> getAreaData() {
        return areaData;
    }

    public void setAreaData(List<AreaBean> areaData) {
        this.areaData = areaData;
    }
}
