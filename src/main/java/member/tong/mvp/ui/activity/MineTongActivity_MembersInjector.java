/*
 * Supplies MineTongActivity's presenter: it keeps a presenter provider, and injectMembers takes a
 * presenter from it and passes it to the base activity's injector, which sets mPresenter.
 */
package member.tong.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.tong.mvp.presenter.MineTongPresenter;

public final class MineTongActivity_MembersInjector implements MembersInjector<MineTongActivity> {
  private final Provider<MineTongPresenter> presenterProvider;

  public MineTongActivity_MembersInjector(Provider<MineTongPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineTongActivity> create(
      Provider<MineTongPresenter> presenterProvider) {
    return new MineTongActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineTongActivity instance) {
    // Asks the provider on each call; whether that gives a new presenter or a shared one depends
    // on the provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
