/*
 * Supplies the activity's presenter. injectMembers gets a presenter from the provider and hands it
 * to the base activity's injector, which sets mPresenter. create() only wraps the provider.
 */
package com.braderex.app.message.messagedetail.mvp.ui.activity;

import com.braderex.app.message.messagedetail.mvp.presenter.NewMessageDetailPresenter;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMessageDetailActivity_MembersInjector
        implements MembersInjector<NewMessageDetailActivity> {
  private final Provider<NewMessageDetailPresenter> presenterProvider;

  public NewMessageDetailActivity_MembersInjector(
      Provider<NewMessageDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewMessageDetailActivity> create(
          Provider<NewMessageDetailPresenter> presenterProvider) {
    return new NewMessageDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewMessageDetailActivity instance) {
    // Until this runs, mPresenter is null; the activity's null checks cover that state.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
