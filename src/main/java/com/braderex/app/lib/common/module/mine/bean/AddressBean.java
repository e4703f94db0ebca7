/*
 * Read-only, Serializable shipping address that holds each region level twice, as display name and
 * as id (province, city, street), plus contact name, phone and detail line; it is a different
 * class from the member centre AddressBean that Address extends.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    private int id;
    private String name;
    private String phone;
    private String province;
    private String provinceid;
    private String city;
    private String cityid;
    private String street;
    private String streetid;
    private String detailedAddress;
    /**
     * Default flag held as an int, not a boolean, so it is tested by number.
     */
    private int isdefault;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public String getCity() {
        return city;
    }

    public String getCityid() {
        return cityid;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetid() {
        return streetid;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public int getIsdefault() {
        return isdefault;
    }
}
