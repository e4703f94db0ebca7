/*
 * Carries one picked address as plain strings: a title and street text, the province, city and
 * area names, the coordinates and a country id. It is Serializable, so a whole instance can be
 * passed in an Intent extra or a Bundle.
 */
package com.braderex.app.membercentre.bean;

import java.io.Serializable;

/**
 * 地图上选中的地址(认证地址、地址历史)
 */
public class AddressBean implements Serializable {

    private String title;
    private String address;
    private String provinceName;
    private String cityName;
    private String areaName;
    /**
     * Latitude and longitude are held as text. A caller that needs numbers must parse them and
     * handle null, since every field stays null until its setter runs.
     */
    private String latitude;
    private String longitude;
    private String countryId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }
}
