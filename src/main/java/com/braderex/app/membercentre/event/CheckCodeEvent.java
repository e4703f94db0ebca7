/*
 * Reports the outcome of a verification-code request as a success flag and an int type, which is
 * meant to be one of the code_type constants from 1 to 5. The one-argument constructor leaves type
 * at its default 0, and 0 matches none of those constants.
 */
package com.braderex.app.membercentre.event;

/**
 * 获取验证码的type
 */
public class CheckCodeEvent {
    private boolean OnSuesscc;
    private int type;
    public static final int code_type_phone = 1;
    public static final int code_type_forget_password = 2;
    public static final int code_type_register = 3;
    public static final int code_type_upda_password = 4;
    //绑定手机号的验证码
    public static final int code_type_bind_phone = 5;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isOnSuesscc() {
        return OnSuesscc;
    }

    public void setOnSuesscc(boolean onSuesscc) {
        OnSuesscc = onSuesscc;
    }


    public CheckCodeEvent(boolean OnSuesscc, int type) {

        this.OnSuesscc = OnSuesscc;
        this.type = type;
    }

    public CheckCodeEvent(boolean OnSuesscc) {

        this.OnSuesscc = OnSuesscc;
    }
}
