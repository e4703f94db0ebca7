/*
 * Provides SearchHomeContract.View by reading the view stored in SearchHomeModule. A null view is
 * rejected with NullPointerException when get or the static proxy is called, not when the factory
 * is created.
 */
package com.braderex.app.search.home.di.module;

import com.braderex.app.search.home.mvp.contract.SearchHomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchHomeModule_ProvideSearchHomeViewFactory
    implements Factory<SearchHomeContract.View> {
  private final SearchHomeModule module;

  public SearchHomeModule_ProvideSearchHomeViewFactory(SearchHomeModule module) {
    this.module = module;
  }

  @Override
  public SearchHomeContract.View get() {
    return Preconditions.checkNotNull(
        module.provideSearchHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchHomeModule_ProvideSearchHomeViewFactory create(SearchHomeModule module) {
    return new SearchHomeModule_ProvideSearchHomeViewFactory(module);
  }

  public static SearchHomeContract.View proxyProvideSearchHomeView(SearchHomeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSearchHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
