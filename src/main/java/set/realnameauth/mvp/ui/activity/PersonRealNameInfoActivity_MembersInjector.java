/*
 * Supplies PersonRealNameInfoActivity with its presenter. Each injectMembers call asks the wrapped
 * Provider for a PersonRealNameInfoPresenter and passes it, with the activity, to
 * BaseMvpActivity_MembersInjector.injectMPresenter. Whether repeated calls return the same
 * presenter depends on how the provider is scoped.
 */
package set.realnameauth.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.realnameauth.mvp.presenter.PersonRealNameInfoPresenter;

public final class PersonRealNameInfoActivity_MembersInjector
    implements MembersInjector<PersonRealNameInfoActivity> {
  private final Provider<PersonRealNameInfoPresenter> presenterProvider;

  public PersonRealNameInfoActivity_MembersInjector(
      Provider<PersonRealNameInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonRealNameInfoActivity> create(
      Provider<PersonRealNameInfoPresenter> presenterProvider) {
    return new PersonRealNameInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonRealNameInfoActivity instance) {
    injectPresenter(instance);
  }

  /**
   * Calls presenterProvider.get() on every invocation, so this must run before onViewClicked
   * submits through mPresenter.
   */
  public void injectPresenter(PersonRealNameInfoActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
