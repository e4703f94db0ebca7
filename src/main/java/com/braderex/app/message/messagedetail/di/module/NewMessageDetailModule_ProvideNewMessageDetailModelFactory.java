/*
 * Turns the module's provideModel method into a Provider for the model contract. Each get() first
 * pulls a NewMessageDetailModel from the supplied provider, then passes it through the module and
 * rejects a null result. The static helper does the same null check for a caller that already
 * holds a model.
 */
package com.braderex.app.message.messagedetail.di.module;

import com.braderex.app.message.messagedetail.mvp.contract.NewMessageDetailContract;
import com.braderex.app.message.messagedetail.mvp.model.NewMessageDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewMessageDetailModule_ProvideNewMessageDetailModelFactory
        implements Factory<NewMessageDetailContract.Model> {
  private final NewMessageDetailModule module;

  /**
   * Source of the concrete model; its own scoping decides whether each get() yields a new instance
   * or a reused one.
   */
  private final Provider<NewMessageDetailModel> modelProvider;

  public NewMessageDetailModule_ProvideNewMessageDetailModelFactory(
      NewMessageDetailModule module, Provider<NewMessageDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewMessageDetailContract.Model get() {
    // The model provider is asked first, then the module method; a null result throws
    // NullPointerException with the message below instead of reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewMessageDetailModule_ProvideNewMessageDetailModelFactory create(
      NewMessageDetailModule module, Provider<NewMessageDetailModel> modelProvider) {
    return new NewMessageDetailModule_ProvideNewMessageDetailModelFactory(module, modelProvider);
  }

  public static NewMessageDetailContract.Model provideNewMessageDetailModel(
      NewMessageDetailModule instance, NewMessageDetailModel model) {
    // Skips the provider and checks the given model's pass-through result directly.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
