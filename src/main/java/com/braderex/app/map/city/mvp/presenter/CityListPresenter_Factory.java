/*
 * Creates a new CityListPresenter on each get() call, taking a model and a view from the two
 * providers at that moment. create wraps the same two providers in a new factory.
 */
package com.braderex.app.map.city.mvp.presenter;

import com.braderex.app.map.city.mvp.contract.CityListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityListPresenter_Factory implements Factory<CityListPresenter> {
  private final Provider<CityListContract.Model> modelProvider;

  private final Provider<CityListContract.View> viewProvider;

  public CityListPresenter_Factory(
      Provider<CityListContract.Model> modelProvider,
      Provider<CityListContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CityListPresenter get() {
    // The providers are read only here, so nothing is resolved until a presenter is requested.
    return new CityListPresenter(modelProvider.get(), viewProvider.get());
  }

  public static CityListPresenter_Factory create(
      Provider<CityListContract.Model> modelProvider,
      Provider<CityListContract.View> viewProvider) {
    return new CityListPresenter_Factory(modelProvider, viewProvider);
  }
}
