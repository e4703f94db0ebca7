package com.braderex.app.search.callback;

import com.braderex.app.search.bean.NewSearchAllBean;
import com.braderex.app.search.bean.SearchAllTwoRootBean;
import com.braderex.app.search.bean.SearchHotTwoBean;

import java.util.ArrayList;

/**
 * Callbacks used by search views to refresh keyword, result and empty-state UI.
 */
public interface OnChangeViewCallBack {

    void updateChangeWordViewCallBack(ArrayList<SearchHotTwoBean> data, boolean isNeedMove);

    /**
     * The combined search (openapi/v1/searchapi/newSearchAll) answers in NewSearchAllBean; the
     * result screens take it as a SearchAllTwoRootBean, so it is handed on in that form.
     */
    default void initViewCallBack(String keyWord,NewSearchAllBean newSearchAllBean) {
        initViewCallBack(keyWord, SearchAllTwoRootBean.of(newSearchAllBean));
    }

    /**
     * 搜索结果回调：response 为接口返回的原文，responseBean 为综合搜索的结果(分类搜索时为 null)
     */
    void initViewCallBack(String response, SearchAllTwoRootBean responseBean);

    /**
     * 推荐数据回调：response 为推荐接口返回的原文，无推荐数据时为空串
     */
    void initRecommendViewCallBack(String response);

    /**
     * 筛选类目切换回调
     * @param status true 已筛选 false 未筛选
     */
    void updateScreenViewCallBack(boolean status);

    void updateNoDataView(int pos, ArrayList<SearchHotTwoBean> data);
}
