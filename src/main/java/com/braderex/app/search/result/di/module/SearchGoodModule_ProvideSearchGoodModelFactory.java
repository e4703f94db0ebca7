/*
 * Adapts SearchGoodModule.provideModel to a Factory of the contract Model. Each get first asks the
 * SearchGoodModel provider for a model, passes it to the module and rejects a null result. The
 * factory keeps no cache; reuse comes from the DoubleCheck wrapper that DaggerSearchGoodComponent
 * puts around it.
 */
package com.braderex.app.search.result.di.module;

import com.braderex.app.search.result.mvp.contract.SearchGoodContract;
import com.braderex.app.search.result.mvp.model.SearchGoodModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SearchGoodModule_ProvideSearchGoodModelFactory implements Factory<SearchGoodContract.Model> {
  private final SearchGoodModule module;

  private final Provider<SearchGoodModel> provider;

  public SearchGoodModule_ProvideSearchGoodModelFactory(
      SearchGoodModule module, Provider<SearchGoodModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * A null from provideModel throws NullPointerException with this message instead of reaching the
   * presenter.
   */
  @Override
  public SearchGoodContract.Model get() {
    return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only captures the module and provider; nothing is built until get.
   */
  public static SearchGoodModule_ProvideSearchGoodModelFactory create(
      SearchGoodModule module, Provider<SearchGoodModel> provider) {
    return new SearchGoodModule_ProvideSearchGoodModelFactory(module, provider);
  }

  /** Proxies {@link SearchGoodModule#provideModel(SearchGoodModel)}. */
  public static SearchGoodContract.Model proxyProvideModel(SearchGoodModule instance, SearchGoodModel model) {
    // Applies the same null check as get to a model the caller already holds.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
