/*
 * Supplies CompanyAuditSubmitActivity with its presenter: injectMembers takes one instance from
 * the presenter provider and hands it to the base activity's injector, which assigns the inherited
 * mPresenter field. The provider is queried on every injection call, so whether presenter
 * instances are shared depends on how that provider is scoped.
 */
package member.wallet.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.wallet.mvp.presenter.CompanyAuditSubmitPresenter;

public final class CompanyAuditSubmitActivity_MembersInjector implements MembersInjector<CompanyAuditSubmitActivity> {
  private final Provider<CompanyAuditSubmitPresenter> mPresenterProvider;

  public CompanyAuditSubmitActivity_MembersInjector(
      Provider<CompanyAuditSubmitPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompanyAuditSubmitActivity> create(
      Provider<CompanyAuditSubmitPresenter> mPresenterProvider) {
    return new CompanyAuditSubmitActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompanyAuditSubmitActivity instance) {
    injectMPresenter(instance);
  }

  public void injectMPresenter(CompanyAuditSubmitActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
