/*
 * Turns SearchModule.provideSearchModel into a provider: get pulls a SearchModel from the upstream
 * provider, passes it through the module and rejects a null result. proxyProvideSearchModel
 * applies the same null check for a caller that already holds a SearchModel.
 */
package com.braderex.app.map.search.di.module;

import com.braderex.app.map.search.mvp.contract.SearchContract;
import com.braderex.app.map.search.mvp.model.SearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SearchModule_ProvideSearchModelFactory implements Factory<SearchContract.Model> {
  private final SearchModule module;

  private final Provider<SearchModel> searchModelProvider;

  public SearchModule_ProvideSearchModelFactory(
      SearchModule module, Provider<SearchModel> searchModelProvider) {
    this.module = module;
    this.searchModelProvider = searchModelProvider;
  }

  @Override
  public SearchContract.Model get() {
    // Each call makes a fresh upstream get. In DaggerSearchComponent both this factory and the
    // SearchModel provider sit behind DoubleCheck, so only one model is built.
    return Preconditions.checkNotNull(
        module.provideSearchModel(searchModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchModule_ProvideSearchModelFactory create(
      SearchModule module, Provider<SearchModel> searchModelProvider) {
    return new SearchModule_ProvideSearchModelFactory(module, searchModelProvider);
  }

  public static SearchContract.Model proxyProvideSearchModel(
      SearchModule instance, SearchModel model) {
    return Preconditions.checkNotNull(
        instance.provideSearchModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
