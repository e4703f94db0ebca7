/*
 * Creates PerfectUserInfoPresenter objects on demand from two stored providers, one for the model
 * contract and one for the view contract. Every get call fetches from both providers anew and
 * returns a newly constructed presenter. The static create method is only another way to call the
 * constructor.
 */
package com.braderex.app.mvp.presenter;

import com.braderex.app.mvp.contract.PerfectUserInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerfectUserInfoPresenter_Factory implements Factory<PerfectUserInfoPresenter> {
  private final Provider<PerfectUserInfoContract.Model> modelProvider;

  private final Provider<PerfectUserInfoContract.View> viewProvider;

  public PerfectUserInfoPresenter_Factory(
      Provider<PerfectUserInfoContract.Model> modelProvider,
      Provider<PerfectUserInfoContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PerfectUserInfoPresenter get() {
    return new PerfectUserInfoPresenter(modelProvider.get(), viewProvider.get());
  }

  public static PerfectUserInfoPresenter_Factory create(
      Provider<PerfectUserInfoContract.Model> modelProvider,
      Provider<PerfectUserInfoContract.View> viewProvider) {
    return new PerfectUserInfoPresenter_Factory(modelProvider, viewProvider);
  }
}
