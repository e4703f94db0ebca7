/*
 * Injects ChooseIndustryActivity's presenter: injectMembers takes an instance from the provider
 * and hands it to the base activity's injector, which stores it in mPresenter.
 */
package set.seting.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.seting.mvp.presenter.ChooseIndustryPresenter;

public final class ChooseIndustryActivity_MembersInjector
    implements MembersInjector<ChooseIndustryActivity> {
  private final Provider<ChooseIndustryPresenter> presenterProvider;

  public ChooseIndustryActivity_MembersInjector(
      Provider<ChooseIndustryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseIndustryActivity> create(
      Provider<ChooseIndustryPresenter> presenterProvider) {
    return new ChooseIndustryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseIndustryActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(ChooseIndustryActivity instance) {
    // get() is called once per injection; whether it returns a shared instance depends on the
    // provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
