/*
 * Supplies SetNickNameActivity with its presenter. injectMembers takes one presenter from the
 * provider and stores it in mPresenter through the base activity's injector.
 */
package set.seting.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.seting.mvp.presenter.SetNickNamePresenter;

public final class SetNickNameActivity_MembersInjector implements MembersInjector<SetNickNameActivity> {
  private final Provider<SetNickNamePresenter> presenterProvider;

  public SetNickNameActivity_MembersInjector(Provider<SetNickNamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetNickNameActivity> create(
      Provider<SetNickNamePresenter> presenterProvider) {
    return new SetNickNameActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetNickNameActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(SetNickNameActivity instance) {
    // get() is called on each injection, so whether instances are shared depends on the provider's
    // scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
