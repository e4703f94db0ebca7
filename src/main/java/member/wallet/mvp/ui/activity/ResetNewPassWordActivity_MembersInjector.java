/*
 * Injects ResetNewPassWordActivity for Dagger by setting its presenter. The provider given to the
 * constructor or to create is retained, and injectMembers calls injectPresenter, which obtains a
 * presenter from that provider and assigns it through the base activity's mPresenter injector. A
 * fresh get() is made per call, so sharing depends on the provider's scope.
 */
package member.wallet.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.wallet.mvp.presenter.ResetNewPassWordPresenter;

public final class ResetNewPassWordActivity_MembersInjector implements MembersInjector<ResetNewPassWordActivity> {
  private final Provider<ResetNewPassWordPresenter> presenterProvider;

  public ResetNewPassWordActivity_MembersInjector(Provider<ResetNewPassWordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetNewPassWordActivity> create(Provider<ResetNewPassWordPresenter> presenterProvider) {
      return new ResetNewPassWordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetNewPassWordActivity instance) {
   injectPresenter(instance);
  }

  /**
   * Injects the mPresenter field of this instance.
   * 
   * @param instance the ResetNewPassWordActivity instance in which the mPresenter field should be
   *     injected
   */
  public void injectPresenter(ResetNewPassWordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
