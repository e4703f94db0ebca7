/*
 * Supplies VerificationCodeModel instances to Dagger. Each get() call reads a repository manager
 * from the provider and constructs a new model from it, and create() is a static shorthand for the
 * constructor.
 */
package com.braderex.app.pay.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationCodeModel_Factory implements Factory<VerificationCodeModel> {
  /**
   * Read only inside get(), never when the factory is built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public VerificationCodeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public VerificationCodeModel get() {
    return new VerificationCodeModel(repositoryManagerProvider.get());
  }

  public static VerificationCodeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new VerificationCodeModel_Factory(repositoryManagerProvider);
  }
}
