/*
 * Injects the presenter into PersonRealNameUpdatePicActivity. It holds a presenter provider, and
 * each injectMembers call gets a presenter from it and passes that presenter to the base
 * activity's injector. Whether repeated injections share one instance depends only on the
 * provider's scope.
 */
package set.realnameauth.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.realnameauth.mvp.presenter.PersonRealNamePresenter;

public final class PersonRealNameUpdatePicActivity_MembersInjector implements MembersInjector<PersonRealNameUpdatePicActivity> {
  private final Provider<PersonRealNamePresenter> presenterProvider;

  public PersonRealNameUpdatePicActivity_MembersInjector(
      Provider<PersonRealNamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonRealNameUpdatePicActivity> create(
      Provider<PersonRealNamePresenter> presenterProvider) {
    return new PersonRealNameUpdatePicActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonRealNameUpdatePicActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(PersonRealNameUpdatePicActivity instance) {
    // get is called on every injection rather than cached in this object.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
