/*
 * Supplies the search screen's bindings: the view passed into the constructor is returned as
 * SearchContract.View, and the injected SearchModel is exposed as SearchContract.Model, both at
 * activity scope.
 */
package com.braderex.app.map.search.di.module;

import com.braderex.app.map.search.mvp.contract.SearchContract;
import com.braderex.app.map.search.mvp.model.SearchModel;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchModule {
  private SearchContract.View view;

  /**
   * 构建SearchModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
   */
  public SearchModule(SearchContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  SearchContract.View provideSearchView() {
    return this.view;
  }

  @ActivityScope
  @Provides
  SearchContract.Model provideSearchModel(SearchModel model) {
    return model;
  }
}
