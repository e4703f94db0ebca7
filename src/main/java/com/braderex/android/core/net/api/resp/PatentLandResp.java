package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.PatentLand;

/**
 * 专利频道
 */
public class PatentLandResp extends BaseResp<PatentLand> {
}
