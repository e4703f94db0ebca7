/*
 * Sets the presenter on a ModifySecurityPhoneActivity for Dagger. The provider passed to the
 * constructor or to create is kept, and injectMembers delegates to injectPresenter, which asks
 * that provider for a presenter and stores it through the base activity's mPresenter injector.
 * Every call fetches again from the provider, so sharing follows the provider's scope.
 */
package member.wallet.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.wallet.mvp.presenter.ModifySecurityPhonePresenter;

public final class ModifySecurityPhoneActivity_MembersInjector implements MembersInjector<ModifySecurityPhoneActivity> {
  private final Provider<ModifySecurityPhonePresenter> presenterProvider;

  public ModifySecurityPhoneActivity_MembersInjector(Provider<ModifySecurityPhonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModifySecurityPhoneActivity> create(Provider<ModifySecurityPhonePresenter> presenterProvider) {
      return new ModifySecurityPhoneActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModifySecurityPhoneActivity instance) {
   injectPresenter(instance);
  }

  /**
   * Injects the mPresenter field of this instance.
   * 
   * @param instance the ModifySecurityPhoneActivity instance in which the mPresenter field should
   *     be injected
   */
  public void injectPresenter(ModifySecurityPhoneActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
