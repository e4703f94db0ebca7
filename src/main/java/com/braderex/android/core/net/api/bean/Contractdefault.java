/*
 * Same fields as Contract but a separate type, so the two cannot be assigned to each other.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

public class Contractdefault implements Serializable {

    public int id;
    public int type;
    public String typeName;
    public String name;
    public String mobile;
    public String address;
}
