/*
 * Creates a new QuickPayPasswordModel on each get() call. The IRepositoryManager is read from the
 * provider at that point, so each model gets whatever the provider currently supplies. The static
 * create() method builds the factory from a provider.
 */
package com.braderex.app.pay.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickPayPasswordModel_Factory implements Factory {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public QuickPayPasswordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public Object get() {
    return newModel();
  }

  public QuickPayPasswordModel newModel() {
    return new QuickPayPasswordModel(repositoryManagerProvider.get());
  }

  public static QuickPayPasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new QuickPayPasswordModel_Factory(repositoryManagerProvider);
  }
}
