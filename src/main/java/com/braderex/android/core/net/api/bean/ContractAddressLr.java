/*
 * Address record keyed by id and memberId that stores province, city and region both as numeric
 * ids and as names, plus contact details; createTime is a long and isDefault an int.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

public class ContractAddressLr implements Serializable {

    public int id;
    public int memberId;
    public String name;
    public int type;
    public String mobile;
    public int regionId;
    public int provinceId;
    public String provinceName;
    public int cityId;
    public String cityName;
    public String regionName;
    public String address;
    public int isDefault;
    public long createTime;
    public String email;
    public String fax;

}
