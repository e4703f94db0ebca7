/*
 * Adapts SearchShopModule.provideView to a Factory of the contract View. get returns the module's
 * stored view and throws NullPointerException when the module was constructed with a null view.
 */
package com.braderex.app.search.result.di.module;

import com.braderex.app.search.result.mvp.contract.SearchShopContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class SearchShopModule_ProvideSearchShopViewFactory implements Factory<SearchShopContract.View> {
  private final SearchShopModule module;

  public SearchShopModule_ProvideSearchShopViewFactory(SearchShopModule module) {
    this.module = module;
  }

  @Override
  public SearchShopContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Called from DaggerSearchShopComponent; it keeps the module and defers all work to get.
   */
  public static SearchShopModule_ProvideSearchShopViewFactory create(SearchShopModule module) {
    return new SearchShopModule_ProvideSearchShopViewFactory(module);
  }

  /** Proxies {@link SearchShopModule#provideView()}. */
  public static SearchShopContract.View proxyProvideView(SearchShopModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
