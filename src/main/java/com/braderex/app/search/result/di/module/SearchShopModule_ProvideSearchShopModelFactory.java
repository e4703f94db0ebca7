/*
 * Adapts SearchShopModule.provideModel to a Factory of the contract Model. Each get asks the
 * SearchShopModel provider for a model, hands it to the module and rejects a null result. No
 * instance is cached here; DaggerSearchShopComponent wraps this factory in DoubleCheck to get
 * reuse.
 */
package com.braderex.app.search.result.di.module;

import com.braderex.app.search.result.mvp.contract.SearchShopContract;
import com.braderex.app.search.result.mvp.model.SearchShopModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SearchShopModule_ProvideSearchShopModelFactory implements Factory<SearchShopContract.Model> {
  private final SearchShopModule module;

  private final Provider<SearchShopModel> provider;

  public SearchShopModule_ProvideSearchShopModelFactory(
      SearchShopModule module, Provider<SearchShopModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * A null from provideModel throws NullPointerException with this message rather than reaching
   * the presenter.
   */
  @Override
  public SearchShopContract.Model get() {
    return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and provider only; no model is created until get.
   */
  public static SearchShopModule_ProvideSearchShopModelFactory create(
      SearchShopModule module, Provider<SearchShopModel> provider) {
    return new SearchShopModule_ProvideSearchShopModelFactory(module, provider);
  }

  /** Proxies {@link SearchShopModule#provideModel(SearchShopModel)}. */
  public static SearchShopContract.Model proxyProvideModel(SearchShopModule instance, SearchShopModel model) {
    // Runs the same null check as get on a model the caller supplies directly.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
