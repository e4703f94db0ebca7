/*
 * Builds favorites requests (list, add, remove) and passes each one, with its listener and
 * response class, to the inherited request method. getInstance creates one shared instance on
 * first use. Each later call swaps in the newest Context, so the instance uses the Context from
 * the most recent caller.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.bean.Favorites;
import com.braderex.android.core.net.api.req.AddFavoriteReq;
import com.braderex.android.core.net.api.req.FavoriteReq;
import com.braderex.android.core.net.api.req.RemoveFavoriteReq;
import com.braderex.android.core.net.api.resp.AddFavoriteResp;
import com.braderex.android.core.net.api.resp.FavoriteResp;
import com.braderex.android.core.net.api.resp.RemoveFavoriteResp;

import java.util.List;

/**
 * 我的收藏
 */
public class FavoriteAPI extends BaseAPI {
    public static FavoriteAPI instance;

    private FavoriteAPI(Context context) {
        super(context);
    }

    public static FavoriteAPI getInstance(Context context) {
        if (null == instance) {
            instance = new FavoriteAPI(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    public void getFavorites(int page, int rows, int isForceData, APIListener<FavoriteResp> listener) {
        FavoriteReq req = new FavoriteReq();
        req.page = page;
        // The rows argument is stored in the request's size field.
        req.size = rows;
        req.isForceData = isForceData;
        request(req, listener, FavoriteResp.class);
    }

    /**
     * 删除收藏
     *
     * @param favoritesList
     * @param listener
     */
    public void removeFavorite(List<Favorites> favoritesList, APIListener<RemoveFavoriteResp>
            listener) {
        RemoveFavoriteReq req = new RemoveFavoriteReq();
        // The whole list is turned into one JSON string by the inherited gson and sent as a single
        // param value, so several favorites are removed in one call. An empty list becomes the
        // JSON text [].
        req.param = gson.toJson(favoritesList);
        request(req, listener, RemoveFavoriteResp.class);
    }

    /**
     * 我的收藏-添加
     * @param collType 需要收藏的分类
     * @param collTypeId 需要收藏的ID
     * @param listener
     */
    public void addFavorite(int collType, int collTypeId, APIListener<AddFavoriteResp> listener) {
        AddFavoriteReq req = new AddFavoriteReq();
        req.typeId = collType;
        req.productId = collTypeId;
        request(req, listener, AddFavoriteResp.class);
    }
}
