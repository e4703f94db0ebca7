package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.ContractAddress;

import java.util.List;

/**
 * 合同主体(交易)列表
 */
public class ContractAddressResp extends BaseResp<List<ContractAddress>> {
}
