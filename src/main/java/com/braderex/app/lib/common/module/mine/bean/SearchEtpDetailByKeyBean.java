/*
 * Holds three read-only strings, orgName, creditCode and address; each is null until filled by
 * reflection.
 */
package com.braderex.app.lib.common.module.mine.bean;

public class SearchEtpDetailByKeyBean {
    private String orgName;
    private String creditCode;
    private String address;

    public String getOrgName() {
        return orgName;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getAddress() {
        return address;
    }
}
