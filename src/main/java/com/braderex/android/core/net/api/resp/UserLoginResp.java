package com.braderex.android.core.net.api.resp;

/**
 * 用户登录: data 为登录后的 AccessToken
 */
public class UserLoginResp extends BaseResp<String> {
}
