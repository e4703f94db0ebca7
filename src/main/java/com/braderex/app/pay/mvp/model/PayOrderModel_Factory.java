/*
 * Factory returning a new PayOrderModel from every get(). The repository manager is fetched from
 * the provider per call. The static create() builds the factory around that provider.
 */
package com.braderex.app.pay.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayOrderModel_Factory implements Factory {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PayOrderModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public Object get() {
    return newModel();
  }

  public PayOrderModel newModel() {
    return new PayOrderModel(repositoryManagerProvider.get());
  }

  public static PayOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PayOrderModel_Factory(repositoryManagerProvider);
  }
}
