/*
 * Gives CheckCompanyIdCardActivity its presenter. injectMembers forwards to injectPresenter, which
 * takes one instance from the provider and stores it into the base activity's mPresenter through
 * the base class's injector. create is a static factory equal to calling the constructor.
 */
package set.realnameauth.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.realnameauth.mvp.presenter.CheckCompanyIdCardPresenter;

public final class CheckCompanyIdCardActivity_MembersInjector implements MembersInjector<CheckCompanyIdCardActivity> {
  private final Provider<CheckCompanyIdCardPresenter> presenterProvider;

  public CheckCompanyIdCardActivity_MembersInjector(
      Provider<CheckCompanyIdCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckCompanyIdCardActivity> create(
      Provider<CheckCompanyIdCardPresenter> presenterProvider) {
    return new CheckCompanyIdCardActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CheckCompanyIdCardActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(CheckCompanyIdCardActivity instance) {
    // The provider is asked on every call, so whether repeated injection reuses one presenter
    // depends on the provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
