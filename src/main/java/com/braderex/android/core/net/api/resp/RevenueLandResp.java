package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.RevenueLand;

/**
 * 收益频道
 */
public class RevenueLandResp extends BaseResp<RevenueLand> {
}
