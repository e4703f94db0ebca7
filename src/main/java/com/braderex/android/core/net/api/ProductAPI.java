/*
 * Singleton wrapper for the product page calls: details, member details, service comments,
 * recommendations and share info. Each method copies its arguments onto a fresh request object and
 * passes it to the inherited request method with the matching response class.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.req.GoodsDetailsReq;
import com.braderex.android.core.net.api.req.GoodsRecommendsReq;
import com.braderex.android.core.net.api.req.GoodsServiceCommentReq;
import com.braderex.android.core.net.api.req.MenberDetailsReq;
import com.braderex.android.core.net.api.req.ProductShareInfoReq;
import com.braderex.android.core.net.api.resp.GoodsDetailsResp;
import com.braderex.android.core.net.api.resp.GoodsRecommendsResp;
import com.braderex.android.core.net.api.resp.GoodsServiceCommentResp;
import com.braderex.android.core.net.api.resp.MemberDetailsResp;
import com.braderex.android.core.net.api.resp.ProductShareInfoResp;

public class ProductAPI extends BaseAPI{
    public static ProductAPI instance;

    private ProductAPI(Context context) {
        super(context);
    }

    public static ProductAPI getInstance(Context context) {
        if (instance == null) {
            instance = new ProductAPI(context);
        } else {
            // Reuses the single instance but stores the caller's context, so the most recent
            // context is the one in effect.
            instance.context = context;
        }
        return instance;
    }

    public void getProductDetails(int productId,
                                  int typeId,
                                  APIListener<GoodsDetailsResp> apiListener){
        GoodsDetailsReq req = new GoodsDetailsReq();
        // A product is addressed by productId together with typeId. The comment and recommendation
        // calls below use the same pair.
        req.productId = productId;
        req.typeId = typeId;
        request(req,apiListener,GoodsDetailsResp.class);
    }
    public void getMemberDetails(int id,APIListener<MemberDetailsResp> apiListener){
        MenberDetailsReq req =new MenberDetailsReq();
        // The id goes into MenberDetailsReq, whose reply is read as MemberDetailsResp.
        req.id = id;
        request(req,apiListener,MemberDetailsResp.class);
    }
    public void getGoodsServiceComment(int productId,
                                       int typeId,
                                       int page,
                                       int size,
                                       APIListener<GoodsServiceCommentResp> apiListener){
        GoodsServiceCommentReq req =new GoodsServiceCommentReq();
        req.productId =productId;
        req.typeId =typeId;
        // page and size are forwarded unchanged for paging the comments. No range check is made
        // here.
        req.page =page;
        req.size =size;
        request(req,apiListener,GoodsServiceCommentResp.class);
    }
    public void getGoodsRecommends(int productId,int typeId,APIListener<GoodsRecommendsResp> apiListener){
        GoodsRecommendsReq req = new GoodsRecommendsReq();
        req.productId =productId;
        req.typeId=typeId;
        request(req,apiListener,GoodsRecommendsResp.class);
    }
    public void getProductShareInfo(String productId,String typeId,APIListener<ProductShareInfoResp> apiListener){
        ProductShareInfoReq req =new ProductShareInfoReq();
        // This call takes productId and typeId as strings, unlike the int versions used by the
        // other product calls.
        req.productId = productId;
        req.typeId = typeId;
        request(req,apiListener,ProductShareInfoResp.class);
    }
}
