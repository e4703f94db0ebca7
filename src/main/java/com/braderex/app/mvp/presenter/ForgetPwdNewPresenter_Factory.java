/*
 * Supplies ForgetPwdNewPresenter objects. The stored model and view providers are both queried on
 * every get call, and a fresh presenter is built from their results. The static create method does
 * nothing beyond calling the constructor with the same two providers.
 */
package com.braderex.app.mvp.presenter;

import com.braderex.app.mvp.contract.ForgetPwdNewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPwdNewPresenter_Factory implements Factory<ForgetPwdNewPresenter> {
  private final Provider<ForgetPwdNewContract.Model> modelProvider;

  private final Provider<ForgetPwdNewContract.View> viewProvider;

  public ForgetPwdNewPresenter_Factory(
      Provider<ForgetPwdNewContract.Model> modelProvider,
      Provider<ForgetPwdNewContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ForgetPwdNewPresenter get() {
    return new ForgetPwdNewPresenter(modelProvider.get(), viewProvider.get());
  }

  public static ForgetPwdNewPresenter_Factory create(
      Provider<ForgetPwdNewContract.Model> modelProvider,
      Provider<ForgetPwdNewContract.View> viewProvider) {
    return new ForgetPwdNewPresenter_Factory(modelProvider, viewProvider);
  }
}
