/*
 * Builds ImageLoader instances for Dagger. get() asks strategyProvider for a strategy and
 * constructs a new ImageLoader each time. newImageLoader does the same from a strategy that is
 * already resolved. Reusing one instance is left to the component, because the factory keeps none.
 */
package com.braderex.common.basic.http.imageloader;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an ImageLoader on the configured strategy.
 */
public final class ImageLoader_Factory implements Factory<ImageLoader> {
  private final Provider<BaseImageLoaderStrategy> strategyProvider;

  public ImageLoader_Factory(Provider<BaseImageLoaderStrategy> strategyProvider) {
    this.strategyProvider = strategyProvider;
  }

  @Override
  public ImageLoader get() {
    return provideInstance(strategyProvider);
  }

  public static ImageLoader provideInstance(Provider<BaseImageLoaderStrategy> strategyProvider) {
    return new ImageLoader(strategyProvider.get());
  }

  public static ImageLoader_Factory create(Provider<BaseImageLoaderStrategy> strategyProvider) {
    return new ImageLoader_Factory(strategyProvider);
  }

  public static ImageLoader newImageLoader(BaseImageLoaderStrategy strategy) {
    return new ImageLoader(strategy);
  }
}
