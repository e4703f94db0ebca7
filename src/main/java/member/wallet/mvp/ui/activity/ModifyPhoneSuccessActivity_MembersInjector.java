/*
 * Supplies the presenter of a ModifyPhoneSuccessActivity through Dagger's MembersInjector
 * contract. The provider is stored once at construction, either directly or via create. Each
 * injectMembers call forwards to injectPresenter, which pulls a presenter from that provider and
 * hands it to the base activity's injector to set mPresenter.
 */
package member.wallet.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.wallet.mvp.presenter.ModifyPhoneSuccessPresenter;

public final class ModifyPhoneSuccessActivity_MembersInjector implements MembersInjector<ModifyPhoneSuccessActivity> {
  private final Provider<ModifyPhoneSuccessPresenter> presenterProvider;

  public ModifyPhoneSuccessActivity_MembersInjector(Provider<ModifyPhoneSuccessPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModifyPhoneSuccessActivity> create(Provider<ModifyPhoneSuccessPresenter> presenterProvider) {
      return new ModifyPhoneSuccessActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModifyPhoneSuccessActivity instance) {
   injectPresenter(instance);
  }

  /**
   * Injects the mPresenter field of this instance.
   * 
   * @param instance the ModifyPhoneSuccessActivity instance in which the mPresenter field should
   *     be injected
   */
  public void injectPresenter(ModifyPhoneSuccessActivity instance) {
    // A new get() happens on every injection, so whether activities share a presenter depends on
    // the provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
