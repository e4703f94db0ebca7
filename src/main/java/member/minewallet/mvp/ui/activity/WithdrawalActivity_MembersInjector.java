/*
 * Dagger injector for WithdrawalActivity: on each injectMembers call it takes a presenter from the
 * provider and stores it through the base activity's injector, which fills the inherited
 * mPresenter field.
 */
package member.minewallet.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.minewallet.mvp.presenter.WithdrawalPresenter;

public final class WithdrawalActivity_MembersInjector implements MembersInjector<WithdrawalActivity> {
  private final Provider<WithdrawalPresenter> presenterProvider;

  public WithdrawalActivity_MembersInjector(Provider<WithdrawalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WithdrawalActivity> create(
      Provider<WithdrawalPresenter> presenterProvider) {
    return new WithdrawalActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WithdrawalActivity instance) {
    // The provider is queried on every injection; whether it returns a shared or a new presenter
    // depends on its binding.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }

}
