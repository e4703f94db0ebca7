package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.Favorites;

import java.util.List;

/**
 * 收藏列表
 */
public class FavoriteResp extends BaseResp<List<Favorites>> {
}
