package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.SpecialistLand;

/**
 * 服务频道
 */
public class SpecialistLandResp extends BaseResp<SpecialistLand> {
}
