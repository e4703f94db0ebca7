/*
 * Wraps a nearby-expert response: BaseBean's fields plus a data list of MapNearbyExpertBean
 * entries, read and written through getData and setData.
 */
package com.braderex.app.map.bean;

import com.braderex.app.model.BaseBean;

import java.util.ArrayList;

/**
 * Description : 附近专家 返回bean
 */

public class MapNearbyExpertRootBean extends BaseBean {

    private ArrayList<MapNearbyExpertBean> data;

    public ArrayList<MapNearbyExpertBean> getData() {
        return data;
    }

    public void setData(ArrayList<MapNearbyExpertBean> data) {
        this.data = data;
    }
}
