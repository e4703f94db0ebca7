/*
 * Factory that returns a new BankCardListModel on each get(). It reads the repository manager from
 * the stored provider at call time. The static create() constructs the factory from that provider.
 */
package com.braderex.app.pay.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardListModel_Factory implements Factory {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BankCardListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public Object get() {
    return newModel();
  }

  public BankCardListModel newModel() {
    return new BankCardListModel(repositoryManagerProvider.get());
  }

  public static BankCardListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BankCardListModel_Factory(repositoryManagerProvider);
  }
}
