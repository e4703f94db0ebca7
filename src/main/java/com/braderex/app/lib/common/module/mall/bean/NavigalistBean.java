/*
 * One shop home navigation entry, linked to a goods tag through the tagid text.
 */
package com.braderex.app.lib.common.module.mall.bean;

import java.io.Serializable;

/**
 * 店铺首页导航
 */
public class NavigalistBean implements Serializable {

    private int id;
    private String name;
    //导航对应的商品标签id
    private String tagid;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTagid() {
        return tagid;
    }
}
