package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.ContractAddressLr;

import java.util.List;

/**
 * 合同主体(服务)列表
 */
public class ContractAddressLrResp extends BaseResp<List<ContractAddressLr>> {
}
