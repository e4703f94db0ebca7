package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.Area;

/**
 * 省市区
 */
public class GetAreaResp extends BaseResp<Area> {
}
