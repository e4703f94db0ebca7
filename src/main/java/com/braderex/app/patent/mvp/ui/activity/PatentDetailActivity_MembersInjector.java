/*
 * Supplies PatentDetailActivity with its presenter. create wraps a Provider, and injectMembers
 * asks it for a PatentDetailPresenter and passes that presenter to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.braderex.app.patent.mvp.ui.activity;

import com.braderex.app.patent.mvp.presenter.PatentDetailPresenter;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatentDetailActivity_MembersInjector
    implements MembersInjector<PatentDetailActivity> {
  private final Provider<PatentDetailPresenter> presenterProvider;

  public PatentDetailActivity_MembersInjector(Provider<PatentDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PatentDetailActivity> create(
      Provider<PatentDetailPresenter> presenterProvider) {
    return new PatentDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PatentDetailActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(PatentDetailActivity instance) {
    // Calls presenterProvider.get() on each injection. Whether that returns a new presenter
    // depends on how the provider is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
