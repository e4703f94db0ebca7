/*
 * Supplies HuijuWalletActivity with its presenter: Dagger calls injectMembers, which takes a
 * HuijuWalletPresenter from the provider and hands it to the base activity's injector, which sets
 * mPresenter.
 */
package member.wallet.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.wallet.mvp.presenter.HuijuWalletPresenter;

public final class HuijuWalletActivity_MembersInjector implements MembersInjector<HuijuWalletActivity> {
  private final Provider<HuijuWalletPresenter> presenterProvider;

  public HuijuWalletActivity_MembersInjector(Provider<HuijuWalletPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HuijuWalletActivity> create(
      Provider<HuijuWalletPresenter> presenterProvider) {
    return new HuijuWalletActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HuijuWalletActivity instance) {
    // The provider is asked again on each call, and its binding decides whether that gives a fresh
    // presenter or a shared one.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }

  public void injectActivity(HuijuWalletActivity activity) {
    BaseMvpActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }
}
