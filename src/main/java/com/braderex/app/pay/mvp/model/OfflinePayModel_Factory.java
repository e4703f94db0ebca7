/*
 * Builds a new OfflinePayModel each time get() is called, pulling the IRepositoryManager from its
 * provider on that call. The static create() method wraps a given provider in a new factory.
 */
package com.braderex.app.pay.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflinePayModel_Factory implements Factory {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OfflinePayModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public Object get() {
    return newModel();
  }

  public OfflinePayModel newModel() {
    return new OfflinePayModel(repositoryManagerProvider.get());
  }

  public static OfflinePayModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OfflinePayModel_Factory(repositoryManagerProvider);
  }
}
