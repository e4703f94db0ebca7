/*
 * Supplies CompanyRealNameActivity with its presenter: create wraps a Provider, and injectMembers
 * stores a value from it through the base activity's mPresenter injector.
 */
package set.realnameauth.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.realnameauth.mvp.presenter.CompanyRealNamePresenter;

public final class CompanyRealNameActivity_MembersInjector implements MembersInjector<CompanyRealNameActivity> {
  private final Provider<CompanyRealNamePresenter> presenterProvider;

  public CompanyRealNameActivity_MembersInjector(
      Provider<CompanyRealNamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompanyRealNameActivity> create(
      Provider<CompanyRealNamePresenter> presenterProvider) {
    return new CompanyRealNameActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CompanyRealNameActivity instance) {
    // Calls get() on every injection, so the Provider's scope decides whether the same presenter
    // is reused.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
