/*
 * Creates a new SearchShopPresenter on each get() call from a model and a view taken from their
 * providers at that moment. create is a static shortcut for the constructor. The factory keeps no
 * presenter, so any reuse must come from the component holding it.
 */
package com.braderex.app.search.result.mvp.presenter;

import com.braderex.app.search.result.mvp.contract.SearchShopContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchShopPresenter_Factory implements Factory<SearchShopPresenter> {
  private final Provider<SearchShopContract.Model> modelProvider;

  private final Provider<SearchShopContract.View> viewProvider;

  /**
   * The providers are stored, not resolved, so neither model nor view is obtained until get()
   * runs.
   */
  public SearchShopPresenter_Factory(
      Provider<SearchShopContract.Model> modelProvider,
      Provider<SearchShopContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SearchShopPresenter get() {
    // Each call builds a separate presenter with its own empty shop list and no region data.
    return new SearchShopPresenter(modelProvider.get(), viewProvider.get());
  }

  public static SearchShopPresenter_Factory create(
      Provider<SearchShopContract.Model> modelProvider,
      Provider<SearchShopContract.View> viewProvider) {
    return new SearchShopPresenter_Factory(modelProvider, viewProvider);
  }
}
