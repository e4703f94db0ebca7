/*
 * Creates a fresh BankCardFormModel per get() call. The IRepositoryManager is taken from the
 * provider each time, not cached. create() is the static way to build the factory around a
 * provider.
 */
package com.braderex.app.pay.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardFormModel_Factory implements Factory {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BankCardFormModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public Object get() {
    return newModel();
  }

  public BankCardFormModel newModel() {
    return new BankCardFormModel(repositoryManagerProvider.get());
  }

  public static BankCardFormModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BankCardFormModel_Factory(repositoryManagerProvider);
  }
}
