/*
 * Factory for the PerfectUserInfo Model: on each get() it draws a PerfectUserInfoModel from
 * modelProvider, routes it through PerfectUserInfoModule.providePerfectUserInfoModel, and rejects
 * null.
 */
package com.braderex.app.di.module;

import com.braderex.app.mvp.contract.PerfectUserInfoContract;
import com.braderex.app.mvp.model.PerfectUserInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PerfectUserInfoModule_ProvidePerfectUserInfoModelFactory
    implements Factory<PerfectUserInfoContract.Model> {
  /**
   * Module whose provide method is called; that method reads no state from it.
   */
  private final PerfectUserInfoModule module;

  private final Provider<PerfectUserInfoModel> modelProvider;

  public PerfectUserInfoModule_ProvidePerfectUserInfoModelFactory(
      PerfectUserInfoModule module, Provider<PerfectUserInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PerfectUserInfoContract.Model get() {
    // No caching happens here, so each call reaches modelProvider again.
    return Preconditions.checkNotNull(
        module.providePerfectUserInfoModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator equivalent to the constructor.
   */
  public static PerfectUserInfoModule_ProvidePerfectUserInfoModelFactory create(
      PerfectUserInfoModule module, Provider<PerfectUserInfoModel> modelProvider) {
    return new PerfectUserInfoModule_ProvidePerfectUserInfoModelFactory(module, modelProvider);
  }

  /** Proxies {@link PerfectUserInfoModule#providePerfectUserInfoModel(PerfectUserInfoModel)}. */
  public static PerfectUserInfoContract.Model proxyProvidePerfectUserInfoModel(
      PerfectUserInfoModule instance, PerfectUserInfoModel model) {
    // Takes a built module and model directly, skipping providers, with the same null check.
    return Preconditions.checkNotNull(
        instance.providePerfectUserInfoModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
