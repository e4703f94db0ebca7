/*
 * Supplies ForgetPwdNewModel instances to the dependency graph; create stores the
 * repository-manager provider that get later draws on.
 */
package com.braderex.app.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPwdNewModel_Factory implements Factory<ForgetPwdNewModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public ForgetPwdNewModel_Factory(Provider<IRepositoryManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  /**
   * Builds a new model on every call and asks the provider for a manager each time, holding no
   * instance of its own.
   */
  @Override
  public ForgetPwdNewModel get() {  
    return new ForgetPwdNewModel(managerProvider.get());
  }

  public static ForgetPwdNewModel_Factory create(Provider<IRepositoryManager> managerProvider) {  
    return new ForgetPwdNewModel_Factory(managerProvider);
  }
}
