package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.DrawingLand;

/**
 * 图纸下单频道
 */
public class DrawingLandResp extends BaseResp<DrawingLand> {
}
