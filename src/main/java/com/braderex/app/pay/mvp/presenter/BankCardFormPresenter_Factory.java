/*
 * Supplies BankCardFormPresenter to Dagger. Each get() call reads the model and view providers and
 * constructs a new presenter, so presenters from separate calls do not share a bank-list cache.
 * create() wraps the constructor.
 */
package com.braderex.app.pay.mvp.presenter;

import com.braderex.app.pay.mvp.contract.BankCardFormContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardFormPresenter_Factory implements Factory<BankCardFormPresenter> {
  /**
   * Both providers are kept and read only when get() runs.
   */
  private final Provider<BankCardFormContract.Model> modelProvider;

  private final Provider<BankCardFormContract.View> viewProvider;

  public BankCardFormPresenter_Factory(
      Provider<BankCardFormContract.Model> modelProvider,
      Provider<BankCardFormContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BankCardFormPresenter get() {
    return new BankCardFormPresenter(modelProvider.get(), viewProvider.get());
  }

  public static BankCardFormPresenter_Factory create(
      Provider<BankCardFormContract.Model> modelProvider,
      Provider<BankCardFormContract.View> viewProvider) {
    return new BankCardFormPresenter_Factory(modelProvider, viewProvider);
  }
}
