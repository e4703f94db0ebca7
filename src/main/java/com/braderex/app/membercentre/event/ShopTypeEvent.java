/*
 * Carries a shop-type selection as an int code, an industry name and a dict_code string. The only
 * constructor takes all three together, and the setters can replace each value later. There is no
 * default constructor, so every instance starts with the values the caller gave.
 */
package com.braderex.app.membercentre.event;

public class ShopTypeEvent {
    private int code;
    private String industry;
    private String  dict_code;

    public ShopTypeEvent(int code, String industry, String dict_code) {
        this.code = code;
        this.industry = industry;
        this.dict_code = dict_code;
    }

    public int getCode() {
        return code;
    }

    public String getIndustry() {
        return industry;
    }

    public String getDict_code() {
        return dict_code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setDict_code(String dict_code) {
        this.dict_code = dict_code;
    }
}
