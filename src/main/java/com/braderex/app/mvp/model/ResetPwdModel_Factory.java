/*
 * Supplies ResetPwdModel instances to the dependency graph, with create wrapping the
 * repository-manager provider.
 */
package com.braderex.app.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPwdModel_Factory implements Factory<ResetPwdModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public ResetPwdModel_Factory(Provider<IRepositoryManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  /**
   * Asks the provider for a manager and builds a fresh ResetPwdModel on every call, caching
   * nothing between calls.
   */
  @Override
  public ResetPwdModel get() {  
    return new ResetPwdModel(managerProvider.get());
  }

  public static ResetPwdModel_Factory create(Provider<IRepositoryManager> managerProvider) {  
    return new ResetPwdModel_Factory(managerProvider);
  }
}
