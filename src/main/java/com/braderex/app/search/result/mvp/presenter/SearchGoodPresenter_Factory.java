/*
 * Creates a new SearchGoodPresenter on each get() call from a model and a view taken from their
 * providers at that moment. create is a static shortcut for the constructor. The factory keeps no
 * presenter, so any reuse must come from the component holding it.
 */
package com.braderex.app.search.result.mvp.presenter;

import com.braderex.app.search.result.mvp.contract.SearchGoodContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchGoodPresenter_Factory implements Factory<SearchGoodPresenter> {
  private final Provider<SearchGoodContract.Model> modelProvider;

  private final Provider<SearchGoodContract.View> viewProvider;

  /**
   * The providers are stored, not resolved, so neither model nor view is obtained until get()
   * runs.
   */
  public SearchGoodPresenter_Factory(
      Provider<SearchGoodContract.Model> modelProvider,
      Provider<SearchGoodContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SearchGoodPresenter get() {
    // Each call builds a separate presenter with its own empty goods list.
    return new SearchGoodPresenter(modelProvider.get(), viewProvider.get());
  }

  public static SearchGoodPresenter_Factory create(
      Provider<SearchGoodContract.Model> modelProvider,
      Provider<SearchGoodContract.View> viewProvider) {
    return new SearchGoodPresenter_Factory(modelProvider, viewProvider);
  }
}
