/*
 * Hands out the splash view stored in a SplashModule. Both get() and the static proxy call
 * provideSplashView and turn a null result into a NullPointerException, which is what happens when
 * the module was built with a null view.
 */
package com.braderex.app.boot.di.module;

import com.braderex.app.boot.mvp.contract.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideSplashViewFactory implements Factory<SplashContract.View> {
  private final SplashModule module;

  public SplashModule_ProvideSplashViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.View get() {
    return Preconditions.checkNotNull(
        module.provideSplashView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only stores the module, and the view is read from it on each get().
   */
  public static SplashModule_ProvideSplashViewFactory create(SplashModule module) {
    return new SplashModule_ProvideSplashViewFactory(module);
  }

  public static SplashContract.View proxyProvideSplashView(SplashModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSplashView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
