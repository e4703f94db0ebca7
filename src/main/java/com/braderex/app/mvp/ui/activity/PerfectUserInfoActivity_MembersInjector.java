/*
 * Sets the presenter of PerfectUserInfoActivity. injectMembers asks the provider for a presenter
 * on each call and stores it into the base activity's mPresenter.
 */
package com.braderex.app.mvp.ui.activity;

import com.braderex.app.mvp.presenter.PerfectUserInfoPresenter;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerfectUserInfoActivity_MembersInjector
    implements MembersInjector<PerfectUserInfoActivity> {
  private final Provider<PerfectUserInfoPresenter> presenterProvider;

  public PerfectUserInfoActivity_MembersInjector(
      Provider<PerfectUserInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PerfectUserInfoActivity> create(
      Provider<PerfectUserInfoPresenter> presenterProvider) {
    return new PerfectUserInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PerfectUserInfoActivity instance) {
    // Until this runs, mPresenter is unset, so submit must not be reachable before injection.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
