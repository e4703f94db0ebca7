/*
 * Dagger factory for QuickPayPasswordPresenter: it stores providers for the model and the view,
 * and on every get or newPresenter call it takes one of each and constructs a new presenter with
 * them. The static create method only builds a factory around the two providers; nothing is cached
 * between calls.
 */
package com.braderex.app.pay.mvp.presenter;

import com.braderex.app.pay.mvp.contract.QuickPayPasswordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickPayPasswordPresenter_Factory implements Factory<QuickPayPasswordPresenter> {
  private final Provider<QuickPayPasswordContract.Model> modelProvider;

  private final Provider<QuickPayPasswordContract.View> viewProvider;

  public QuickPayPasswordPresenter_Factory(Provider<QuickPayPasswordContract.Model> modelProvider,
      Provider<QuickPayPasswordContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public QuickPayPasswordPresenter get() {
    return newPresenter();
  }

  public static QuickPayPasswordPresenter_Factory create(
      Provider<QuickPayPasswordContract.Model> modelProvider,
      Provider<QuickPayPasswordContract.View> viewProvider) {
    return new QuickPayPasswordPresenter_Factory(modelProvider, viewProvider);
  }

  public QuickPayPasswordPresenter newPresenter() {
    return new QuickPayPasswordPresenter(modelProvider.get(), viewProvider.get());
  }
}
