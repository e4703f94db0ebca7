package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.DomainLand;

/**
 * 域名频道
 */
public class DomainLandResp extends BaseResp<DomainLand> {
}
