/*
 * Dagger Factory for the SMS payment model: it holds a repository manager provider and builds a
 * new model on every get call.
 */
package com.braderex.app.mall.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsPaymentModel_Factory implements Factory<SmsPaymentModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public SmsPaymentModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SmsPaymentModel get() {
    return newInstance();
  }

  public static SmsPaymentModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new SmsPaymentModel_Factory(managerProvider);
  }

  /**
   * get delegates here, so each call constructs a fresh model from whatever manager the provider
   * returns.
   */
  public SmsPaymentModel newInstance() {
    return new SmsPaymentModel(managerProvider.get());
  }
}
