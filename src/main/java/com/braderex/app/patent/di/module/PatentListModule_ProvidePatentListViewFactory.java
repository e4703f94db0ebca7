/*
 * Returns the view stored in a PatentListModule and throws NullPointerException with a fixed
 * message if it is null. The static create and proxy methods give the same lookup through a
 * factory instance or without one.
 */
package com.braderex.app.patent.di.module;

import com.braderex.app.patent.mvp.contract.PatentListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PatentListModule_ProvidePatentListViewFactory
    implements Factory<PatentListContract.View> {
  private final PatentListModule module;

  public PatentListModule_ProvidePatentListViewFactory(PatentListModule module) {
    this.module = module;
  }

  @Override
  public PatentListContract.View get() {
    // Reads the module's field on every call, so each get() returns the same object the module was
    // built with.
    return Preconditions.checkNotNull(
        module.providePatentListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PatentListModule_ProvidePatentListViewFactory create(PatentListModule module) {
    return new PatentListModule_ProvidePatentListViewFactory(module);
  }

  /** Proxies {@link PatentListModule#providePatentListView()}. */
  public static PatentListContract.View proxyProvidePatentListView(PatentListModule instance) {
    return Preconditions.checkNotNull(
        instance.providePatentListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
