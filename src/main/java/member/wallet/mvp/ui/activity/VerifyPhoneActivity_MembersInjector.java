/*
 * Dagger members injector for VerifyPhoneActivity: it keeps a presenter provider and, on
 * injectMembers, takes one presenter from it and passes it to the base MVP activity's injector.
 * That sets the mPresenter that submitVerification checks before use.
 */
package member.wallet.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.wallet.mvp.presenter.VerifyPhonePresenter;

public final class VerifyPhoneActivity_MembersInjector implements MembersInjector<VerifyPhoneActivity> {
  private final Provider<VerifyPhonePresenter> presenterProvider;

  public VerifyPhoneActivity_MembersInjector(Provider<VerifyPhonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VerifyPhoneActivity> create(
      Provider<VerifyPhonePresenter> presenterProvider) {
    return new VerifyPhoneActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VerifyPhoneActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(VerifyPhoneActivity instance) {
    // get() runs on each injection, so the provider's scope decides whether a presenter is shared.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
