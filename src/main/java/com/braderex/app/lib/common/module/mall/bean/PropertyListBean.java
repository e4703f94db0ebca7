/*
 * One product property as a name and value pair, both null until filled.
 */
package com.braderex.app.lib.common.module.mall.bean;

/**
 * 商品属性（属性名:属性值）
 */
public class PropertyListBean {

    private String propertyName;
    private String value;

    public String getPropertyName() {
        return propertyName;
    }

    public String getValue() {
        return value;
    }
}
