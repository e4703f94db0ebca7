/*
 * Supplies OfflinePayPresenter to Dagger. get() reads the model and view from their providers and
 * constructs a new presenter each time, and create() wraps the constructor. The view it passes
 * must be an Activity, because the presenter casts it for its loading dialogs.
 */
package com.braderex.app.pay.mvp.presenter;

import com.braderex.app.pay.mvp.contract.OfflinePayContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflinePayPresenter_Factory implements Factory<OfflinePayPresenter> {
  /**
   * Read only inside get().
   */
  private final Provider<OfflinePayContract.Model> modelProvider;

  private final Provider<OfflinePayContract.View> viewProvider;

  public OfflinePayPresenter_Factory(
      Provider<OfflinePayContract.Model> modelProvider,
      Provider<OfflinePayContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public OfflinePayPresenter get() {
    return new OfflinePayPresenter(modelProvider.get(), viewProvider.get());
  }

  public static OfflinePayPresenter_Factory create(
      Provider<OfflinePayContract.Model> modelProvider,
      Provider<OfflinePayContract.View> viewProvider) {
    return new OfflinePayPresenter_Factory(modelProvider, viewProvider);
  }
}
