/*
 * Sets the activity's presenter from a Dagger provider by delegating to the base activity's
 * injector for its mPresenter field. The component calls injectMembers, which runs
 * injectPresenter. The provider is asked on every injection, so whether each call gets a new
 * presenter depends on how that provider is scoped.
 */
package com.braderex.app.pay.mvp.ui.activity;

import com.braderex.app.pay.mvp.presenter.QuickPayPasswordPresenter;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickPayPasswordActivity_MembersInjector implements MembersInjector<QuickPayPasswordActivity> {
  private final Provider<QuickPayPasswordPresenter> presenterProvider;

  public QuickPayPasswordActivity_MembersInjector(
      Provider<QuickPayPasswordPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuickPayPasswordActivity> create(
      Provider<QuickPayPasswordPresenter> presenterProvider) {
    return new QuickPayPasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QuickPayPasswordActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(QuickPayPasswordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
