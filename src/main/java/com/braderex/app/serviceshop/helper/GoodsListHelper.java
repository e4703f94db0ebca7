/*
 * Fetches one page of goods from a search endpoint and parses its result list into SearchBaseBean
 * objects, whose concrete class depends on the search type fixed at construction. Callers set the
 * page number and size, call getData, and read getDataList once the asynchronous response has
 * arrived. The list is replaced only when the response has code 200 and a data object. Other codes
 * show the server's message as a toast, while transport errors and malformed JSON show a fixed
 * failure toast.
 */
package com.braderex.app.serviceshop.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.braderex.app.search.bean.PatentBean;
import com.braderex.app.search.bean.SearchBaseBean;
import com.braderex.app.search.bean.TrademarkBean;
import com.braderex.app.serviceshop.adapter.GoodsListAdapter;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.T;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsListHelper {
    /**
     * Values of 0 or below are sent as page 1. An unset field stays 0.
     */
    private int pageNum;
    private int pageSize;
    /**
     * Chooses the class each list element is parsed into (see getGsonObject). It cannot change
     * after construction.
     */
    private int searchType;
    private Context mContext;
    /**
     * Null until the first successful response. Each later success replaces it with a new list
     * rather than appending to it.
     */
    private ArrayList<SearchBaseBean> dataList;

    public GoodsListHelper(Context context, int type) {
        mContext = context;
        searchType = type;
    }

    public ArrayList<SearchBaseBean> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<SearchBaseBean> dataList) {
        this.dataList = dataList;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns right away. The request runs asynchronously and only the callback updates dataList,
     * so reading getDataList straight after this call still gives the previous list.
     */
    public void getData(final GoodsListAdapter mGoodsListAdapter) {
        // Gson encodes this map as {"asc":["id"]}, which is sent as a string form parameter.
        Map<String, List<String>> sortMap = new HashMap<>();
        List<String> sortList = new ArrayList<String>();
        sortList.add("id");
        sortMap.put("asc", sortList);
        Gson gson = new Gson();
        String sortString = gson.toJson(sortMap);

        // Encodes to [1,2,3] and is sent the same way whatever searchType is.
        List<Integer> typeList = new ArrayList<>();
        typeList.add(1);
        typeList.add(2);
        typeList.add(3);
        String typeString = gson.toJson(typeList);

        Map<String, String> paramsMap = new HashMap<>();
        // An empty map encodes to {}.
        String paramsSring = gson.toJson(paramsMap);
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "" + pageSize);
        // For example, pageNum 0 sends "1" and pageNum 3 sends "3".
        map.put("pageNo", "" + (pageNum > 0 ? pageNum : 1));
        map.put("goodsTypes", typeString);
        map.put("sortMap", sortString);
        map.put("paramsMap", paramsSring);
        OkHttpUtil.postNoTokenEncy("openapi/v1/searchapi/searchGoods", map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort(mContext, "搜索失败");
                L.i("Exception", e.getMessage() + " : " + e.toString());
            }

            @Override
            public void onResponse(final String response, int id) {
                L.e("search = " + response);
                // A null or empty body is ignored without a toast, and dataList keeps its value.
                if (!EmptyUtils.isEmpty(response)) {
                    try {
                        JSONObject rootObject = new JSONObject(response);
                        // A missing code is handled like any non-200 code. A toast appears only if
                        // a message field is present.
                        if (rootObject.has("code") && 200 == rootObject.getInt("code")) {
                            if (rootObject.has("data")) {
                                Gson gson = new Gson();
                                JSONObject dataObject = rootObject.getJSONObject("data");
                                // If data has no "list" array, dataList becomes an empty list, not
                                // null.
                                dataList = getDataList(gson, dataObject, "list");
                            }
                        } else {
                            if (rootObject.has("message")) {
                                T.showShort(mContext, rootObject.getString("message"));
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is logged and reported to the user, and dataList keeps
                        // its previous value.
                        T.showShort(mContext, "搜索失败");
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Always returns a new list, which is empty when the key is absent or its value is not an
     * array. A JSONException stops the loop and returns the items collected so far.
     */
    private ArrayList<SearchBaseBean> getDataList(Gson gson,
                                                  JSONObject dataObject, String key) {
        ArrayList<SearchBaseBean> dataList = new ArrayList<>();
        if (dataObject.has(key)) {
            try {
                JSONArray dataArray = dataObject.optJSONArray(key);
                if (dataArray != null && dataArray.length() > 0) {
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject jsonObject = (JSONObject) dataArray.get(i);
                        // Each element is turned back into a JSON string so that Gson can map it
                        // onto a bean class.
                        SearchBaseBean myObject = getGsonObject(gson,
                                jsonObject.toString());
                        // Drops elements that getGsonObject could not type, so an unknown search
                        // type yields an empty list.
                        if (myObject != null) {
                            dataList.add(myObject);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return dataList;
    }

    // Type 7 is parsed as a patent, types 1-6 and 8 as trademarks, anything else yields null.
    private SearchBaseBean getGsonObject(Gson gson, String json) {
        SearchBaseBean bean = null;
        switch (searchType) {
            case 1:
                bean = gson.fromJson(json,
                        TrademarkBean.class);
                break;
            case 2:
                bean = gson.fromJson(json,
                        TrademarkBean.class);
                break;
            case 3:
                bean = gson.fromJson(json,
                        TrademarkBean.class);
                break;
            case 4:
                bean = gson.fromJson(json,
                        TrademarkBean.class);
                break;
            case 5:
                bean = gson.fromJson(json,
                        TrademarkBean.class);
                break;
            case 6:
                bean = gson.fromJson(json,
                        TrademarkBean.class);
                break;
            case 7:
                bean = gson.fromJson(json,
                        PatentBean.class);
                break;
            case 8:
                bean = gson.fromJson(json,
                        TrademarkBean.class);
                break;
            // The null returned here is filtered out by getDataList.
            default:
                break;
        }
        return bean;
    }
}
