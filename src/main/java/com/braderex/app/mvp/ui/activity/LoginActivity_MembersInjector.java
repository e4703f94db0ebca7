/*
 * Injects an activity's presenter: it holds a presenter provider, and each injectMembers call
 * takes one presenter from it and stores it through the base activity's injector.
 */
package com.braderex.app.mvp.ui.activity;

import com.braderex.app.mvp.presenter.LoginPresenter;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {

  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(LoginActivity instance) {
    // One presenter is taken from the provider per injection.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
