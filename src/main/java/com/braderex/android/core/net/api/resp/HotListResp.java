package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.HotList;

import java.util.List;

/**
 * 分类热门资讯
 */
public class HotListResp extends BaseResp<List<HotList>> {
}
