/*
 * Creates a new SearchPresenter on each get from the current model and view providers; the
 * component wraps it in DoubleCheck, so the screen sees one presenter.
 */
package com.braderex.app.map.search.mvp.presenter;

import com.braderex.app.map.search.mvp.contract.SearchContract;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<SearchContract.Model> modelProvider;

  private final Provider<SearchContract.View> viewProvider;

  public SearchPresenter_Factory(
      Provider<SearchContract.Model> modelProvider, Provider<SearchContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SearchPresenter get() {
    // The model is requested before the view; with the component's providers, this builds the
    // SearchModel first.
    return new SearchPresenter(modelProvider.get(), viewProvider.get());
  }

  public static SearchPresenter_Factory create(
      Provider<SearchContract.Model> modelProvider, Provider<SearchContract.View> viewProvider) {
    return new SearchPresenter_Factory(modelProvider, viewProvider);
  }
}
