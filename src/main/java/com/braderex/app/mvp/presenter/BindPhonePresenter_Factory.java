/*
 * Builds BindPhonePresenter instances from a model provider and a view provider, which the
 * constructor keeps. Each get call reads both providers again and constructs a new presenter.
 * create is a static shorthand for the constructor.
 */
package com.braderex.app.mvp.presenter;

import com.braderex.app.mvp.contract.BindPhoneContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPhonePresenter_Factory implements Factory<BindPhonePresenter> {
  private final Provider<BindPhoneContract.Model> modelProvider;

  private final Provider<BindPhoneContract.View> viewProvider;

  public BindPhonePresenter_Factory(
      Provider<BindPhoneContract.Model> modelProvider,
      Provider<BindPhoneContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BindPhonePresenter get() {
    // Presenter scoping is not applied at this point, so repeated calls give separate instances.
    return new BindPhonePresenter(modelProvider.get(), viewProvider.get());
  }

  public static BindPhonePresenter_Factory create(
      Provider<BindPhoneContract.Model> modelProvider,
      Provider<BindPhoneContract.View> viewProvider) {
    return new BindPhonePresenter_Factory(modelProvider, viewProvider);
  }
}
