package com.braderex.android.core.net.api.resp;

/**
 * <p/>
 * 描述：  快速登录
 */
public class UserQuickLoginResp extends BaseResp<String> {
}
