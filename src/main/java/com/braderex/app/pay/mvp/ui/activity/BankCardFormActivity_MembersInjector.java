/*
 * Dagger members injector that takes a BankCardFormPresenter from its provider and stores it in
 * the activity's inherited mPresenter field, through the base activity's injector.
 */
package com.braderex.app.pay.mvp.ui.activity;

import com.braderex.app.pay.mvp.presenter.BankCardFormPresenter;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardFormActivity_MembersInjector implements MembersInjector<BankCardFormActivity> {
  private final Provider<BankCardFormPresenter> presenterProvider;

  public BankCardFormActivity_MembersInjector(
      Provider<BankCardFormPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankCardFormActivity> create(
      Provider<BankCardFormPresenter> presenterProvider) {
    return new BankCardFormActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankCardFormActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(BankCardFormActivity instance) {
    // The presenter must be in place before initWidget and initData, since both call mPresenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
