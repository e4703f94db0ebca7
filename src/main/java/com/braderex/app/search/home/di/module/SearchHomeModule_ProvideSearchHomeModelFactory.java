/*
 * Provides SearchHomeContract.Model by asking the SearchHomeModel provider for an instance and
 * passing it through SearchHomeModule.provideSearchHomeModel, which returns it unchanged. The
 * component wraps this factory in DoubleCheck, so get runs once per component.
 */
package com.braderex.app.search.home.di.module;

import com.braderex.app.search.home.mvp.contract.SearchHomeContract;
import com.braderex.app.search.home.mvp.model.SearchHomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchHomeModule_ProvideSearchHomeModelFactory
    implements Factory<SearchHomeContract.Model> {
  private final SearchHomeModule module;

  private final Provider<SearchHomeModel> provider;

  public SearchHomeModule_ProvideSearchHomeModelFactory(
      SearchHomeModule module, Provider<SearchHomeModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SearchHomeContract.Model get() {
    // Fetches the model first and then rejects a null result with NullPointerException, carrying
    // the message given here.
    return Preconditions.checkNotNull(
        module.provideSearchHomeModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchHomeModule_ProvideSearchHomeModelFactory create(
      SearchHomeModule module, Provider<SearchHomeModel> provider) {
    return new SearchHomeModule_ProvideSearchHomeModelFactory(module, provider);
  }

  /**
   * Does the same as get, but for a caller that already holds the model instance and has no
   * provider.
   */
  public static SearchHomeContract.Model proxyProvideSearchHomeModel(
      SearchHomeModule instance, SearchHomeModel model) {
    return Preconditions.checkNotNull(
        instance.provideSearchHomeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
