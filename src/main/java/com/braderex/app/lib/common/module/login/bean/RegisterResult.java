package com.braderex.app.lib.common.module.login.bean;

/**
 * 注册成功后的返回结果
 */

public class RegisterResult extends UserInfo {

}
