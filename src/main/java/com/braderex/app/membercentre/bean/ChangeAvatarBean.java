/*
 * A response whose only payload is a String in data, null until it is filled.
 */
package com.braderex.app.membercentre.bean;

import com.braderex.app.model.BaseBean;

/**
 * 修改头像(changeAvatar)的返回：data 为新头像地址
 */
public class ChangeAvatarBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
