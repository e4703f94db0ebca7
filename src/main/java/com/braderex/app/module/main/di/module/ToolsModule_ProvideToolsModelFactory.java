/*
 * Dagger Factory of ToolsContract.Model: each get first obtains a ToolsModel from modelProvider,
 * then passes it to the held ToolsModule's provideModel and throws if the result is null.
 * proxyProvideToolsModel skips the provider and hands a ready ToolsModel straight to the given
 * module.
 */
package com.braderex.app.module.main.di.module;

import com.braderex.app.module.main.mvp.contract.ToolsContract;
import com.braderex.app.module.main.mvp.model.ToolsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToolsModule_ProvideToolsModelFactory implements Factory<ToolsContract.Model> {
  private final ToolsModule module;

  /**
   * Source of the ToolsModel argument; it is asked on every get, so whether a fresh model is built
   * depends on that provider.
   */
  private final Provider<ToolsModel> modelProvider;

  public ToolsModule_ProvideToolsModelFactory(ToolsModule module, Provider<ToolsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ToolsContract.Model get() {
    // Order matters: the provider is called before provideModel, and a null from provideModel
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ToolsModule_ProvideToolsModelFactory create(ToolsModule module, Provider<ToolsModel> modelProvider) {
    return new ToolsModule_ProvideToolsModelFactory(module, modelProvider);
  }

  public static ToolsContract.Model proxyProvideToolsModel(ToolsModule instance, ToolsModel model) {
    // Caller supplies both module and model; the same null check applies.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
