/*
 * Builds MapModel for injection. Each get() call creates a new instance with the repository
 * manager the provider yields at that moment, and create() only wraps the provider.
 */
package com.braderex.app.map.home.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapModel_Factory implements Factory<MapModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MapModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MapModel get() {
    return new MapModel(repositoryManagerProvider.get());
  }

  public static MapModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MapModel_Factory(repositoryManagerProvider);
  }
}
