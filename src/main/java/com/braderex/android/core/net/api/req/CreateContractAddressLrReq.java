package com.braderex.android.core.net.api.req;

/**
 * Each area has an int id and a String name; nothing in this class keeps the two in step.
 */
public class CreateContractAddressLrReq extends BaseReq {

    /**
     * name : test
     * provinceId : 310000
     * cityId : 310101
     * regionId : 310101
     * provinceName : 北京
     * cityName : 北京
     * regionName : 房山区
     * email :
     * address : test
     * type : 1
     * isDefault : 0
     * fax :
     */

    public String name;
    public int provinceId;
    public int cityId;
    public int regionId;
    public String provinceName;
    public String cityName;
    public String regionName;
    public String email;
    public String mobile;
    public String address;
    public int type;
    public int isDefault;
    public String fax;

}
