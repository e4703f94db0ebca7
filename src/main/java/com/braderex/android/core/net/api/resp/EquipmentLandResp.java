package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.EquipmentLand;

/**
 * 设备频道
 */
public class EquipmentLandResp extends BaseResp<EquipmentLand> {
}
