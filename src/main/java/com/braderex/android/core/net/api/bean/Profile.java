/*
 * Serializable user profile: identity and contact fields, order, shop and favorite counts, and the
 * account balance and integral as doubles.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

public class Profile implements Serializable {
    public String icon;
    public String nickname;
    public String vipLevel;


    public int userId;
    public String truename;
    public String sex;
    public String phone;
    public String mail;
    public String levelName;
    public int orderNum;
    public int shopNum;
    public int favorite;
    public int id;

    public double accountBalance;
    public double accountIntegral;
}
