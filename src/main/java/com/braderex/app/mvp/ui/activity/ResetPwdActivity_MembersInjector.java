/*
 * Supplies ResetPwdActivity's presenter. It keeps a Provider, and injectMembers stores one
 * instance from it in the inherited mPresenter through the base activity's injector.
 */
package com.braderex.app.mvp.ui.activity;

import com.braderex.app.mvp.presenter.ResetPwdPresenter;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPwdActivity_MembersInjector implements
    MembersInjector<ResetPwdActivity> {
  private final Provider<ResetPwdPresenter> presenterProvider;

  public ResetPwdActivity_MembersInjector(Provider<ResetPwdPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetPwdActivity> create(
      Provider<ResetPwdPresenter> presenterProvider) {
    return new ResetPwdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetPwdActivity instance) {
    // Runs when the Dagger component injects the activity, so this must happen before any
    // presenter call.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
