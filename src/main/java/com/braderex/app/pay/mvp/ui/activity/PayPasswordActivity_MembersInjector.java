/*
 * Gives PayPasswordActivity its presenter. injectMembers takes one from the provider and stores it
 * through the base activity's injector, so mPresenter is set only after the component built in
 * setupActivityComponent injects this activity.
 */
package com.braderex.app.pay.mvp.ui.activity;

import com.braderex.app.pay.mvp.presenter.PayPasswordPresenter;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPasswordActivity_MembersInjector implements MembersInjector<PayPasswordActivity> {
  private final Provider<PayPasswordPresenter> presenterProvider;

  public PayPasswordActivity_MembersInjector(Provider<PayPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayPasswordActivity> create(Provider<PayPasswordPresenter> presenterProvider) {
    return new PayPasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayPasswordActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(PayPasswordActivity instance) {
    // A presenter is requested from the provider on every injection.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
