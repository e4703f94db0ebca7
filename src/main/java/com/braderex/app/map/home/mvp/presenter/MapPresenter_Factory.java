/*
 * Supplies MapPresenter for injection. Each get() call asks both providers afresh and builds a new
 * presenter from that model and view, while create() only stores the two providers.
 */
package com.braderex.app.map.home.mvp.presenter;

import com.braderex.app.map.home.mvp.contract.MapContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
  private final Provider<MapContract.Model> modelProvider;

  private final Provider<MapContract.View> viewProvider;

  public MapPresenter_Factory(
      Provider<MapContract.Model> modelProvider, Provider<MapContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MapPresenter get() {
    return new MapPresenter(modelProvider.get(), viewProvider.get());
  }

  public static MapPresenter_Factory create(
      Provider<MapContract.Model> modelProvider, Provider<MapContract.View> viewProvider) {
    return new MapPresenter_Factory(modelProvider, viewProvider);
  }
}
