/*
 * Dagger Factory for the invoice model: it holds a provider of the repository manager and builds a
 * new model from it on each get call.
 */
package com.braderex.app.mall.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewInvoiceActivityModel_Factory implements Factory<NewInvoiceActivityModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public NewInvoiceActivityModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public NewInvoiceActivityModel get() {
    return newInstance();
  }

  public static NewInvoiceActivityModel_Factory create(
      Provider<IRepositoryManager> managerProvider) {
    return new NewInvoiceActivityModel_Factory(managerProvider);
  }

  /**
   * Asks the provider for a manager on every call, so models share a manager only when the
   * provider returns the same one.
   */
  public NewInvoiceActivityModel newInstance() {
    return new NewInvoiceActivityModel(managerProvider.get());
  }
}
