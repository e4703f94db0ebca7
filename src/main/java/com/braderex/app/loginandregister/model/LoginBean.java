/*
 * Extends BaseBean with a single UserBean payload; getData returns null until setData is called or
 * the field is otherwise filled.
 */
package com.braderex.app.loginandregister.model;

import com.braderex.app.model.BaseBean;

/**
 * 登录、注册、第三方登录和绑定手机的返回: code/message 和登录用户 data
 */
public class LoginBean extends BaseBean {

    private UserBean data;

    public UserBean getData() {
        return data;
    }

    public void setData(UserBean data) {
        this.data = data;
    }
}
