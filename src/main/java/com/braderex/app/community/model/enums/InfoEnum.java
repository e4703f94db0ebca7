/*
 * Pairs each constant with a fixed short code string, stored once by the constructor and returned
 * unchanged by getValue.
 */
package com.braderex.app.community.model.enums;

public enum InfoEnum {
    INFO("ZX"),
    COMMUNITY("TZ"),
    MOOD("XQ"),
    ENCY("BK"),
    ADV("ADV");

    public String getValue() {
        return value;
    }

    private String value;

    InfoEnum(String val) {
        this.value = val;
    }

}
