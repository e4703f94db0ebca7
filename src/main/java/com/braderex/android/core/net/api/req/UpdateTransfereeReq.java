/*
 * Holds the same fields as CreateTransfereeReq, plus an int transfereesId that stays 0 until set.
 */
package com.braderex.android.core.net.api.req;

public class UpdateTransfereeReq extends BaseReq {

    /**
     * name : test29
     * isDefault : 1
     * type : 2
     * transfereesId : 7
     */

    public String name;
    public int isDefault;
    public String contact;
    public String identityCard;
    public int type;
    public int transfereesId;
}
