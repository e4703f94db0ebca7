package com.braderex.android.core.net.api.req;

/**
 * Same fields as EditProfileReq, with sex and truename kept as Strings.
 */
public class MerchantEditProfileReq extends BaseReq {



    /**
     * id : 1
     * userId : 2
     * nickname : 不知道
     * truename :
     * sex :
     */



    public int id;
    public int userId;
    public String nickname;
    public String truename;
    public String sex;

}
