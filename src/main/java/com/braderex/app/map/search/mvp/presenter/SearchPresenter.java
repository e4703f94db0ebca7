/*
 * Keeps the search history as a keyword list, serialised with SimpleGson and stored under
 * SEARCH_HISTORY_KEY through SharedPreUtils. getDisplayHistory must run before addHistory or
 * getHistory, because it is the only place that loads historyList. The list it returns is the
 * stored history plus a trailing clear entry. addHistory moves or inserts a keyword at the front,
 * saves the list and tells the view to finish with that keyword.
 */
package com.braderex.app.map.search.mvp.presenter;

import com.braderex.app.lib.pub.utils.SimpleGson;
import com.braderex.app.map.search.mvp.contract.SearchContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.SharedPreUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 地图搜索页面
 */
@ActivityScope
public class SearchPresenter extends BasePresenter<SearchContract.Model,SearchContract.View> {
    private static final String SEARCH_HISTORY_KEY = "search_history_key";
    private List<String> displayList = new ArrayList<>();//实际上要展示的历史记录
    private List<String> historyList;//历史搜索记录
    @Inject
    public SearchPresenter(SearchContract.Model model,SearchContract.View view) {
        super(model,view);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void addHistory(String keyword){
        // Example: history [a, b, c] with keyword b becomes [b, a, c]; removing first keeps each
        // keyword in the list once.
        if (historyList.contains(keyword)){
            historyList.remove(keyword);
        }
        historyList.add(0, keyword);
        saveHistory(historyList);
        mRootView.finishWithKeyword(keyword);
    }

    public void saveHistory(List<String> keywordList){
        String keywordListJson = SimpleGson.toJson(keywordList);
        SharedPreUtils.putParam(SEARCH_HISTORY_KEY, keywordListJson);
    }

    /**
     * 从sp取到历史记录,最后一个添加为清空搜索
     */
    public List<String> getDisplayHistory() {
        historyList = SimpleGson.fromJsonStringList(
                (String) SharedPreUtils.getParam(SEARCH_HISTORY_KEY, ""));
        displayList.addAll(historyList);
        if (!displayList.isEmpty()){
            displayList.add("清空历史搜索");
        }
        return displayList;
    }

    public List<String> getHistory() {
        return historyList;
    }
}
