package com.braderex.android.core.net.api.resp;

/**
 * 加入收藏
 */
public class AddFavoriteResp extends BaseResp<Object> {
}
