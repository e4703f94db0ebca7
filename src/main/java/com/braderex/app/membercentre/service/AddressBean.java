package com.braderex.app.membercentre.service;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * 认证地址选择用的地区(省、市、区各一行), 由 ChooseAddressService 存入, AddressDao 读出
 */
@DatabaseTable(tableName = "tb_address_area")
public class AddressBean {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "areaId")
    private String areaId;
    @DatabaseField(columnName = "areaName")
    private String areaName;
    @DatabaseField(columnName = "areaCode")
    private String areaCode;
    @DatabaseField(columnName = "nameSort")
    private String nameSort;
    /** "" for a province */
    @DatabaseField(columnName = "areaParentId")
    private String areaParentId;
    /** the areas below this one, filled in by the picker (not stored) */
    private List<AddressBean> childrenList;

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

    public String getNameSort() {
        return nameSort;
    }

    public void setNameSort(String nameSort) {
        this.nameSort = nameSort;
    }

    public String getAreaParentId() {
        return areaParentId;
    }

    public void setAreaParentId(String areaParentId) {
        this.areaParentId = areaParentId;
    }

    public List<AddressBean> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<AddressBean> childrenList) {
        this.childrenList = childrenList;
    }
}
