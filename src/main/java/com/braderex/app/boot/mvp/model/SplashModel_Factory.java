/*
 * Builds SplashModel instances for Dagger. create wraps a repository-manager provider, and every
 * get() calls createModel, which asks that provider for a manager and constructs a new SplashModel
 * with it.
 */
package com.braderex.app.boot.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashModel_Factory implements Factory<SplashModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public SplashModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SplashModel get() {
    return createModel();
  }

  public static SplashModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new SplashModel_Factory(managerProvider);
  }

  public SplashModel createModel() {
    return new SplashModel(managerProvider.get());
  }
}
