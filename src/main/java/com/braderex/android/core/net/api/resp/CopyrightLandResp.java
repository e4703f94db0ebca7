package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.CopyrightLand;

/**
 * 版权频道
 */
public class CopyrightLandResp extends BaseResp<CopyrightLand> {
}
