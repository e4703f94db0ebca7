/*
 * Contact record with id, type code and type name, person name, mobile and address.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

public class Contract implements Serializable {

    public int id;
    public int type;
    public String typeName;
    public String name;
    public String mobile;
    public String address;
}
