/*
 * Supplies the shop-search bindings: the View given to the constructor, and the contract Model,
 * which is the injected SearchShopModel returned unchanged.
 */
package com.braderex.app.search.result.di.module;

import com.braderex.app.search.result.mvp.contract.SearchShopContract;
import com.braderex.app.search.result.mvp.model.SearchShopModel;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class SearchShopModule {
    private SearchShopContract.View view;

    public SearchShopModule(SearchShopContract.View view) {
        this.view = view;
    }

    /**
     * Both bindings carry the fragment scope, so one component reuses one View and one Model.
     */
    @FragmentScope
    @Provides
    SearchShopContract.View provideView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    SearchShopContract.Model provideModel(SearchShopModel model) {
        return model;
    }
}
