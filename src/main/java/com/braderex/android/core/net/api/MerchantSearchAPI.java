/*
 * Provides merchant search calls: hot searches, filter conditions, a paged product search with
 * extra filter parameters, and trademark search types, results and other types. The product search
 * URL-encodes its keyword as UTF-8 and copies every entry of the caller's map onto the request.
 * The trademark calls copy their string arguments without encoding. All calls go through a lazily
 * created shared instance whose Context is replaced on each getInstance call.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.req.FilterConditionsReq;
import com.braderex.android.core.net.api.req.MerchantProductGridReq;
import com.braderex.android.core.net.api.req.MostRearchReq;
import com.braderex.android.core.net.api.req.TrademarkSearchOtherReq;
import com.braderex.android.core.net.api.req.TrademarkSearchReq;
import com.braderex.android.core.net.api.req.TrademarkSearchTypeReq;
import com.braderex.android.core.net.api.resp.FilterConditionsResp;
import com.braderex.android.core.net.api.resp.MostRearchResp;
import com.braderex.android.core.net.api.resp.ProductGridResp;
import com.braderex.android.core.net.api.resp.TrademarkSearchOtherResp;
import com.braderex.android.core.net.api.resp.TrademarkSearchResp;
import com.braderex.android.core.net.api.resp.TrademarkSearchTypeResp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 搜索
 */
public class MerchantSearchAPI extends BaseAPI {

    public static MerchantSearchAPI instance;

    private MerchantSearchAPI(Context context) {
        super(context);
    }

    public static MerchantSearchAPI getInstance(Context context) {
        if (null == instance) {
            instance = new MerchantSearchAPI(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    //获取热门搜索
    public void getMostRearch(APIListener<MostRearchResp> listener) {
        MostRearchReq req = new MostRearchReq();
        request(req, listener, MostRearchResp.class);
    }

    //获取搜索过滤条件
    public void getFilterConditions(APIListener<FilterConditionsResp> listener) {
        FilterConditionsReq req = new FilterConditionsReq();
        request(req, listener, FilterConditionsResp.class);
    }

    public void search(String typeId, HashMap<String, String> params, int page, int rows,
                       APIListener<ProductGridResp> listener) {
        MerchantProductGridReq req = new MerchantProductGridReq();
        req.page = page;
        req.size = rows;

        // The typeId argument is used as the search keyword. A null value becomes an empty string
        // so the encoder never sees null, and an empty keyword stays empty after encoding.
        String keyword = typeId;
        if (null == keyword)
            keyword = "";
        try {
            req.keyword = URLEncoder.encode(String.format("%s", keyword),"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // A null map adds no parameters. HashMap gives no iteration order, so the order in which
        // putParam receives keys is not fixed. Each value is looked up by its key and may be null
        // if the map holds a null value.
        if (null != params) {
            Iterator<String> iterator = params.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = params.get(key);
                req.putParam(key, value);
            }
        }
        request(req, listener, ProductGridResp.class);
    }

    //获取商标搜索类型
    public void getTrademarkSearchType(APIListener<TrademarkSearchTypeResp> listener) {
        TrademarkSearchTypeReq req = new TrademarkSearchTypeReq();
        request(req, listener, TrademarkSearchTypeResp.class);
    }

    //商标搜索结果
    public void getTrademarkSearch(String trademarkName, String searchType,
                                   String IntCls, APIListener<TrademarkSearchResp> listener) {
        TrademarkSearchReq req = new TrademarkSearchReq();
        // Trademark fields are set as given, with no encoding or null handling here.
        req.trademarkName = trademarkName;
        req.searchType = searchType;
        req.intCls = IntCls;
        request(req, listener, TrademarkSearchResp.class);
    }

    //其他商标搜索类型
    public void getTrademarkSearchOther(String catidStr, APIListener<TrademarkSearchOtherResp>
            listener) {
        TrademarkSearchOtherReq req = new TrademarkSearchOtherReq();
        req.catidStr = catidStr;
        request(req, listener, TrademarkSearchOtherResp.class);
    }
}
