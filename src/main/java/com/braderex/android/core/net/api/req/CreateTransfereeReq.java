/*
 * Holds a transferee's name, contact and identity card Strings, with int type and int isDefault
 * fields.
 */
package com.braderex.android.core.net.api.req;

public class CreateTransfereeReq extends BaseReq {

    /**
     * name : test133
     * isDefault : 0
     * type : 1
     */

    public String name;
    public int isDefault;
    public String contact;
    public String identityCard;
    public int type;
}
