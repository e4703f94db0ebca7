/*
 * Orders CityBean objects by their pinyin name for sorting a city list, placing the "@" group
 * before all others and the "#" group after them.
 */
package com.braderex.app.map.utils;

import com.braderex.app.lib.common.module.map.bean.CityBean;

import java.util.Comparator;

/**
 * 按城市的拼音排序
 */

public class PinyinComparator implements Comparator {

    /**
     * 比较两个城市
     */
    @Override
    public int compare(Object o1, Object o2) {
        // The raw Comparator casts both arguments, so a list holding anything other than CityBean
        // throws ClassCastException.
        CityBean a = (CityBean) o1;
        CityBean b = (CityBean) o2;
        return compareCity(a, b);
    }

    /**
     * 根据两个城市的拼音进行排序<br/>
     * "@" 在最前，"#" 在最后
     */
    public int compareCity(CityBean a, CityBean b) {
        if (a.getPinYinName().equals("@") || b.getPinYinName().equals("#")) {
            return -1;
        } else if (a.getPinYinName().equals("#") || b.getPinYinName().equals("@")) {
            return 1;
        } else {
            // All other names compare with String.compareTo, which is case-sensitive and ordered
            // by UTF-16 code units.
            return a.getPinYinName().compareTo(b.getPinYinName());
        }
    }
}
