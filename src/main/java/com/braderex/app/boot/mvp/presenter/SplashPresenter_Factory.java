/*
 * Builds SplashPresenter instances for Dagger. Each get() goes through createPresenter, which
 * pulls a model and a view from the two providers at that moment and passes them to the
 * constructor in that order.
 */
package com.braderex.app.boot.mvp.presenter;

import com.braderex.app.boot.mvp.contract.SplashContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<SplashContract.Model> modelProvider;

  private final Provider<SplashContract.View> viewProvider;

  public SplashPresenter_Factory(
      Provider<SplashContract.Model> modelProvider, Provider<SplashContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SplashPresenter get() {
    return createPresenter();
  }

  public static SplashPresenter_Factory create(
      Provider<SplashContract.Model> modelProvider, Provider<SplashContract.View> viewProvider) {
    // create only stores the providers, and nothing is resolved until get() is called.
    return new SplashPresenter_Factory(modelProvider, viewProvider);
  }

  public SplashPresenter createPresenter() {
    return new SplashPresenter(modelProvider.get(), viewProvider.get());
  }
}
