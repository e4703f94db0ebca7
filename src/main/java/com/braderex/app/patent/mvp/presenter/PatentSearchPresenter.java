/*
 * Keeps past search keywords in memory and stores them through the model as one string, with each
 * entry followed by the separator. loadHistory must run before saveKeyword, because it is where
 * historyList is created from the stored string. saveKeyword appends new valid entries, and
 * setHistoryList replaces the whole list; both rewrite the stored string in full.
 */
package com.braderex.app.patent.mvp.presenter;

import android.text.TextUtils;

import com.braderex.app.patent.mvp.contract.PatentSearchContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class PatentSearchPresenter extends BasePresenter<PatentSearchContract.Model, PatentSearchContract.View> {

    private List<String> historyList;
    // Joins the stored history entries into one preference string
    private String separator = "#,#";

    @Inject
    public PatentSearchPresenter(PatentSearchContract.Model model, PatentSearchContract.View rootView) {
        super(model, rootView);
    }

    public void loadHistory() {
        String string = mModel.getKeyword();
        historyList = new ArrayList<>();
        if (!TextUtils.isEmpty(string)) {
            // split takes a regex, but the separator has no special characters. Trailing empty
            // pieces are dropped, so a stored "a#,#b#,#" gives [a, b].
            String[] split = string.split(separator);
            historyList.addAll(Arrays.asList(split));
            mRootView.showHistory(historyList);
        } else {
            mRootView.clearHistory();
        }
    }

    /**
     * Returns an error message for empty input or input over 16 characters, and an empty string on
     * success. A keyword already in the list is not stored again.
     */
    public String saveKeyword(String content) {
        if (EmptyUtils.isEmpty(content)) {
            return "请填写搜索内容";
        }
        if (content.length() > 16) {
            return "字数不能超过16字";
        }
        if (!historyList.contains(content)) {
            historyList.add(content);
            mModel.saveKeyword(serializeHistory());
        }
        return "";
    }

    public void setHistoryList(List<String> list) {
        // The given list object itself is kept, so later changes the caller makes to it also
        // change historyList.
        historyList = list;
        mModel.saveKeyword(serializeHistory());
        if (historyList.size() == 0) {
            mRootView.clearHistory();
        }
    }

    private String serializeHistory() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < historyList.size(); i++) {
            builder.append(historyList.get(i));
            builder.append(separator);
        }
        return builder.toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
