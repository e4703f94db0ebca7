/*
 * Adapts NewInvoiceActivityModule.provideView to Dagger's Factory interface, returning the View
 * stored in the module. The static provideView makes the same checked call on a given module.
 */
package com.braderex.app.mall.di.module;

import com.braderex.app.mall.mvp.contract.NewInvoiceActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewInvoiceActivityModule_ProvideNewInvoiceActivityViewFactory
    implements Factory<NewInvoiceActivityContract.View> {
  private final NewInvoiceActivityModule module;

  public NewInvoiceActivityModule_ProvideNewInvoiceActivityViewFactory(
      NewInvoiceActivityModule module) {
    this.module = module;
  }

  @Override
  public NewInvoiceActivityContract.View get() {
    // provideView returns the constructor argument as it is, so a module built with a null View
    // makes this throw NullPointerException on the first get.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewInvoiceActivityModule_ProvideNewInvoiceActivityViewFactory create(
      NewInvoiceActivityModule module) {
    return new NewInvoiceActivityModule_ProvideNewInvoiceActivityViewFactory(module);
  }

  /** Proxies {@link NewInvoiceActivityModule#provideView()}. */
  public static NewInvoiceActivityContract.View provideView(NewInvoiceActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
