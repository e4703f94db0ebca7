/*
 * Exposes the search view held by a PatentSearchModule, with a null check that throws
 * NullPointerException instead of returning null. The static proxy runs the same lookup on a
 * module without building a factory.
 */
package com.braderex.app.patent.di.module;

import com.braderex.app.patent.mvp.contract.PatentSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PatentSearchModule_ProvidePatentSearchViewFactory
    implements Factory<PatentSearchContract.View> {
  private final PatentSearchModule module;

  public PatentSearchModule_ProvidePatentSearchViewFactory(PatentSearchModule module) {
    this.module = module;
  }

  @Override
  public PatentSearchContract.View get() {
    // The module returns the object given to its constructor unchanged, so every get() on one
    // module yields the same view.
    return Preconditions.checkNotNull(
        module.providePatentSearchView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PatentSearchModule_ProvidePatentSearchViewFactory create(PatentSearchModule module) {
    return new PatentSearchModule_ProvidePatentSearchViewFactory(module);
  }

  /** Proxies {@link PatentSearchModule#providePatentSearchView()}. */
  public static PatentSearchContract.View proxyProvidePatentSearchView(PatentSearchModule instance) {
    return Preconditions.checkNotNull(
        instance.providePatentSearchView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
