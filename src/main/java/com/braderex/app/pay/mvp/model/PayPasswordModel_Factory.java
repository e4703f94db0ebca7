/*
 * Factory that builds a new PayPasswordModel on every get(). It obtains the IRepositoryManager
 * from its provider during that call rather than storing an instance. The static create() builds
 * the factory from a provider.
 */
package com.braderex.app.pay.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPasswordModel_Factory implements Factory {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PayPasswordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public Object get() {
    return newModel();
  }

  public PayPasswordModel newModel() {
    return new PayPasswordModel(repositoryManagerProvider.get());
  }

  public static PayPasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PayPasswordModel_Factory(repositoryManagerProvider);
  }
}
