/*
 * Constructs RegistPresenter objects from a model provider and a view provider kept in final
 * fields. get asks each provider for a value and builds a new presenter. create is a static
 * equivalent of the constructor.
 */
package com.braderex.app.mvp.presenter;

import com.braderex.app.mvp.contract.RegistContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistPresenter_Factory implements Factory<RegistPresenter> {
  private final Provider<RegistContract.Model> modelProvider;

  private final Provider<RegistContract.View> viewProvider;

  public RegistPresenter_Factory(
      Provider<RegistContract.Model> modelProvider,
      Provider<RegistContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RegistPresenter get() {
    return new RegistPresenter(modelProvider.get(), viewProvider.get());
  }

  public static RegistPresenter_Factory create(
      Provider<RegistContract.Model> modelProvider,
      Provider<RegistContract.View> viewProvider) {
    return new RegistPresenter_Factory(modelProvider, viewProvider);
  }
}
