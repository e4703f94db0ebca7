/*
 * Supplies BindPhoneModel instances to the dependency graph, with create wrapping a provider of
 * the repository manager and get building a fresh model from it.
 */
package com.braderex.app.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPhoneModel_Factory implements Factory<BindPhoneModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public BindPhoneModel_Factory(Provider<IRepositoryManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  /**
   * Nothing is cached here, so every call asks managerProvider for a manager and constructs a new
   * model.
   */
  @Override
  public BindPhoneModel get() {  
    return new BindPhoneModel(managerProvider.get());
  }

  public static BindPhoneModel_Factory create(Provider<IRepositoryManager> managerProvider) {  
    return new BindPhoneModel_Factory(managerProvider);
  }
}
