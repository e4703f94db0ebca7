package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.MostSearch;

import java.util.List;

/**
 * 热门搜索词
 */
public class MostRearchResp extends BaseResp<List<MostSearch>> {
}
