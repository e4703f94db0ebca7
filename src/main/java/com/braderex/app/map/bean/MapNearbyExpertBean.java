package com.braderex.app.map.bean;

/**
 * Description : 附近专家/公司 (one entry of MapNearbyExpertRootBean's data). Written from its callers
 * (map helpers and adapters): an entry is a company when companyId is set, else an expert (userId).
 */

public class MapNearbyExpertBean {

    private String userId;
    private String userName;
    private String companyId;
    private String company;
    private String level;
    private String rank;
    private String service;
    private int serviceNum;
    private double lat;
    private double lng;
    private String province;
    private String city;
    private double distance;
    /** Highlighted in the map's lists (the row of the marker last chosen); not sent by the backend. */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompany() {
        return company;
    }

    public String getLevel() {
        return level;
    }

    public String getRank() {
        return rank;
    }

    public String getService() {
        return service;
    }

    public int getServiceNum() {
        return serviceNum;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
