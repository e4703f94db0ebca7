package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

public class Transferee implements Serializable
{
    //transfereesId   int;
    //type  int;       //默认0: 个人 1:企业
    //name  string     //姓名(个人)、公司标识(企业)
    //phone string     //联系方式(个人)、公司名称(企业)
    //identityCard  string    //身份证号(个人)、税务号(企业)
    //isDefault   int(1,0)  默认
    //contact   string  联系人

    public int transfereesId;
    public int type;
    public String name;
    public String phone;
    public String identityCard;
    /**
     * isDefault is an int rather than a boolean, so compare it with 1 or 0.
     */
    public int isDefault;
    public String contact;
}
