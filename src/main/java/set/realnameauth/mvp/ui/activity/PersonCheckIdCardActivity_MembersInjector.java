/*
 * Supplies PersonCheckIdCardActivity with its presenter. Each injectMembers call asks the wrapped
 * Provider for a CheckIdCardPresenter and passes it, with the activity, to
 * BaseMvpActivity_MembersInjector.injectMPresenter. Whether repeated calls return the same
 * presenter depends on how the provider is scoped.
 */
package set.realnameauth.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.realnameauth.mvp.presenter.CheckIdCardPresenter;

public final class PersonCheckIdCardActivity_MembersInjector
    implements MembersInjector<PersonCheckIdCardActivity> {
  private final Provider<CheckIdCardPresenter> presenterProvider;

  public PersonCheckIdCardActivity_MembersInjector(
      Provider<CheckIdCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonCheckIdCardActivity> create(
      Provider<CheckIdCardPresenter> presenterProvider) {
    return new PersonCheckIdCardActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonCheckIdCardActivity instance) {
    injectPresenter(instance);
  }

  /**
   * Calls presenterProvider.get() on every invocation, so this must run before initData reads
   * mPresenter.
   */
  public void injectPresenter(PersonCheckIdCardActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
