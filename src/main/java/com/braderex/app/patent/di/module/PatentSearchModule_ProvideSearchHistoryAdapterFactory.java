/*
 * Creates a SearchHistoryAdapter through PatentSearchModule and fails with NullPointerException if
 * none comes back. create and the static proxy offer the same call, with or without a factory
 * instance.
 */
package com.braderex.app.patent.di.module;

import com.braderex.app.patent.mvp.ui.adapter.SearchHistoryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PatentSearchModule_ProvideSearchHistoryAdapterFactory
    implements Factory<SearchHistoryAdapter> {
  private final PatentSearchModule module;

  public PatentSearchModule_ProvideSearchHistoryAdapterFactory(PatentSearchModule module) {
    this.module = module;
  }

  @Override
  public SearchHistoryAdapter get() {
    // The module makes a new adapter on every call, so this factory alone returns a distinct
    // adapter per get(); any sharing depends on the scope applied outside it.
    return Preconditions.checkNotNull(
        module.provideSearchHistoryAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PatentSearchModule_ProvideSearchHistoryAdapterFactory create(PatentSearchModule module) {
    return new PatentSearchModule_ProvideSearchHistoryAdapterFactory(module);
  }

  /** Proxies {@link PatentSearchModule#provideSearchHistoryAdapter()}. */
  public static SearchHistoryAdapter proxyProvideSearchHistoryAdapter(PatentSearchModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSearchHistoryAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
