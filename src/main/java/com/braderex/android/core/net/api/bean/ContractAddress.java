/*
 * Address record that includes default and company markers; isDefault and is_company are ints, so
 * this class sets no rule on their values.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

public class ContractAddress implements Serializable {

    public int id;
    public String city;
    public String province;
    public String contact;
    public String name;
    public String address;
    public String phone;
    public int isDefault;
    public int userId;
    public String stree;
    public int is_company;
    public String company;

}
