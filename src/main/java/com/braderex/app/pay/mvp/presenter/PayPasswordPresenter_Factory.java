/*
 * Dagger factory for PayPasswordPresenter: it holds one provider for the model and one for the
 * view, and each get or newPresenter call pulls a fresh instance from both and passes them to the
 * presenter constructor. The static create method only wraps the providers, and no presenter is
 * cached here.
 */
package com.braderex.app.pay.mvp.presenter;

import com.braderex.app.pay.mvp.contract.PayPasswordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPasswordPresenter_Factory implements Factory<PayPasswordPresenter> {
  private final Provider<PayPasswordContract.Model> modelProvider;

  private final Provider<PayPasswordContract.View> viewProvider;

  public PayPasswordPresenter_Factory(Provider<PayPasswordContract.Model> modelProvider,
      Provider<PayPasswordContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PayPasswordPresenter get() {
    return newPresenter();
  }

  public static PayPasswordPresenter_Factory create(
      Provider<PayPasswordContract.Model> modelProvider,
      Provider<PayPasswordContract.View> viewProvider) {
    return new PayPasswordPresenter_Factory(modelProvider, viewProvider);
  }

  public PayPasswordPresenter newPresenter() {
    return new PayPasswordPresenter(modelProvider.get(), viewProvider.get());
  }
}
