package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.NewsList;

import java.util.List;

/**
 * 资讯列表
 */
public class NewsListResp extends BaseResp<List<NewsList>> {
}
