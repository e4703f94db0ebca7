/*
 * Dagger factory for the contract Model binding. On each get() it pulls a SecondMessageModel from
 * the supplied provider, passes it through the module's provideModel, and rejects a null result.
 * The component wraps this factory in DoubleCheck, which is why one instance per component is what
 * consumers see. The static proxy performs the same call and null check for a model that is
 * already in hand, without a provider.
 */
package com.braderex.app.message.messagelist.di.module;

import com.braderex.app.message.messagelist.mvp.contract.SecondMessageContract;
import com.braderex.app.message.messagelist.mvp.model.SecondMessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecondMessageModule_ProvideSecondMessageModelFactory
    implements Factory<SecondMessageContract.Model> {
  private final SecondMessageModule module;

  private final Provider<SecondMessageModel> modelProvider;

  public SecondMessageModule_ProvideSecondMessageModelFactory(
      SecondMessageModule module, Provider<SecondMessageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SecondMessageContract.Model get() {
    // Nothing is cached at this level, so repeated calls on an unwrapped factory go back to the
    // model provider each time.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SecondMessageModule_ProvideSecondMessageModelFactory create(
      SecondMessageModule module, Provider<SecondMessageModel> modelProvider) {
    return new SecondMessageModule_ProvideSecondMessageModelFactory(module, modelProvider);
  }

  /** Proxies {@link SecondMessageModule#provideModel(SecondMessageModel)}. */
  public static SecondMessageContract.Model proxyProvideModel(
      SecondMessageModule instance, SecondMessageModel model) {
    // The null check matches get(), so both paths fail the same way when provideModel returns
    // null.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
