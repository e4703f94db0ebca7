/*
 * Holds one second-level column with its parent first-level id, its name and two int flags; being
 * Serializable, it carries only Strings and ints, so the whole object serializes with no extra
 * work.
 */
package com.braderex.app.lib.common.module.content.bean;

import java.io.Serializable;

/**
 * 二级分类（栏目）
 * isHot / subscription are 1 for a hot / subscribed column.
 */
public class SecondCateBean implements Serializable {

    private String id;
    //所属一级分类id
    private String parentId;
    private String name;
    /**
     * An int flag rather than a boolean, so any value other than 1 reads as not hot.
     */
    private int isHot;
    private int subscription;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getSubscription() {
        return subscription;
    }
}
