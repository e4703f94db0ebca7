package com.braderex.app.servicemall.bean;

/**
 * One property (name and value) of a goods SKU, as listed on the goods detail.
 */
public class ShopComboDetailBean {

    private String name;
    private String num;

    public ShopComboDetailBean(String name, String num) {
        this.name = name;
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
