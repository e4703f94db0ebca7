/*
 * Adapts MapModule.provideMapModel() to the Factory interface. Each get() first takes a MapModel
 * from the supplied provider, then passes it through the module, which returns it unchanged.
 * Whether callers share one model therefore depends on that provider being memoized, as the
 * component's DoubleCheck wrapper ensures.
 */
package com.braderex.app.map.home.di.module;

import com.braderex.app.map.home.mvp.contract.MapContract;
import com.braderex.app.map.home.mvp.model.MapModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapModule_ProvideMapModelFactory implements Factory<MapContract.Model> {
  private final MapModule module;

  private final Provider<MapModel> mapModelProvider;

  public MapModule_ProvideMapModelFactory(
      MapModule module, Provider<MapModel> mapModelProvider) {
    this.module = module;
    this.mapModelProvider = mapModelProvider;
  }

  @Override
  public MapContract.Model get() {
    return provideMapModel();
  }

  public static MapModule_ProvideMapModelFactory create(
      MapModule module, Provider<MapModel> mapModelProvider) {
    return new MapModule_ProvideMapModelFactory(module, mapModelProvider);
  }

  /**
   * Static variant for callers that already hold a MapModel; it skips the provider but keeps the
   * null check.
   */
  public static MapContract.Model proxyProvideMapModel(MapModule instance, MapModel mapModel) {
    return Preconditions.checkNotNull(
        instance.provideMapModel(mapModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public MapContract.Model provideMapModel() {
    // A null from the module becomes a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        module.provideMapModel(mapModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
