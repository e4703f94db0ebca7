/*
 * Supplies RegistActivity's presenter. It holds a Provider, and injectMembers takes an instance
 * from it and stores it in the base activity's mPresenter through the base class injector.
 */
package com.braderex.app.mvp.ui.activity;

import com.braderex.app.mvp.presenter.RegistPresenter;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistActivity_MembersInjector implements
    MembersInjector<RegistActivity> {
  private final Provider<RegistPresenter> presenterProvider;

  public RegistActivity_MembersInjector(Provider<RegistPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistActivity> create(
      Provider<RegistPresenter> presenterProvider) {
    return new RegistActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegistActivity instance) {
    // Each inject call takes one instance from the provider; whether it is new or shared depends
    // on the provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
