/*
 * Adapts MapModule.provideMapView() to the Factory interface. Every get() returns the single view
 * the module was constructed with. If that view was null, the call throws NullPointerException
 * here with a descriptive message.
 */
package com.braderex.app.map.home.di.module;

import com.braderex.app.map.home.mvp.contract.MapContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapModule_ProvideMapViewFactory implements Factory<MapContract.View> {
  private final MapModule module;

  public MapModule_ProvideMapViewFactory(MapModule module) {
    this.module = module;
  }

  @Override
  public MapContract.View get() {
    return provideMapView();
  }

  public MapContract.View provideMapView() {
    return Preconditions.checkNotNull(
        module.provideMapView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapModule_ProvideMapViewFactory create(MapModule module) {
    return new MapModule_ProvideMapViewFactory(module);
  }

  /**
   * Static variant that takes any module instance directly and applies the same null check.
   */
  public static MapContract.View proxyProvideMapView(MapModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMapView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
