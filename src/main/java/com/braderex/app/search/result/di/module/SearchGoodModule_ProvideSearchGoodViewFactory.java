/*
 * Adapts SearchGoodModule.provideView to a Factory of the contract View. get returns the view held
 * by the module and throws NullPointerException if the module was built with a null view.
 */
package com.braderex.app.search.result.di.module;

import com.braderex.app.search.result.mvp.contract.SearchGoodContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class SearchGoodModule_ProvideSearchGoodViewFactory implements Factory<SearchGoodContract.View> {
  private final SearchGoodModule module;

  public SearchGoodModule_ProvideSearchGoodViewFactory(SearchGoodModule module) {
    this.module = module;
  }

  @Override
  public SearchGoodContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DaggerSearchGoodComponent calls this; it only captures the module and builds nothing until
   * get.
   */
  public static SearchGoodModule_ProvideSearchGoodViewFactory create(SearchGoodModule module) {
    return new SearchGoodModule_ProvideSearchGoodViewFactory(module);
  }

  /** Proxies {@link SearchGoodModule#provideView()}. */
  public static SearchGoodContract.View proxyProvideView(SearchGoodModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
