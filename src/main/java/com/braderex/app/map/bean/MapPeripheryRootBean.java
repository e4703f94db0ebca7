/*
 * Response wrapper whose data holds two separate lists of the same entry type, one of users and
 * one of stores.
 */
package com.braderex.app.map.bean;

import com.braderex.app.model.BaseBean;

import java.util.ArrayList;

/**
 * 周边的专家和公司 (openapi/V1/lbs/around)
 */
public class MapPeripheryRootBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Either list is null when the response leaves it out, since no empty default is set.
         */
        private ArrayList<MapNearbyExpertBean> mapUserList;
        private ArrayList<MapNearbyExpertBean> mapStoreList;

        public ArrayList<MapNearbyExpertBean> getMapUserList() {
            return mapUserList;
        }

        public ArrayList<MapNearbyExpertBean> getMapStoreList() {
            return mapStoreList;
        }
    }
}
