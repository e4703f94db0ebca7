/*
 * Supplies BankCardConfirmPresenter to Dagger. It reads a model and a view from their providers
 * each time get() is called, so every call builds a new presenter. create() is a static shorthand
 * for the constructor.
 */
package com.braderex.app.pay.mvp.presenter;

import com.braderex.app.pay.mvp.contract.BankCardConfirmContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardConfirmPresenter_Factory implements Factory<BankCardConfirmPresenter> {
  /**
   * The model and view providers are read only inside get(), not at construction.
   */
  private final Provider<BankCardConfirmContract.Model> modelProvider;

  private final Provider<BankCardConfirmContract.View> viewProvider;

  public BankCardConfirmPresenter_Factory(
      Provider<BankCardConfirmContract.Model> modelProvider,
      Provider<BankCardConfirmContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BankCardConfirmPresenter get() {
    return new BankCardConfirmPresenter(modelProvider.get(), viewProvider.get());
  }

  public static BankCardConfirmPresenter_Factory create(
      Provider<BankCardConfirmContract.Model> modelProvider,
      Provider<BankCardConfirmContract.View> viewProvider) {
    return new BankCardConfirmPresenter_Factory(modelProvider, viewProvider);
  }
}
