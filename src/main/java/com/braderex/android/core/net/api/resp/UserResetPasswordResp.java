package com.braderex.android.core.net.api.resp;

/**
 * <p/>
 * 描述：  重置密码
 */
public class UserResetPasswordResp extends BaseResp<String> {
}
