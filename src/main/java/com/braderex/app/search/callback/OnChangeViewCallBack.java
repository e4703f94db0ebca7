package com.braderex.app.search.callback;

import com.braderex.app.search.bean.NewSearchAllBean;
import com.braderex.app.search.bean.SearchHotTwoBean;

import java.util.ArrayList;

/**
 * Callbacks used by search views to refresh keyword, result and empty-state UI.
 */
public interface OnChangeViewCallBack {

    void updateChangeWordViewCallBack(ArrayList<SearchHotTwoBean> data, boolean isNeedMove);

    void initViewCallBack(String keyWord,NewSearchAllBean newSearchAllBean);

    void updateNoDataView(int pos, ArrayList<SearchHotTwoBean> data);
}
