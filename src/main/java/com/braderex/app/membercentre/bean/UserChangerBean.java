package com.braderex.app.membercentre.bean;

import com.braderex.app.model.BaseBean;

/**
 * 修改个人资料(changeUser)的返回：只有 code 和 message
 */
public class UserChangerBean extends BaseBean {
}
