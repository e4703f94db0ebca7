/*
 * Holds int id and userId plus nickname, truename and sex as Strings; the Strings stay null until
 * set.
 */
package com.braderex.android.core.net.api.req;

public class EditProfileReq extends BaseReq {
    /**
     * id : 1
     * userId : 2
     * nickname : 1
     * truename :
     * sex :
     */

    public int id;
    public int userId;
    public String nickname;
    public String truename;
    public String sex;
}
