/*
 * Supplies the presenter for a ForgetPwdActivity. Each injectMembers call takes a value from the
 * provider and stores it as mPresenter through the base activity's injector.
 */
package com.braderex.app.mvp.ui.activity;

import com.braderex.app.mvp.presenter.ForgetPwdNewPresenter;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdActivity_MembersInjector implements MembersInjector<ForgetPwdActivity> {
  private final Provider<ForgetPwdNewPresenter> presenterProvider;

  public ForgetPwdActivity_MembersInjector(Provider<ForgetPwdNewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgetPwdActivity> create(
      Provider<ForgetPwdNewPresenter> presenterProvider) {
    return new ForgetPwdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdActivity instance) {
    // get is called once per injection, so the provider's scope decides whether instances are
    // shared.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
