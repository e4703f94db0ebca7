/*
 * A shop shown on the map, with its position as lat and lng doubles plus display fields. Only the
 * select flag has a setter; all other values stay as they were filled in.
 */
package com.braderex.app.map.bean;

import java.io.Serializable;

/**
 * 地图上的店铺
 */
public class MapShopTwoBean implements Serializable {
    /**
     * id and mallId are separate identifiers, and nothing here ties one to the other.
     */
    private String id;
    private String mallId;
    private String company;
    private String trade;
    private String logo;
    /**
     * When the response omits the coordinates they default to 0.0, which places the shop at
     * latitude 0, longitude 0.
     */
    private double lat;
    private double lng;
    private String serverIco;
    private String businessScope;
    private String detailUrl;
    /**
     * 列表中是否为选中行（本地状态）
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getMallId() {
        return mallId;
    }

    public String getCompany() {
        return company;
    }

    public String getTrade() {
        return trade;
    }

    public String getLogo() {
        return logo;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getServerIco() {
        return serverIco;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
