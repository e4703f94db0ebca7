/*
 * Supplies ConfirmLegalIdCardActivity with its presenter. create wraps a Provider of
 * ConfirmLegalIdCardPresenter. Each injectMembers call asks that provider for an instance and
 * passes it to BaseMvpActivity_MembersInjector.injectMPresenter together with the activity.
 * Whether repeated calls return the same presenter depends on how the provider is scoped.
 */
package set.realnameauth.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.realnameauth.mvp.presenter.ConfirmLegalIdCardPresenter;

public final class ConfirmLegalIdCardActivity_MembersInjector
    implements MembersInjector<ConfirmLegalIdCardActivity> {
  private final Provider<ConfirmLegalIdCardPresenter> presenterProvider;

  public ConfirmLegalIdCardActivity_MembersInjector(
      Provider<ConfirmLegalIdCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmLegalIdCardActivity> create(
      Provider<ConfirmLegalIdCardPresenter> presenterProvider) {
    return new ConfirmLegalIdCardActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConfirmLegalIdCardActivity instance) {
    injectPresenter(instance);
  }

  /**
   * Calls presenterProvider.get() on every invocation, so this has to run before any activity code
   * reads mPresenter.
   */
  public void injectPresenter(ConfirmLegalIdCardActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
