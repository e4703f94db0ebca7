/*
 * Factory for the forgot-password Model: each get() takes a ForgetPwdNewModel from modelProvider,
 * runs it through ForgetPwdNewModule.provideForgetPwdNewModel, and rejects a null result.
 */
package com.braderex.app.di.module;

import com.braderex.app.mvp.contract.ForgetPwdNewContract;
import com.braderex.app.mvp.model.ForgetPwdNewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgetPwdNewModule_ProvideForgetPwdNewModelFactory
    implements Factory<ForgetPwdNewContract.Model> {
  private final ForgetPwdNewModule module;

  /**
   * Queried on every get() call and not cached here, so any reuse comes from the provider itself.
   */
  private final Provider<ForgetPwdNewModel> modelProvider;

  public ForgetPwdNewModule_ProvideForgetPwdNewModelFactory(
      ForgetPwdNewModule module, Provider<ForgetPwdNewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ForgetPwdNewContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideForgetPwdNewModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator matching the constructor, taking the module and provider in the same order.
   */
  public static ForgetPwdNewModule_ProvideForgetPwdNewModelFactory create(
      ForgetPwdNewModule module, Provider<ForgetPwdNewModel> modelProvider) {
    return new ForgetPwdNewModule_ProvideForgetPwdNewModelFactory(module, modelProvider);
  }

  /** Proxies {@link ForgetPwdNewModule#provideForgetPwdNewModel(ForgetPwdNewModel)}. */
  public static ForgetPwdNewContract.Model proxyProvideForgetPwdNewModel(
      ForgetPwdNewModule instance, ForgetPwdNewModel model) {
    // Skips the providers: the caller passes a ready module and model, and the same null check
    // applies.
    return Preconditions.checkNotNull(
        instance.provideForgetPwdNewModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
