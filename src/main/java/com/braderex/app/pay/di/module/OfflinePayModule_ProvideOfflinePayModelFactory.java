/*
 * Supplies OfflinePayContract.Model on demand. get pulls an OfflinePayModel from the stored
 * provider, passes it through OfflinePayModule.provideModel and rejects a null result. create
 * builds the factory from a module and a provider. The static proxy makes the same null-checked
 * call for a caller that already holds a model.
 */
package com.braderex.app.pay.di.module;

import com.braderex.app.pay.mvp.contract.OfflinePayContract;
import com.braderex.app.pay.mvp.model.OfflinePayModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfflinePayModule_ProvideOfflinePayModelFactory implements Factory<OfflinePayContract.Model> {
  private final OfflinePayModule module;
  private final Provider<OfflinePayModel> modelProvider;

  public OfflinePayModule_ProvideOfflinePayModelFactory(OfflinePayModule module, Provider<OfflinePayModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OfflinePayContract.Model get() {  
    // Each call asks modelProvider again, so whether the model is shared depends on that
    // provider's scoping. A null from provideModel throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OfflinePayModule_ProvideOfflinePayModelFactory create(
      OfflinePayModule module, Provider<OfflinePayModel> modelProvider) {  
    return new OfflinePayModule_ProvideOfflinePayModelFactory(module, modelProvider);
  }

  public static OfflinePayContract.Model proxyProvideOfflinePayModel(
      OfflinePayModule instance, OfflinePayModel model) {  
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
