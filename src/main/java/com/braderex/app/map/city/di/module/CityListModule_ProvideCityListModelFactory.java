/*
 * Dagger factory for the Model binding: it takes a CityListModel from its provider, passes it
 * through CityListModule.provideModel and refuses a null result. create builds an instance for the
 * component's provider graph, while the static provideModel makes the same call for a model
 * already in hand.
 */
package com.braderex.app.map.city.di.module;

import com.braderex.app.map.city.mvp.contract.CityListContract;
import com.braderex.app.map.city.mvp.model.CityListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CityListModule_ProvideCityListModelFactory
    implements Factory<CityListContract.Model> {
  private final CityListModule module;

  private final Provider<CityListModel> modelProvider;

  public CityListModule_ProvideCityListModelFactory(
      CityListModule module, Provider<CityListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CityListContract.Model get() {
    // Each get asks modelProvider again; in DaggerCityListComponent both this factory and that
    // provider are DoubleCheck-wrapped, so the model is built once per component.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CityListModule_ProvideCityListModelFactory create(
      CityListModule module, Provider<CityListModel> modelProvider) {
    return new CityListModule_ProvideCityListModelFactory(module, modelProvider);
  }

  public static CityListContract.Model provideModel(
      CityListModule instance, CityListModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
