package com.braderex.android.core.net.api.req;

/**
 * Fields mirror CreateContractAddressReq, which also declares an int id, so both carry one.
 */
public class UpdateContractAdressReq extends BaseReq {


    /**
     * appVersion : 1.6
     * userId : 1
     * stree : 1
     * contact : 1
     * province : 上海
     * city : 市辖区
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
