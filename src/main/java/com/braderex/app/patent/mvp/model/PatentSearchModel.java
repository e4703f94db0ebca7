/*
 * Persists the search history as one string in shared preferences under a fixed key. saveKeyword
 * overwrites the whole stored value, and getKeyword reads it back, returning an empty string when
 * nothing has been saved. How entries are joined into that single string is decided by the caller,
 * not here.
 */
package com.braderex.app.patent.mvp.model;

import com.braderex.app.patent.mvp.contract.PatentSearchContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;
import com.braderex.common.basic.util.SharedPreUtils;

import javax.inject.Inject;

@ActivityScope
public class PatentSearchModel extends BaseModel implements PatentSearchContract.Model {

    /**
     * One key holds the entire history, so each save replaces everything stored before.
     */
    private static final String SAVE_SEARCH_HISTORY_KEY = "SAVE_SEARCH_HISTORY";

    @Inject
    public PatentSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getKeyword() {
        return SharedPreUtils.getString(SAVE_SEARCH_HISTORY_KEY, "");
    }

    @Override
    public void saveKeyword(String keyword) {
        SharedPreUtils.putParam(SAVE_SEARCH_HISTORY_KEY, keyword);
    }
}
