/*
 * Supplies PersonZiFragment's presenter from the given provider. create wraps the provider.
 * injectMembers calls injectPresenter, which takes one presenter from the provider and hands it to
 * the base fragment's injector to store in mPresenter, so the fragment cannot use mPresenter
 * before this runs.
 */
package member.mine.mvp.ui.fragment;

import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.mine.mvp.presenter.PersonZiPresenter;

public final class PersonZiFragment_MembersInjector implements MembersInjector<PersonZiFragment> {
  private final Provider<PersonZiPresenter> presenterProvider;

  public PersonZiFragment_MembersInjector(Provider<PersonZiPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonZiFragment> create(Provider<PersonZiPresenter> presenterProvider) {
    return new PersonZiFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonZiFragment instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(PersonZiFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
