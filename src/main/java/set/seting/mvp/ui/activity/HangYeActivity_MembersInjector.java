/*
 * Dagger members injector for HangYeActivity. create wraps the presenter Provider, and each
 * injection takes a presenter from it and sets it through
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package set.seting.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.seting.mvp.presenter.HangYePresenter;

public final class HangYeActivity_MembersInjector implements MembersInjector {
  private final Provider<HangYePresenter> presenterProvider;

  public HangYeActivity_MembersInjector(Provider<HangYePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HangYeActivity> create(Provider<HangYePresenter> presenterProvider) {
    return new HangYeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // The raw entry point casts to HangYeActivity, so an object of any other type throws
    // ClassCastException.
    inject((HangYeActivity) instance);
  }

  public void inject(HangYeActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
