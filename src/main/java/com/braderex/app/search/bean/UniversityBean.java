/*
 * Holds one university or research institute row of the keyword search, read through getters only.
 */
package com.braderex.app.search.bean;

/**
 * 高校科研所
 */
public class UniversityBean extends SearchBaseBean {

    /** 名称 */
    private String businessName;
    /** 分类名 */
    private String categoryName;
    /** 地区 */
    private String area;
    /** 地址 */
    private String address;

    public String getBusinessName() {
        return businessName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Area and address are separate Strings; neither is parsed here.
     */
    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }
}
