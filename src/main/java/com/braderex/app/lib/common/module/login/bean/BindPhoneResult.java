package com.braderex.app.lib.common.module.login.bean;

/**
 * 第三方账号绑定手机号的返回结果
 */
public class BindPhoneResult {
}
