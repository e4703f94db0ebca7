/*
 * Holds one expert row of the keyword search; every field, counts included, is a String, so
 * numbers need parsing by the caller.
 */
package com.braderex.app.search.bean;

/**
 * 行家
 */
public class ExpertBean extends SearchBaseBean {

    /** 评级 */
    private String level;
    /** 星级 */
    private String businessLevel;
    /** 职位 */
    private String duty;
    /** 地区 */
    private String county;
    /** 领域，逗号分隔 */
    private String field;
    /** 已服务人数 */
    private String serviceCount;

    public String getLevel() {
        return level;
    }

    public String getBusinessLevel() {
        return businessLevel;
    }

    public String getDuty() {
        return duty;
    }

    public String getCounty() {
        return county;
    }

    /**
     * Returned still joined, e.g. "a,b" must be split to get two fields.
     */
    public String getField() {
        return field;
    }

    public String getServiceCount() {
        return serviceCount;
    }
}
