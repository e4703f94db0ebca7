/*
 * Describes one category both as a row of the tb_type table, mapped through ORMLite annotations,
 * and as a Serializable object. Only dbId, id, parentId, name and typeSort are columns. isHot,
 * subscription, haveChange and secondCateList live only in memory, so a row read back from the
 * table has them at 0, false or null.
 */
package com.braderex.app.community.model.resp;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 资讯/社区/百科的分类（频道）。本地保存用户订阅的频道，typeSort 区分属于哪一个板块。
 */
@DatabaseTable(tableName = "tb_type")
public class TypeBean implements Serializable {

    /**
     * The database generates this local row key on insert. It is separate from id, the category's
     * own identifier, which is stored in the typeId column.
     */
    @DatabaseField(generatedId = true)
    private int dbId;
    @DatabaseField(columnName = "typeId")
    private String id;
    @DatabaseField(columnName = "parentId")
    private String parentId;
    @DatabaseField(columnName = "name")
    private String name;
    @DatabaseField(columnName = "typeSort")
    private int typeSort;
    /** 1: a hot channel (a guest's default tab) */
    private int isHot;
    /** 1: a channel the user subscribed */
    private int subscription;
    /**
     * 频道页中是否被改动过（本地状态）
     */
    private boolean haveChange;
    /**
     * This is not a column, so an object loaded from tb_type has a null child list.
     */
    private ArrayList<TypeBean> secondCateList;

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

    public int getTypeSort() {
        return typeSort;
    }

    public void setTypeSort(int typeSort) {
        this.typeSort = typeSort;
    }

    /**
     * This method and isSubscription both test for exactly 1, so 0, a missing value or any other
     * number reads as false.
     */
    public boolean isHot() {
        return isHot == 1;
    }

    public boolean isSubscription() {
        return subscription == 1;
    }

    public boolean isHaveChange() {
        return haveChange;
    }

    public void setHaveChange(boolean haveChange) {
        this.haveChange = haveChange;
    }

    public ArrayList<TypeBean> getSecondCateList() {
        return secondCateList;
    }
}
