package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.CommentInfo;

import java.util.List;

/**
 * 商品评价
 */
public class GoodsServiceCommentResp extends BaseResp<List<CommentInfo>> {
}
