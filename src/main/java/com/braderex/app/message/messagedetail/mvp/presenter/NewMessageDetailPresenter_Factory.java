/*
 * Creates a new NewMessageDetailPresenter on each get(). It asks the model provider first, then
 * the view provider, and passes both to the constructor. create() is the static entry point that
 * stores the two providers.
 */
package com.braderex.app.message.messagedetail.mvp.presenter;

import com.braderex.app.message.messagedetail.mvp.contract.NewMessageDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewMessageDetailPresenter_Factory implements Factory<NewMessageDetailPresenter> {
  private final Provider<NewMessageDetailContract.Model> modelProvider;

  private final Provider<NewMessageDetailContract.View> viewProvider;

  public NewMessageDetailPresenter_Factory(
      Provider<NewMessageDetailContract.Model> modelProvider, Provider<NewMessageDetailContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public NewMessageDetailPresenter get() {
    // The providers are queried on every call, so whether model and view are shared depends on how
    // those providers are scoped.
    return new NewMessageDetailPresenter(modelProvider.get(), viewProvider.get());
  }

  public static NewMessageDetailPresenter_Factory create(
      Provider<NewMessageDetailContract.Model> modelProvider, Provider<NewMessageDetailContract.View> viewProvider) {
    return new NewMessageDetailPresenter_Factory(modelProvider, viewProvider);
  }
}
