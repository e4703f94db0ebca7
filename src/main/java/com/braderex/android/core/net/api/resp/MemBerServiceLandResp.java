package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.MemBerServiceLand;

/**
 * 综合会员服务/资源会员权益频道
 */
public class MemBerServiceLandResp extends BaseResp<MemBerServiceLand> {
}
