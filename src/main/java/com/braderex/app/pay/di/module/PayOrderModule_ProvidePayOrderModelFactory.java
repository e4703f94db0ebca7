/*
 * Supplies PayOrderContract.Model on demand. get takes a PayOrderModel from the stored provider,
 * runs it through PayOrderModule.provideModel and refuses a null result. create wraps a module and
 * a provider into the factory. The static proxy makes the same null-checked call with a model the
 * caller already has.
 */
package com.braderex.app.pay.di.module;

import com.braderex.app.pay.mvp.contract.PayOrderContract;
import com.braderex.app.pay.mvp.model.PayOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayOrderModule_ProvidePayOrderModelFactory implements Factory<PayOrderContract.Model> {
  private final PayOrderModule module;
  private final Provider<PayOrderModel> modelProvider;

  public PayOrderModule_ProvidePayOrderModelFactory(PayOrderModule module, Provider<PayOrderModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PayOrderContract.Model get() {  
    // modelProvider is asked on every call, so sharing depends on its scoping. A null result
    // raises a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PayOrderModule_ProvidePayOrderModelFactory create(
      PayOrderModule module, Provider<PayOrderModel> modelProvider) {  
    return new PayOrderModule_ProvidePayOrderModelFactory(module, modelProvider);
  }

  public static PayOrderContract.Model proxyProvidePayOrderModel(
      PayOrderModule instance, PayOrderModel model) {  
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
