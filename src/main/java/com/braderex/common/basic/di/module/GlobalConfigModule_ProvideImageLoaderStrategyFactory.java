/*
 * Supplies the image loader strategy that ImageLoader is built on. get() calls
 * provideImageLoaderStrategy, which already checks the field with the module's own message. This
 * factory then checks the result a second time with Dagger's checkNotNull, which would throw
 * NullPointerException. A missing strategy therefore fails when ImageLoader is first created, not
 * when the module is built.
 */
package com.braderex.common.basic.di.module;

import com.braderex.common.basic.http.imageloader.BaseImageLoaderStrategy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Strategy behind ImageLoader.
 */
public final class GlobalConfigModule_ProvideImageLoaderStrategyFactory implements Factory<BaseImageLoaderStrategy> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideImageLoaderStrategyFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public BaseImageLoaderStrategy get() {
    return provideInstance(module);
  }

  public static BaseImageLoaderStrategy provideInstance(GlobalConfigModule module) {
    return proxyProvideImageLoaderStrategy(module);
  }

  public static GlobalConfigModule_ProvideImageLoaderStrategyFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideImageLoaderStrategyFactory(module);
  }

  public static BaseImageLoaderStrategy proxyProvideImageLoaderStrategy(GlobalConfigModule instance) {
    return Preconditions.checkNotNull(
        instance.provideImageLoaderStrategy(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
