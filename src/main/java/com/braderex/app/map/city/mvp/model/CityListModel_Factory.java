/*
 * Dagger factory that constructs a new CityListModel from the repository manager provider on every
 * get; reuse of one instance comes from the DoubleCheck wrapper in DaggerCityListComponent.
 */
package com.braderex.app.map.city.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityListModel_Factory implements Factory<CityListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CityListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CityListModel get() {
    return newInstance();
  }

  public CityListModel newInstance() {
    // The repository manager is fetched each time a model is constructed, not when the factory is
    // created.
    return new CityListModel(repositoryManagerProvider.get());
  }

  public static CityListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CityListModel_Factory(repositoryManagerProvider);
  }
}
