/*
 * Dagger members injector that takes a BankCardConfirmPresenter from its provider and stores it in
 * the activity's inherited mPresenter field, using the base activity's injector.
 */
package com.braderex.app.pay.mvp.ui.activity;

import com.braderex.app.pay.mvp.presenter.BankCardConfirmPresenter;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardConfirmActivity_MembersInjector implements MembersInjector<BankCardConfirmActivity> {
  private final Provider<BankCardConfirmPresenter> presenterProvider;

  public BankCardConfirmActivity_MembersInjector(
      Provider<BankCardConfirmPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankCardConfirmActivity> create(
      Provider<BankCardConfirmPresenter> presenterProvider) {
    return new BankCardConfirmActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankCardConfirmActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(BankCardConfirmActivity instance) {
    // get() runs once for each injection. Whether that yields a new presenter depends on the
    // provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
