/*
 * Supplies the search home contract types: the view given to the constructor, and SearchHomeModel
 * under its Model interface, both activity-scoped.
 */
package com.braderex.app.search.home.di.module;

import com.braderex.app.search.home.mvp.contract.SearchHomeContract;
import com.braderex.app.search.home.mvp.model.SearchHomeModel;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SearchHomeModule {
    private SearchHomeContract.View view;

    /**
     * 构建SearchHomeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public SearchHomeModule(SearchHomeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SearchHomeContract.View provideSearchHomeView() {
        // Returns the stored view as is, so a null passed to the constructor fails only later, in
        // the factory's null check.
        return this.view;
    }

    @ActivityScope
    @Provides
    SearchHomeContract.Model provideSearchHomeModel(SearchHomeModel model) {
        // Binds the concrete model to the contract interface so that the presenter depends only on
        // SearchHomeContract.Model.
        return model;
    }
}
