package com.braderex.app.pay.di.module;

import com.braderex.app.pay.mvp.contract.QuickPayPasswordContract;
import com.braderex.app.pay.mvp.model.QuickPayPasswordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies QuickPayPasswordContract.Model on demand. get pulls a QuickPayPasswordModel from the
 * stored provider, hands it to QuickPayPasswordModule.provideModel and rejects null. create is the
 * static way to build the factory from a module and a provider. The static proxy performs the same
 * null-checked call when the caller already has a model instance.
 */
public final class QuickPayPasswordModule_ProvideQuickPayPasswordModelFactory implements Factory<QuickPayPasswordContract.Model> {
  private final QuickPayPasswordModule module;
  private final Provider<QuickPayPasswordModel> modelProvider;

  public QuickPayPasswordModule_ProvideQuickPayPasswordModelFactory(QuickPayPasswordModule module, Provider<QuickPayPasswordModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public QuickPayPasswordContract.Model get() {  
    // The provider is queried anew on each get, so whether one model is shared depends on that
    // provider's scoping. A null from provideModel throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuickPayPasswordModule_ProvideQuickPayPasswordModelFactory create(
      QuickPayPasswordModule module, Provider<QuickPayPasswordModel> modelProvider) {  
    return new QuickPayPasswordModule_ProvideQuickPayPasswordModelFactory(module, modelProvider);
  }

  public static QuickPayPasswordContract.Model proxyProvideQuickPayPasswordModel(
      QuickPayPasswordModule instance, QuickPayPasswordModel model) {  
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
