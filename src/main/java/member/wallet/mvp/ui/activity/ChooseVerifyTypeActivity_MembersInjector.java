/*
 * Supplies ChooseVerifyTypeActivity with its presenter. Each injectMembers call takes one value
 * from the provider and hands it to the base activity injector, which stores it as mPresenter.
 * Whether repeated injections share a presenter depends on the provider's scope, not on this
 * class.
 */
package member.wallet.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.wallet.mvp.presenter.ChooseVerifyTypePresenter;

public final class ChooseVerifyTypeActivity_MembersInjector implements MembersInjector<ChooseVerifyTypeActivity> {
  private final Provider<ChooseVerifyTypePresenter> presenterProvider;

  public ChooseVerifyTypeActivity_MembersInjector(Provider<ChooseVerifyTypePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseVerifyTypeActivity> create(Provider<ChooseVerifyTypePresenter> presenterProvider) {
    return new ChooseVerifyTypeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseVerifyTypeActivity instance) {
    injectActivity(instance);

  }

  /**
   * presenterProvider.get() runs once for each injection.
   */
  public void injectActivity(ChooseVerifyTypeActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
