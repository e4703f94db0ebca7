package com.braderex.android.core.net.api.resp;

/**
 * 自助办理(是否成功)
 */
public class SelfServiceResp extends BaseResp<Boolean> {
}
