/*
 * Supplies PayOrderContract.View by calling provideView on the held module, so every get returns
 * the view the module was constructed with. A null is rejected instead of being passed on. The
 * static proxy does the same for a given module.
 */
package com.braderex.app.pay.di.module;

import com.braderex.app.pay.mvp.contract.PayOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayOrderModule_ProvidePayOrderViewFactory implements Factory<PayOrderContract.View> {
  private final PayOrderModule module;

  public PayOrderModule_ProvidePayOrderViewFactory(PayOrderModule module) {  
    this.module = module;
  }

  @Override
  public PayOrderContract.View get() {  
    // Throws a NullPointerException here if the module was created with a null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PayOrderModule_ProvidePayOrderViewFactory create(PayOrderModule module) {  
    return new PayOrderModule_ProvidePayOrderViewFactory(module);
  }

  public static PayOrderContract.View proxyProvidePayOrderView(PayOrderModule instance) {  
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
