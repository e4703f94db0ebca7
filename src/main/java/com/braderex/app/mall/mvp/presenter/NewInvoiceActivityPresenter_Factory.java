/*
 * Dagger Factory for the invoice presenter: it keeps providers for the model and the view, and on
 * each get it builds a new presenter from one instance of each.
 */
package com.braderex.app.mall.mvp.presenter;

import com.braderex.app.mall.mvp.contract.NewInvoiceActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewInvoiceActivityPresenter_Factory implements Factory<NewInvoiceActivityPresenter> {
  private final Provider<NewInvoiceActivityContract.Model> modelProvider;

  private final Provider<NewInvoiceActivityContract.View> viewProvider;

  public NewInvoiceActivityPresenter_Factory(
      Provider<NewInvoiceActivityContract.Model> modelProvider,
      Provider<NewInvoiceActivityContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public NewInvoiceActivityPresenter get() {
    return newInstance();
  }

  /**
   * Takes the two providers in model, view order, the same order the presenter's constructor uses.
   */
  public static NewInvoiceActivityPresenter_Factory create(
      Provider<NewInvoiceActivityContract.Model> modelProvider,
      Provider<NewInvoiceActivityContract.View> viewProvider) {
    return new NewInvoiceActivityPresenter_Factory(modelProvider, viewProvider);
  }

  /**
   * Both providers are asked on every call, so each presenter gets whatever model and view they
   * hand out at that moment.
   */
  public NewInvoiceActivityPresenter newInstance() {
    return new NewInvoiceActivityPresenter(modelProvider.get(), viewProvider.get());
  }
}
