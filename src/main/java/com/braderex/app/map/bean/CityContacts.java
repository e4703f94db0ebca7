/*
 * Immutable pair of a city's name and its sort key. CityContactsHelper matches input against the
 * name by substring and against the sort key by prefix.
 */
package com.braderex.app.map.bean;

/**
 * 可搜索的城市：城市名与拼音（nameSort）
 */
public class CityContacts {
    private String areaName;
    private String nameSort;

    public CityContacts(String areaName, String nameSort) {
        this.areaName = areaName;
        this.nameSort = nameSort;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getNameSort() {
        return nameSort;
    }
}
