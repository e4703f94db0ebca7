/*
 * ORMLite row of tb_area with getters and setters. It is Serializable, so it can be put into an
 * Intent or Bundle as an extra.
 */
package com.braderex.app.orm.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 地区 (one row of getAreaList: province, city or district), stored by AreaDao
 */
@DatabaseTable(tableName = "tb_area")
public class AreaBean implements Serializable {

    /**
     * Assigned by the database on insert and 0 until then; there is no setter, so only ORMLite
     * fills it.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * areaId comes with the area data and is distinct from the local id above.
     */
    @DatabaseField(columnName = "areaId")
    private String areaId;
    @DatabaseField(columnName = "areaName")
    private String areaName;
    /** province, city or district */
    @DatabaseField(columnName = "areaCode")
    private String areaCode;
    /** "" for a province */
    @DatabaseField(columnName = "areaParentId")
    private String areaParentId;
    /** 首字母, for the city list */
    @DatabaseField(columnName = "nameSort")
    private String nameSort;

    /**
     * Local row number, not the area's own id; use getAreaId for that.
     */
    public int getId() {
        return id;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaParentId() {
        return areaParentId;
    }

    public void setAreaParentId(String areaParentId) {
        this.areaParentId = areaParentId;
    }

    public String getNameSort() {
        return nameSort;
    }

    public void setNameSort(String nameSort) {
        this.nameSort = nameSort;
    }

    /** the name the picker wheels show */
    @Override
    public String toString() {
        // Returns null when areaName was never set.
        return areaName;
    }
}
