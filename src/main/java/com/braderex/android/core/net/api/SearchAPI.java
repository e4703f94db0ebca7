/*
 * Singleton wrapper for the search calls: hot searches, filter conditions, trademark search,
 * filtered next pages, related trademarks, trademark details, search field types and product or
 * service search. Free text typed by the user is URL-encoded as UTF-8 before it is put on a
 * request. Filter objects are serialized to JSON with the inherited gson. Each method then sends
 * its request with the matching response class through the inherited request method.
 */
package com.braderex.android.core.net.api;

import android.content.Context;
import android.text.TextUtils;

import com.braderex.android.core.net.api.bean.TrademarkFilterType;
import com.braderex.android.core.net.api.req.FilterConditionsReq;
import com.braderex.android.core.net.api.req.MostRearchReq;
import com.braderex.android.core.net.api.req.ProductGridReq;
import com.braderex.android.core.net.api.req.TrademarkBaseinfoReq;
import com.braderex.android.core.net.api.req.TrademarkSearchNextpageReq;
import com.braderex.android.core.net.api.req.TrademarkSearchOtherReq;
import com.braderex.android.core.net.api.req.TrademarkSearchReq;
import com.braderex.android.core.net.api.req.TrademarkSearchTypeReq;
import com.braderex.android.core.net.api.resp.FilterConditionsResp;
import com.braderex.android.core.net.api.resp.MostRearchResp;
import com.braderex.android.core.net.api.resp.ProductGridResp;
import com.braderex.android.core.net.api.resp.TrademarkBaseinfoResp;
import com.braderex.android.core.net.api.resp.TrademarkSearchNextpageResp;
import com.braderex.android.core.net.api.resp.TrademarkSearchOtherResp;
import com.braderex.android.core.net.api.resp.TrademarkSearchResp;
import com.braderex.android.core.net.api.resp.TrademarkSearchTypeResp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

public class SearchAPI extends BaseAPI {

    public static SearchAPI instance;

    private SearchAPI (Context context) {
        super(context);
    }

    public static SearchAPI getInstance(Context context) {
        if (instance == null) {
            instance = new SearchAPI (context);
        } else {
            // On later calls the shared instance is kept and only its context is replaced by the
            // one passed in.
            instance.context = context;
        }
        return instance;
    }
    public void getMostRearch( APIListener<MostRearchResp> apiListener ){
        MostRearchReq req = new MostRearchReq();
        request(req,apiListener,MostRearchResp.class);
    }

    /**
     * 获取筛选条件
     */
    public void getFilterConditions(APIListener<FilterConditionsResp> apiListener) {
        FilterConditionsReq req = new FilterConditionsReq();
        request(req,apiListener,FilterConditionsResp.class);
    }

    /**
     * 商标搜索
     */
    public void getTrademarkSearch(String regName, String st, String intCls, APIListener<TrademarkSearchResp> apiListener) {
        TrademarkSearchReq req = new TrademarkSearchReq();
        try {
            // String.format with %s turns a null name into the text null before encoding.
            // URLEncoder encodes a space as +, so "a b" becomes "a+b". If the encoding fails,
            // trademarkName is left unset and the request is still sent.
            req.trademarkName = URLEncoder.encode(String.format("%s", regName), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.searchType = st;
        // intCls is copied only when it is neither null nor empty. Otherwise the field keeps
        // whatever value the request class gives it.
        if (!TextUtils.isEmpty(intCls)) {
            req.intCls = intCls;
        }
        request(req,apiListener,TrademarkSearchResp.class);
    }

    /**
     * 查询根据筛选条件
     */
    public void getTrademarkSearchNextpage(TrademarkFilterType trademarkFilterType,APIListener<TrademarkSearchNextpageResp> apiListener){
        TrademarkSearchNextpageReq req=new TrademarkSearchNextpageReq();
        // The whole filter object is sent as one JSON string in jsonStr.
        String strfilter  = gson.toJson(trademarkFilterType);
        req.jsonStr=strfilter;
        request(req,apiListener,TrademarkSearchNextpageResp.class);
    }

    /**
     * 获取关联 商标
     */
    public void getTrademarkSearchOther(String regNoStr, APIListener<TrademarkSearchOtherResp> apiListener) {
        TrademarkSearchOtherReq req = new TrademarkSearchOtherReq();
        // The regNoStr argument is stored in the catidStr field.
        req.catidStr = regNoStr;
        request(req,apiListener,TrademarkSearchOtherResp.class);
    }

    /**
     * 查询详情
     */
    public void getBaseinfo(String regNo, APIListener<TrademarkBaseinfoResp> apiListener) {
        TrademarkBaseinfoReq req = new TrademarkBaseinfoReq();
        // The same value is written to both fTMID and regNo.
        req.fTMID = regNo;
        req.regNo = regNo;
        request(req, apiListener,TrademarkBaseinfoResp.class);
    }

    /**
     * 商品/服务项目的搜索
     */
    public void search(String keyword, HashMap<String, String> params, String typeId, int pageNo, int pageSize, APIListener<ProductGridResp> apiListener) {
        ProductGridReq req = new ProductGridReq();
        // A null keyword becomes the empty string, so it is encoded as "" instead of the text
        // null.
        if (keyword == null) {
            keyword = "";
        }
        try {
            req.keyword = URLEncoder.encode(String.format("%s", keyword), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.page = pageNo;
        req.size = pageSize;
        req.typeId = typeId;
        // When params is null, no extra parameters are added. Otherwise each key and value pair is
        // copied with putParam in the HashMap's iteration order, which is unspecified.
        if (params!=null){
            Iterator<String> iterator = params.keySet().iterator();
            while(iterator.hasNext()) {
                String key = iterator.next();
                String value= params.get(key);
                req.putParam(key,value);
            }
        }
        request(req, apiListener,ProductGridResp.class);
    }

    /**
     * 搜索类别查询字段标示
     */
    public void getTrademarkSearchType(APIListener<TrademarkSearchTypeResp> apiListener) {
        TrademarkSearchTypeReq req = new TrademarkSearchTypeReq();
        request(req,apiListener,TrademarkSearchTypeResp.class);
    }

}
