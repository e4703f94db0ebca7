/*
 * Factory for the reset-password Model: each get() pulls a ResetPwdModel from modelProvider,
 * passes it through ResetPwdModule.provideResetPwdModel and rejects a null result.
 */
package com.braderex.app.di.module;

import com.braderex.app.mvp.contract.ResetPwdContract;
import com.braderex.app.mvp.model.ResetPwdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResetPwdModule_ProvideResetPwdModelFactory
    implements Factory<ResetPwdContract.Model> {
  private final ResetPwdModule module;

  /**
   * Asked once per get() call; this factory stores nothing it returns.
   */
  private final Provider<ResetPwdModel> modelProvider;

  public ResetPwdModule_ProvideResetPwdModelFactory(
      ResetPwdModule module, Provider<ResetPwdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ResetPwdContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideResetPwdModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ResetPwdModule_ProvideResetPwdModelFactory create(
      ResetPwdModule module, Provider<ResetPwdModel> modelProvider) {
    return new ResetPwdModule_ProvideResetPwdModelFactory(module, modelProvider);
  }

  /** Proxies {@link ResetPwdModule#provideResetPwdModel(ResetPwdModel)}. */
  public static ResetPwdContract.Model proxyProvideResetPwdModel(
      ResetPwdModule instance, ResetPwdModel model) {
    // Same check without providers, for a caller holding the module and model itself.
    return Preconditions.checkNotNull(
        instance.provideResetPwdModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
