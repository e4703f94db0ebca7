/*
 * Supplies a CompanyRealNameUpdatePicActivity with its presenter. The injector keeps a presenter
 * provider, and each injectMembers call asks it for a presenter and hands that to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package set.realnameauth.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.realnameauth.mvp.presenter.CompanyRealNameUpdatePicPresenter;

public final class CompanyRealNameUpdatePicActivity_MembersInjector implements MembersInjector<CompanyRealNameUpdatePicActivity> {
  private final Provider<CompanyRealNameUpdatePicPresenter> presenterProvider;

  public CompanyRealNameUpdatePicActivity_MembersInjector(
      Provider<CompanyRealNameUpdatePicPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompanyRealNameUpdatePicActivity> create(
      Provider<CompanyRealNameUpdatePicPresenter> presenterProvider) {
    return new CompanyRealNameUpdatePicActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CompanyRealNameUpdatePicActivity instance) {
    // Each injection calls get() again, so whether two activities share one presenter depends on
    // how the provider is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
