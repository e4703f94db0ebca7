/*
 * Dagger factory for PayOrderPresenter: it keeps providers for the model and the view, and each
 * get or newPresenter call takes one instance from each and builds a new presenter from them. The
 * static create method only wraps the two providers, and the factory itself caches nothing.
 */
package com.braderex.app.pay.mvp.presenter;

import com.braderex.app.pay.mvp.contract.PayOrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayOrderPresenter_Factory implements Factory<PayOrderPresenter> {
  private final Provider<PayOrderContract.Model> modelProvider;

  private final Provider<PayOrderContract.View> viewProvider;

  public PayOrderPresenter_Factory(Provider<PayOrderContract.Model> modelProvider,
      Provider<PayOrderContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PayOrderPresenter get() {
    return newPresenter();
  }

  public static PayOrderPresenter_Factory create(
      Provider<PayOrderContract.Model> modelProvider,
      Provider<PayOrderContract.View> viewProvider) {
    return new PayOrderPresenter_Factory(modelProvider, viewProvider);
  }

  public PayOrderPresenter newPresenter() {
    return new PayOrderPresenter(modelProvider.get(), viewProvider.get());
  }
}
