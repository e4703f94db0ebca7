/*
 * Builds SecondMessagePresenter instances for Dagger from two providers, one for the contract's
 * model and one for its view. create stores both providers, and each get or createInstance asks
 * each provider for a value and passes them to the presenter constructor in model-then-view order.
 */
package com.braderex.app.message.messagelist.mvp.presenter;

import com.braderex.app.message.messagelist.mvp.contract.SecondMessageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondMessagePresenter_Factory implements Factory<SecondMessagePresenter> {
  private final Provider<SecondMessageContract.Model> modelProvider;
  private final Provider<SecondMessageContract.View> viewProvider;

  public SecondMessagePresenter_Factory(Provider<SecondMessageContract.Model> modelProvider,
      Provider<SecondMessageContract.View> viewProvider) {  
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SecondMessagePresenter get() {  
    return createInstance();
  }

  public static SecondMessagePresenter_Factory create(
      Provider<SecondMessageContract.Model> modelProvider,
      Provider<SecondMessageContract.View> viewProvider) {  
    return new SecondMessagePresenter_Factory(modelProvider, viewProvider);
  }

  public SecondMessagePresenter createInstance() {  
    // Both providers are queried on every call, so each get yields a new presenter.
    return new SecondMessagePresenter(modelProvider.get(), viewProvider.get());
  }
}
