/*
 * Builds the merchant-side comment list query and the reply to a comment. Free text, meaning the
 * search keyword and the reply, is URL-encoded as UTF-8 before it is placed on the request. Ids
 * and paging values are copied as they are. getInstance lazily creates one shared instance and
 * replaces its Context on later calls.
 */
package com.braderex.android.core.net.api;

import android.content.Context;
import android.text.TextUtils;

import com.braderex.android.core.net.api.req.CommentReplayReq;
import com.braderex.android.core.net.api.req.MerchantCommentsReq;
import com.braderex.android.core.net.api.resp.CommentReplayResp;
import com.braderex.android.core.net.api.resp.MerchantCommentsResp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MerchantCommentAPI extends BaseAPI {

    public static MerchantCommentAPI instance;

    private MerchantCommentAPI(Context context) {
        super(context);
    }

    public static MerchantCommentAPI getInstance(Context context) {
        if (null == instance) {
            instance = new MerchantCommentAPI(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    /**
     * 商户端获取评论列表
     * @param page
     * @param size
     * @param keyword
     * @param orderBycreatedDateDesc
     * @param typeId
     * @param listener
     */
    public void getComments(int page, int size, String keyword, int orderBycreatedDateDesc, String
            typeId, APIListener<MerchantCommentsResp> listener) {
        MerchantCommentsReq req = new MerchantCommentsReq();
        // A null or empty keyword skips encoding and leaves the keyword field at the request's
        // default. For example, a keyword of red tea is stored as red+tea.
        if (!TextUtils.isEmpty(keyword)) {
            try {
                req.keyword = URLEncoder.encode(String.format("%s", keyword),"utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        req.orderByCreatedDateDesc = orderBycreatedDateDesc;
        // An empty typeId is treated as absent rather than sent as an empty string.
        if (!TextUtils.isEmpty(typeId)) {
            req.typeId = typeId;
        }
        req.page = page;
        req.size = size;
        request(req, listener, MerchantCommentsResp.class);
    }

    public void commentReply(int commentId, String reply, int typeId, int productId, String
            orderId, APIListener<CommentReplayResp> listener) {
        CommentReplayReq req = new CommentReplayReq();
        req.commentId = commentId;
        try {
            // Unlike the keyword, the reply is encoded without an empty check. A null reply is
            // formatted by %s as the text null before encoding.
            req.reply = URLEncoder.encode(String.format("%s", reply),"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.typeId = typeId;
        req.orderId = orderId;
        req.productId = productId;
        request(req, listener, CommentReplayResp.class);
    }
}
