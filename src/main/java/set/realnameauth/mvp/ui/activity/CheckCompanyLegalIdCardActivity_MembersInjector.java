/*
 * Gives CheckCompanyLegalIdCardActivity its presenter. injectMembers delegates to injectPresenter,
 * which takes one presenter from the provider and stores it into the base activity's mPresenter
 * through the base class's injector. create is a static factory that simply calls the constructor.
 */
package set.realnameauth.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.realnameauth.mvp.presenter.CheckCompanyLegalIdCardPresenter;

public final class CheckCompanyLegalIdCardActivity_MembersInjector implements MembersInjector<CheckCompanyLegalIdCardActivity> {
  private final Provider<CheckCompanyLegalIdCardPresenter> presenterProvider;

  public CheckCompanyLegalIdCardActivity_MembersInjector(
      Provider<CheckCompanyLegalIdCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckCompanyLegalIdCardActivity> create(
      Provider<CheckCompanyLegalIdCardPresenter> presenterProvider) {
    return new CheckCompanyLegalIdCardActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CheckCompanyLegalIdCardActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(CheckCompanyLegalIdCardActivity instance) {
    // The provider is asked on each call, so the provider's scope decides whether repeated
    // injection shares one presenter instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
