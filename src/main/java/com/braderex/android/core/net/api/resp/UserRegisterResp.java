package com.braderex.android.core.net.api.resp;

/**
 * <p/>
 * 描述： 用户注册
 */
public class UserRegisterResp extends BaseResp<String> {
}
