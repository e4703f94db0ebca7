/*
 * A Dagger members injector for PersonZhiFragment: it holds a presenter provider and, on
 * injection, hands a fresh PersonZhiPresenter to the base fragment's injector, which fills
 * mPresenter.
 */
package member.mine.mvp.ui.fragment;

import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.mine.mvp.presenter.PersonZhiPresenter;

public final class PersonZhiFragment_MembersInjector implements MembersInjector<PersonZhiFragment> {
  private final Provider<PersonZhiPresenter> presenterProvider;

  public PersonZhiFragment_MembersInjector(Provider<PersonZhiPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonZhiFragment> create(
      Provider<PersonZhiPresenter> presenterProvider) {
    return new PersonZhiFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonZhiFragment instance) {
    // Takes one presenter from the provider for each injectMembers call.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
