/*
 * Hands out ResetPwdPresenter instances. Two providers, for the model and the view, are stored at
 * construction. Each get call draws from both and builds a new presenter, while create is a static
 * wrapper around the constructor.
 */
package com.braderex.app.mvp.presenter;

import com.braderex.app.mvp.contract.ResetPwdContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPwdPresenter_Factory implements Factory<ResetPwdPresenter> {
  private final Provider<ResetPwdContract.Model> modelProvider;

  private final Provider<ResetPwdContract.View> viewProvider;

  public ResetPwdPresenter_Factory(
      Provider<ResetPwdContract.Model> modelProvider,
      Provider<ResetPwdContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ResetPwdPresenter get() {
    return new ResetPwdPresenter(modelProvider.get(), viewProvider.get());
  }

  public static ResetPwdPresenter_Factory create(
      Provider<ResetPwdContract.Model> modelProvider,
      Provider<ResetPwdContract.View> viewProvider) {
    return new ResetPwdPresenter_Factory(modelProvider, viewProvider);
  }
}
