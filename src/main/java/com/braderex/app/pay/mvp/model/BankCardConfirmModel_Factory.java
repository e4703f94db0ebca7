/*
 * Factory that creates a new BankCardConfirmModel on every get() call. It reads the
 * IRepositoryManager from its provider at that moment rather than at construction. The static
 * create() wraps a provider in a new factory.
 */
package com.braderex.app.pay.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardConfirmModel_Factory implements Factory {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BankCardConfirmModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public Object get() {
    return newModel();
  }

  public BankCardConfirmModel newModel() {
    return new BankCardConfirmModel(repositoryManagerProvider.get());
  }

  public static BankCardConfirmModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BankCardConfirmModel_Factory(repositoryManagerProvider);
  }
}
