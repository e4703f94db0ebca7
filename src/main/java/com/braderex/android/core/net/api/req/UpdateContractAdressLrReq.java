/*
 * Holds an address: province, city and region each as an int id and a String name, plus name,
 * email, mobile, address and fax Strings, with int type and isDefault.
 */
package com.braderex.android.core.net.api.req;

public class UpdateContractAdressLrReq extends BaseReq {

    /**
     * appVersion : 1.6
     * provinceId : 1
     * cityId : 1
     * regionId : 1
     * provinceName : 1
     * cityName : 1
     * regionName : 1
     * mobile :
     * address : 1
     * type : 1
     * isDefault : 0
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
    /**
     * This int id sets the class apart from CreateContractAddressLrReq, whose other fields it
     * repeats; it stays 0 unless set.
     */
    public int id;
}
