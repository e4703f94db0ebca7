/*
 * One shop group in the cart: a group type, shop header data, the shop's selected flag and its
 * discount subgroups.
 */
package com.braderex.app.lib.common.module.mall.bean;

import java.util.List;

/**
 * 购物车分组（店铺）
 * groupType 1 shows the shop header.
 */
public class GroupsBean {

    /**
     * Only the value 1 is noted as showing the shop header; the default 0 is not.
     */
    private int groupType;
    private String shopName;
    private String shopIcon;
    //店铺选中状态
    private boolean selected;
    //优惠分组
    private List<FavouredGroupsBean> favouredGroups;

    public int getGroupType() {
        return groupType;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public boolean isSelected() {
        return selected;
    }

    public List<FavouredGroupsBean> getFavouredGroups() {
        return favouredGroups;
    }
}
