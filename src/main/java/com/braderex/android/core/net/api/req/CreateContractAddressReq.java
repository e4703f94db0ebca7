package com.braderex.android.core.net.api.req;

/**
 * isDefault is an int flag, 0 in the sample; id stays 0 unless assigned.
 */
public class CreateContractAddressReq extends BaseReq {

    /**
     * userId : 2
     * name : test
     * stree : test
     * contact : test
     * province : 北京
     * city : 北京
     * isDefault : 0
     */

    public int userId;
    public String name;
    public String stree;
    public String contact;
    public String phone;
    public String province;
    public String city;
    public int isDefault;
    public int id;

}
