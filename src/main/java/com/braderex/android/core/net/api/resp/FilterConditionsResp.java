package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.FilterCondition;

import java.util.List;

/**
 * 搜索筛选条件
 */
public class FilterConditionsResp extends BaseResp<List<FilterCondition>> {
}
