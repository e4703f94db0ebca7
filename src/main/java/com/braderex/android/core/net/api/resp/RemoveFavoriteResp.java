package com.braderex.android.core.net.api.resp;

/**
 * 取消收藏
 */
public class RemoveFavoriteResp extends BaseResp<Object> {
}
