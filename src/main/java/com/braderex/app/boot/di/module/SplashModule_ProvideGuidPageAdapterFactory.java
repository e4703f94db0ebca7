/*
 * Lets Dagger obtain a GuidPageAdapter from a SplashModule. Both get() and the static proxy call
 * provideGuidPageAdapter on a module and throw a NullPointerException with the given message if it
 * returns null.
 */
package com.braderex.app.boot.di.module;

import com.braderex.app.boot.mvp.ui.GuidPageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideGuidPageAdapterFactory implements Factory<GuidPageAdapter> {
  private final SplashModule module;

  public SplashModule_ProvideGuidPageAdapterFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public GuidPageAdapter get() {
    return Preconditions.checkNotNull(
        module.provideGuidPageAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only wraps the module, and no adapter is built until get() is called.
   */
  public static SplashModule_ProvideGuidPageAdapterFactory create(SplashModule module) {
    return new SplashModule_ProvideGuidPageAdapterFactory(module);
  }

  public static GuidPageAdapter proxyProvideGuidPageAdapter(SplashModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGuidPageAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
