/*
 * Puts the presenter into NewInvoiceActivity. Each injection takes a value from the provider given
 * at creation and stores it as the activity's mPresenter, using the base activity's injector.
 */
package com.braderex.app.mall.mvp.ui.activity;

import com.braderex.app.mall.mvp.presenter.NewInvoiceActivityPresenter;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewInvoiceActivity_MembersInjector implements MembersInjector<NewInvoiceActivity> {
  private final Provider<NewInvoiceActivityPresenter> presenterProvider;

  public NewInvoiceActivity_MembersInjector(Provider<NewInvoiceActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewInvoiceActivity> create(
      Provider<NewInvoiceActivityPresenter> presenterProvider) {
    return new NewInvoiceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewInvoiceActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(NewInvoiceActivity activity) {
    // Whether each call gets a new or a shared presenter depends on how the provider is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }
}
