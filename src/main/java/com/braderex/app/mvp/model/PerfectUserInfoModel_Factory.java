/*
 * Supplies PerfectUserInfoModel instances to the dependency graph; create keeps the
 * repository-manager provider that get uses.
 */
package com.braderex.app.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerfectUserInfoModel_Factory implements Factory<PerfectUserInfoModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public PerfectUserInfoModel_Factory(Provider<IRepositoryManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  /**
   * Each call fetches a manager from the provider and returns a brand-new model, since this
   * factory stores no instance.
   */
  @Override
  public PerfectUserInfoModel get() {  
    return new PerfectUserInfoModel(managerProvider.get());
  }

  public static PerfectUserInfoModel_Factory create(Provider<IRepositoryManager> managerProvider) {  
    return new PerfectUserInfoModel_Factory(managerProvider);
  }
}
