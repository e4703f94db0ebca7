package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.NewsCategory;

import java.util.List;

/**
 * 资讯分类
 */
public class NewsCategoryResp extends BaseResp<List<NewsCategory>> {
}
