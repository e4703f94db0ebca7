/*
 * Dagger factory for the View binding: get and the static provideView both return the view held by
 * CityListModule, and they throw NullPointerException with the given message if it is null. create
 * wraps a module for the component's provider graph.
 */
package com.braderex.app.map.city.di.module;

import com.braderex.app.map.city.mvp.contract.CityListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CityListModule_ProvideCityListViewFactory
    implements Factory<CityListContract.View> {
  private final CityListModule module;

  public CityListModule_ProvideCityListViewFactory(CityListModule module) {
    this.module = module;
  }

  @Override
  public CityListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CityListModule_ProvideCityListViewFactory create(CityListModule module) {
    return new CityListModule_ProvideCityListViewFactory(module);
  }

  public static CityListContract.View provideView(CityListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
