/*
 * Supplies the presenter for a BindPhoneActivity. Each injectMembers call takes a value from the
 * provider and stores it as mPresenter through the base activity's injector.
 */
package com.braderex.app.mvp.ui.activity;

import com.braderex.app.mvp.presenter.BindPhonePresenter;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneActivity_MembersInjector implements MembersInjector<BindPhoneActivity> {
  private final Provider<BindPhonePresenter> presenterProvider;

  public BindPhoneActivity_MembersInjector(Provider<BindPhonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindPhoneActivity> create(
      Provider<BindPhonePresenter> presenterProvider) {
    return new BindPhoneActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindPhoneActivity instance) {
    // get is called once per injection, so the provider's scope decides whether instances are
    // shared.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
