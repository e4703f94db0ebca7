package com.braderex.android.core.net.api.resp;

/**
 * 操作结果
 */
public class DefaultContractAddressResp extends BaseResp<Object> {
}
