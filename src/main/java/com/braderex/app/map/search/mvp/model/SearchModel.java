/*
 * Model for the search screen; it only forwards the injected IRepositoryManager to BaseModel and
 * keeps BaseModel's teardown, adding no data access of its own.
 */
package com.braderex.app.map.search.mvp.model;

import com.braderex.app.map.search.mvp.contract.SearchContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import javax.inject.Inject;

/**
 * 地图搜索页面
 */
@ActivityScope
public class SearchModel extends BaseModel implements SearchContract.Model {
    @Inject
    public SearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
