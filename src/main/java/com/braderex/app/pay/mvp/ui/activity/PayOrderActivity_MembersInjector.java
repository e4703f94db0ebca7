/*
 * Gives PayOrderActivity its presenter. injectMembers takes one from the provider and stores it
 * through the base activity's injector, so mPresenter is set only when the component built in
 * setupActivityComponent injects the activity.
 */
package com.braderex.app.pay.mvp.ui.activity;

import com.braderex.app.pay.mvp.presenter.PayOrderPresenter;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayOrderActivity_MembersInjector implements MembersInjector<PayOrderActivity> {
  private final Provider<PayOrderPresenter> presenterProvider;

  public PayOrderActivity_MembersInjector(Provider<PayOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayOrderActivity> create(Provider<PayOrderPresenter> presenterProvider) {
    return new PayOrderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayOrderActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(PayOrderActivity instance) {
    // The provider is asked for a presenter on every injection.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
