/*
 * Supplies the search-goods bindings: the View handed in through the constructor, and the contract
 * Model, which is the injected SearchGoodModel passed straight through.
 */
package com.braderex.app.search.result.di.module;

import com.braderex.app.search.result.mvp.contract.SearchGoodContract;
import com.braderex.app.search.result.mvp.model.SearchGoodModel;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class SearchGoodModule {
    private SearchGoodContract.View view;

    public SearchGoodModule(SearchGoodContract.View view) {
        this.view = view;
    }

    /**
     * Both bindings are fragment-scoped, so one component reuses one View and one Model.
     */
    @FragmentScope
    @Provides
    SearchGoodContract.View provideView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    SearchGoodContract.Model provideModel(SearchGoodModel model) {
        return model;
    }
}
