/*
 * Dagger Factory for the SMS payment presenter: it stores providers for the model and the view,
 * and each get call builds a new presenter from them.
 */
package com.braderex.app.mall.mvp.presenter;

import com.braderex.app.mall.mvp.contract.SmsPaymentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsPaymentPresenter_Factory implements Factory<SmsPaymentPresenter> {
  private final Provider<SmsPaymentContract.Model> modelProvider;

  private final Provider<SmsPaymentContract.View> viewProvider;

  public SmsPaymentPresenter_Factory(
      Provider<SmsPaymentContract.Model> modelProvider,
      Provider<SmsPaymentContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SmsPaymentPresenter get() {
    return newInstance();
  }

  /**
   * Takes the model provider before the view provider, the order the presenter's constructor
   * expects.
   */
  public static SmsPaymentPresenter_Factory create(
      Provider<SmsPaymentContract.Model> modelProvider,
      Provider<SmsPaymentContract.View> viewProvider) {
    return new SmsPaymentPresenter_Factory(modelProvider, viewProvider);
  }

  /**
   * Both providers are queried again on every call, so presenters share a model or view only if
   * those providers return the same one.
   */
  public SmsPaymentPresenter newInstance() {
    return new SmsPaymentPresenter(modelProvider.get(), viewProvider.get());
  }
}
