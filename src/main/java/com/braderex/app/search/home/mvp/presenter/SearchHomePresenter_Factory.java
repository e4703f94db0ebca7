/*
 * Builds SearchHomePresenter from a model provider and a view provider. Each get creates a new
 * presenter from fresh get calls on both providers. The component wraps this factory in
 * DoubleCheck, so one presenter is shared per component.
 */
package com.braderex.app.search.home.mvp.presenter;

import com.braderex.app.search.home.mvp.contract.SearchHomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHomePresenter_Factory implements Factory<SearchHomePresenter> {
  private final Provider<SearchHomeContract.Model> modelProvider;

  private final Provider<SearchHomeContract.View> viewProvider;

  public SearchHomePresenter_Factory(
      Provider<SearchHomeContract.Model> modelProvider,
      Provider<SearchHomeContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SearchHomePresenter get() {
    return new SearchHomePresenter(modelProvider.get(), viewProvider.get());
  }

  public static SearchHomePresenter_Factory create(
      Provider<SearchHomeContract.Model> modelProvider,
      Provider<SearchHomeContract.View> viewProvider) {
    return new SearchHomePresenter_Factory(modelProvider, viewProvider);
  }
}
