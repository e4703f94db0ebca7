/*
 * Gives IndustryTypeActivity its presenter from a Dagger Provider, stored through the base
 * activity's injector into the inherited mPresenter field.
 */
package set.seting.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.seting.mvp.presenter.IndustryTypePresenter;

public final class IndustryTypeActivity_MembersInjector
    implements MembersInjector<IndustryTypeActivity> {
  private final Provider<IndustryTypePresenter> presenterProvider;

  public IndustryTypeActivity_MembersInjector(
      Provider<IndustryTypePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IndustryTypeActivity> create(
      Provider<IndustryTypePresenter> presenterProvider) {
    return new IndustryTypeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IndustryTypeActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(IndustryTypeActivity instance) {
    // Calls presenterProvider.get() once per injection, so each injectMembers call takes whatever
    // instance the provider returns at that moment.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
