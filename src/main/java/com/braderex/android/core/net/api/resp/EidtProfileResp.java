package com.braderex.android.core.net.api.resp;

/**
 * 修改用户资料
 */
public class EidtProfileResp extends BaseResp<Object> {
}
