package com.braderex.app.lib.common.module.map.bean;

import java.io.Serializable;

/**
 * Description: 地区（省、市、区县同在一个平铺列表里）
 * areaCode is "province", "city" or "district"; areaParentId is the areaId of the level above.
 * pinYinName is filled on the device for sorting the city list.
 */
public class CityBean implements Serializable {

    private String areaId;
    private String areaName;
    private String areaCode;
    private String areaParentId;
    private String pinYinName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaParentId() {
        return areaParentId;
    }

    public String getPinYinName() {
        return pinYinName;
    }

    public void setPinYinName(String pinYinName) {
        this.pinYinName = pinYinName;
    }
}
