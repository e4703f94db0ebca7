/*
 * Adapts NewInvoiceActivityModule.provideModel to Dagger's Factory interface. get pulls a
 * NewInvoiceActivityModel from the stored provider, passes it through the module and rejects a
 * null result with NullPointerException. The static create builds an instance from a module and
 * provider, while the static provideModel makes the same checked call on a model the caller
 * already holds.
 */
package com.braderex.app.mall.di.module;

import com.braderex.app.mall.mvp.contract.NewInvoiceActivityContract;
import com.braderex.app.mall.mvp.model.NewInvoiceActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewInvoiceActivityModule_ProvideNewInvoiceActivityModelFactory
    implements Factory<NewInvoiceActivityContract.Model> {
  private final NewInvoiceActivityModule module;

  private final Provider<NewInvoiceActivityModel> provider;

  public NewInvoiceActivityModule_ProvideNewInvoiceActivityModelFactory(
      NewInvoiceActivityModule module, Provider<NewInvoiceActivityModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public NewInvoiceActivityContract.Model get() {
    // provider.get and provideModel run on every call; any caching comes from the provider passed
    // in or from a DoubleCheck wrapper around this factory, not from this class.
    return Preconditions.checkNotNull(
        module.provideModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewInvoiceActivityModule_ProvideNewInvoiceActivityModelFactory create(
      NewInvoiceActivityModule module, Provider<NewInvoiceActivityModel> provider) {
    return new NewInvoiceActivityModule_ProvideNewInvoiceActivityModelFactory(module, provider);
  }

  /** Proxies {@link NewInvoiceActivityModule#provideModel(NewInvoiceActivityModel)}. */
  public static NewInvoiceActivityContract.Model provideModel(
      NewInvoiceActivityModule instance, NewInvoiceActivityModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
