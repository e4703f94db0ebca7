/*
 * Dagger members injector for the certification activity. It holds a presenter provider and, on
 * each injection, passes a fresh get() result to the base class injector, which sets mPresenter.
 */
package set.realnameauth.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.realnameauth.mvp.presenter.RealNameCertificationPresenter;

public final class RealNameCertificationActivity_MembersInjector
    implements MembersInjector<RealNameCertificationActivity> {
  private final Provider<RealNameCertificationPresenter> presenterProvider;

  public RealNameCertificationActivity_MembersInjector(
      Provider<RealNameCertificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RealNameCertificationActivity> create(
      Provider<RealNameCertificationPresenter> presenterProvider) {
    return new RealNameCertificationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RealNameCertificationActivity instance) {
    // get() is called once per injection, so whether presenters are shared depends on the
    // provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
