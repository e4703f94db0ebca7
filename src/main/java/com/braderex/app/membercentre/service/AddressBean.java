package com.braderex.app.membercentre.service;

import com.braderex.app.orm.model.AreaBean;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * 认证地址选择用的地区(省、市、区各一行), 由 ChooseAddressService 存入, AddressDao 读出
 */
@DatabaseTable(tableName = "tb_address_area")
public class AddressBean extends AreaBean {

    /** the areas below this one, filled in by the picker (not stored) */
    private List<AddressBean> childrenList;

    public List<AddressBean> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<AddressBean> childrenList) {
        this.childrenList = childrenList;
    }
}
