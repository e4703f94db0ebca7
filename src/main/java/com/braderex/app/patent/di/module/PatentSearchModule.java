/*
 * Binds the search screen's dependencies: the view from the constructor, a SearchHistoryAdapter,
 * and the concrete PatentSearchModel as the contract's Model, all activity-scoped.
 */
package com.braderex.app.patent.di.module;

import com.braderex.app.patent.mvp.contract.PatentSearchContract;
import com.braderex.app.patent.mvp.model.PatentSearchModel;
import com.braderex.app.patent.mvp.ui.adapter.SearchHistoryAdapter;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PatentSearchModule {

    private PatentSearchContract.View view;

    public PatentSearchModule(PatentSearchContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PatentSearchContract.View providePatentSearchView() {
        return view;
    }

    @ActivityScope
    @Provides
    SearchHistoryAdapter provideSearchHistoryAdapter() {
        // Creates a new adapter on each call; the activity scope is what lets injection sites
        // within one component share a single instance.
        return new SearchHistoryAdapter();
    }

    @ActivityScope
    @Provides
    PatentSearchContract.Model providePatentSearchModel(PatentSearchModel model) {
        return model;
    }
}
