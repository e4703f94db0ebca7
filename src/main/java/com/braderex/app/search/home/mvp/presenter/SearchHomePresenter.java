/*
 * Drives the search home screen: it loads hot words through the model onto the view, and keeps the
 * search history as one string in shared preferences, with keywords joined by SEPARATOR and the
 * newest first. getSearchHistory loads that string into historyString and historyList;
 * addSearchHistory then uses these for its duplicate check and prepend, and clearSearchHistory
 * resets the stored value and both fields.
 */
package com.braderex.app.search.home.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.common.module.search.bean.SearchHotWordBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.search.home.mvp.contract.SearchHomeContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.RxLifecycleUtils;
import com.braderex.common.basic.util.SharedPreUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SearchHomePresenter extends BasePresenter<SearchHomeContract.Model, SearchHomeContract.View> {
    /**
     * String.split reads this as a regex, but it holds no metacharacters, so it splits on the
     * literal text.
     */
    private static final String SEPARATOR = ",_/_,";
    private static final String HISTORY_KEY = "allSearchHistory";
    private String historyString; //搜索过的历史记录
    private ArrayList<String> historyList;

    @Inject
    public SearchHomePresenter(SearchHomeContract.Model model, SearchHomeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 请求热词
     */
    public void requestHotWords(Activity activity) {
        // The steps run in this order: tie the stream to the view's lifecycle, unwrap the
        // HttpRespResult into the word list, then apply the activity's loading-dialog transformer
        // before subscribing.
        mModel.getHotWords()
                .compose(RxLifecycleUtils.<HttpRespResult<List<SearchHotWordBean>>>bindToLifecycle(mRootView))
                .compose(ResultTransformer.<List<SearchHotWordBean>>unwrapResult())
                .compose(new DialogTransformer(activity).withLoadingDialog())
                .subscribe(new CommonObserver<List<SearchHotWordBean>>() {
                    @Override
                    public void onSuccess(List<SearchHotWordBean> hotWordBeans) {
                        mRootView.showHotWords(hotWordBeans);
                    }
                });
    }

    /**
     * 添加保存搜索历史关键字
     */
    public void addSearchHistory(String keyword) {
        // Example: with historyString "a", adding "b" stores "b,_/_,a". The duplicate check uses
        // historyList as last loaded by getSearchHistory, which this method does not update, and
        // the view is told of the keyword even when nothing is stored.
        if (!EmptyUtils.isEmpty(keyword) && (EmptyUtils.isEmpty(historyList) || !historyList.contains(keyword))) {
            if (!EmptyUtils.isEmpty(historyString)) {
                historyString = keyword + SEPARATOR + historyString;
            } else {
                historyString = keyword;
            }
            SharedPreUtils.putParam(HISTORY_KEY, historyString);
        }
        mRootView.showSearchKeyword(keyword);
    }

    /**
     * 获取搜索关键字历史记录
     *
     * @return 最多返回10条
     */
    public List<String> getSearchHistory() {
        //获取保存在本地搜索历史记录
        historyString = ((String) SharedPreUtils.getParam(HISTORY_KEY, ""));

        //-判断搜索历史是否为空
        if (EmptyUtils.isEmpty(historyString)) {
            mRootView.showEmptyHistory();
            // Callers get null here, not an empty list, after the view has been told the history
            // is empty.
            return null;
        }

        historyList = new ArrayList<>();
        //判断搜索历史是否包含了多个
        if (historyString.contains(SEPARATOR)) {
            // Example: "c,_/_,b,_/_,a" splits into [c, b, a]. With more than ten entries, only the
            // first ten, which are the newest, come back, as a subList view of historyList.
            historyList.addAll(Arrays.asList(historyString.split(SEPARATOR)));
            if (historyList.size() > 10) {
                return historyList.subList(0, 10);
            }
            return historyList;
        }
        //只有一个，即只搜索过一个
        historyList.add(historyString);
        return historyList;
    }

    /**
     * 清空搜索记录
     */
    public void clearSearchHistory() {
        SharedPreUtils.deleteParam(HISTORY_KEY);
        // Reset to empty so that a later addSearchHistory starts a fresh string instead of
        // prepending to the deleted one.
        historyString = "";
        if (historyList != null) {
            historyList.clear();
        }
        mRootView.showEmptyHistory();
    }
}
