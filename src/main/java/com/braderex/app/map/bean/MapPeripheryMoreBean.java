/*
 * Holds two private fields, a name and an icon id, with no methods.
 */
package com.braderex.app.map.bean;

/**
 * Description : 周边按类型划分完成值，点击项子项数据
 */

public class MapPeripheryMoreBean {

    private String name;
    private int iconId;
}
