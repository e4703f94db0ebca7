/*
 * Hands out the detail view held by a PatentDetailModule and fails with a NullPointerException
 * when that view is null. create and the static proxy give the same result, with or without a
 * factory instance.
 */
package com.braderex.app.patent.di.module;

import com.braderex.app.patent.mvp.contract.PatentDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PatentDetailModule_ProvidePatentDetailViewFactory
    implements Factory<PatentDetailContract.View> {
  private final PatentDetailModule module;

  public PatentDetailModule_ProvidePatentDetailViewFactory(PatentDetailModule module) {
    this.module = module;
  }

  @Override
  public PatentDetailContract.View get() {
    // The view comes from the module's constructor argument, so a module built with null fails
    // here on the first get() rather than when it is constructed.
    return Preconditions.checkNotNull(
        module.providePatentDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PatentDetailModule_ProvidePatentDetailViewFactory create(PatentDetailModule module) {
    return new PatentDetailModule_ProvidePatentDetailViewFactory(module);
  }

  /** Proxies {@link PatentDetailModule#providePatentDetailView()}. */
  public static PatentDetailContract.View proxyProvidePatentDetailView(PatentDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.providePatentDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
