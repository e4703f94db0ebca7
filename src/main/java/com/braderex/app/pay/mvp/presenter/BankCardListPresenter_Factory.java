/*
 * Supplies BankCardListPresenter to Dagger. Each get() call reads a model and a view from their
 * providers and builds a new presenter, and create() wraps the constructor. Each instance built
 * this way starts with its pay-password flag false.
 */
package com.braderex.app.pay.mvp.presenter;

import com.braderex.app.pay.mvp.contract.BankCardListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardListPresenter_Factory implements Factory<BankCardListPresenter> {
  /**
   * Held unread until get() is called.
   */
  private final Provider<BankCardListContract.Model> modelProvider;

  private final Provider<BankCardListContract.View> viewProvider;

  public BankCardListPresenter_Factory(
      Provider<BankCardListContract.Model> modelProvider,
      Provider<BankCardListContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BankCardListPresenter get() {
    return new BankCardListPresenter(modelProvider.get(), viewProvider.get());
  }

  public static BankCardListPresenter_Factory create(
      Provider<BankCardListContract.Model> modelProvider,
      Provider<BankCardListContract.View> viewProvider) {
    return new BankCardListPresenter_Factory(modelProvider, viewProvider);
  }
}
