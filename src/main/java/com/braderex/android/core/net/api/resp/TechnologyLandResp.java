package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.TechnologyLand;

/**
 * 技术频道
 */
public class TechnologyLandResp extends BaseResp<TechnologyLand> {
}
