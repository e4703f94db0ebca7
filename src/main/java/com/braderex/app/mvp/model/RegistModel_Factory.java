/*
 * Supplies RegistModel instances to the dependency graph, with create storing the
 * repository-manager provider.
 */
package com.braderex.app.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistModel_Factory implements Factory<RegistModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public RegistModel_Factory(Provider<IRepositoryManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  /**
   * Constructs a new RegistModel from a freshly requested manager on each call and keeps no
   * reference to it.
   */
  @Override
  public RegistModel get() {  
    return new RegistModel(managerProvider.get());
  }

  public static RegistModel_Factory create(Provider<IRepositoryManager> managerProvider) {  
    return new RegistModel_Factory(managerProvider);
  }
}
