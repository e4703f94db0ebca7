/*
 * Supplies ModifyNewPhoneActivity with its presenter: injectMembers takes a
 * ModifyNewPhonePresenter from the provider and passes it to the base activity's injector, which
 * sets mPresenter.
 */
package member.wallet.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.wallet.mvp.presenter.ModifyNewPhonePresenter;

public final class ModifyNewPhoneActivity_MembersInjector implements MembersInjector<ModifyNewPhoneActivity> {
  /**
   * Held for the injector's lifetime; get() is called only when members are injected.
   */
  private final Provider<ModifyNewPhonePresenter> presenterProvider;

  public ModifyNewPhoneActivity_MembersInjector(Provider<ModifyNewPhonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModifyNewPhoneActivity> create(
      Provider<ModifyNewPhonePresenter> presenterProvider) {
    return new ModifyNewPhoneActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModifyNewPhoneActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }

  /**
   * Has the same effect as injectMembers, but each method asks the provider separately, so calling
   * both fetches twice.
   */
  public void injectActivity(ModifyNewPhoneActivity activity) {
    BaseMvpActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }
}
