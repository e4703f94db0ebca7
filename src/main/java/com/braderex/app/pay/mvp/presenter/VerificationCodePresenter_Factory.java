/*
 * Dagger factory for VerificationCodePresenter: it keeps a model provider and a view provider, and
 * each get or newPresenter call asks both for an instance and hands them to the presenter
 * constructor, giving a new presenter every time. The static create method only wraps the two
 * providers in a new factory.
 */
package com.braderex.app.pay.mvp.presenter;

import com.braderex.app.pay.mvp.contract.VerificationCodeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationCodePresenter_Factory implements Factory<VerificationCodePresenter> {
  private final Provider<VerificationCodeContract.Model> modelProvider;

  private final Provider<VerificationCodeContract.View> viewProvider;

  public VerificationCodePresenter_Factory(
      Provider<VerificationCodeContract.Model> modelProvider,
      Provider<VerificationCodeContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public VerificationCodePresenter get() {
    return newPresenter();
  }

  public static VerificationCodePresenter_Factory create(
      Provider<VerificationCodeContract.Model> modelProvider,
      Provider<VerificationCodeContract.View> viewProvider) {
    return new VerificationCodePresenter_Factory(modelProvider, viewProvider);
  }

  public VerificationCodePresenter newPresenter() {
    return new VerificationCodePresenter(modelProvider.get(), viewProvider.get());
  }
}
