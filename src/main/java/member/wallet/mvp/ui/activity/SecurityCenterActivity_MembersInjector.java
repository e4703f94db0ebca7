/*
 * Dagger members injector for SecurityCenterActivity: it keeps a presenter provider and, on
 * injectMembers, takes one presenter from it and passes it to the base MVP activity's injector,
 * which sets the activity's mPresenter once the activity has been created.
 */
package member.wallet.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.wallet.mvp.presenter.SecurityCenterPresenter;

public final class SecurityCenterActivity_MembersInjector implements MembersInjector<SecurityCenterActivity> {
  private final Provider<SecurityCenterPresenter> presenterProvider;

  public SecurityCenterActivity_MembersInjector(
      Provider<SecurityCenterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SecurityCenterActivity> create(
      Provider<SecurityCenterPresenter> presenterProvider) {
    return new SecurityCenterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SecurityCenterActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(SecurityCenterActivity instance) {
    // get() is called on each injection, so whether activities share one presenter depends on the
    // provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
