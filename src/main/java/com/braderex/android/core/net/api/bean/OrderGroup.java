/*
 * Groups the OrderDetail entries under one order id with contract data, company and type names, a
 * type code and a total amount.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.List;

public class OrderGroup implements Serializable {

    public String orderId;
    public List<OrderDetail> orders;
    /**
     * Starts as true, so each new group counts as selected until it is cleared.
     */
    public boolean checked = true;

    public Contract contract;
    public Contractdefault contractdefault;

    public String companyname;
    public String name;
    public String englishName;
    public String typeName;
    public int refId;

    /**
     * Boxed Boolean that defaults to false; unlike the primitive fields, it can also be set to
     * null.
     */
    public Boolean isSucceed = false;   //只用于提交界面

    public int type;

    public double amount;
}
