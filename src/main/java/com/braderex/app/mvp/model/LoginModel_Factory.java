/*
 * Supplies LoginModel instances to the dependency graph, with create wrapping the
 * repository-manager provider.
 */
package com.braderex.app.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModel_Factory implements Factory<LoginModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public LoginModel_Factory(Provider<IRepositoryManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  /**
   * Draws a manager from the provider and constructs a fresh LoginModel on every call, without
   * caching either.
   */
  @Override
  public LoginModel get() {  
    return new LoginModel(managerProvider.get());
  }

  public static LoginModel_Factory create(Provider<IRepositoryManager> managerProvider) {  
    return new LoginModel_Factory(managerProvider);
  }
}
