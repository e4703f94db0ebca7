/*
 * Supplies CompanyNameActivity's presenter: injectMembers delegates to injectActivity, which takes
 * a presenter from the provider and passes it to the base activity's injectMPresenter step.
 */
package set.seting.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.seting.mvp.presenter.CompanyNamePresenter;

public final class CompanyNameActivity_MembersInjector implements MembersInjector<CompanyNameActivity> {
  /**
   * Kept for the injector's lifetime; get() is called once per injection.
   */
  private final Provider<CompanyNamePresenter> presenterProvider;

  public CompanyNameActivity_MembersInjector(
      Provider<CompanyNamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that only wraps the constructor.
   */
  public static MembersInjector<CompanyNameActivity> create(
      Provider<CompanyNamePresenter> presenterProvider) {
    return new CompanyNameActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CompanyNameActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(CompanyNameActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
