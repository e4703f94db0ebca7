/*
 * Dagger members injector for SetPayPasswordActivity: it keeps a presenter provider and, on
 * injectMembers, takes one presenter from it and passes it to the base MVP activity's injector.
 * That sets mPresenter, which the activity's submit handler checks before use.
 */
package member.wallet.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.wallet.mvp.presenter.SetPayPasswordPresenter;

public final class SetPayPasswordActivity_MembersInjector implements MembersInjector<SetPayPasswordActivity> {
  private final Provider<SetPayPasswordPresenter> presenterProvider;

  public SetPayPasswordActivity_MembersInjector(
      Provider<SetPayPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetPayPasswordActivity> create(
      Provider<SetPayPasswordPresenter> presenterProvider) {
    return new SetPayPasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetPayPasswordActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(SetPayPasswordActivity instance) {
    // The provider is asked on every injection, so whether each activity gets its own presenter
    // depends on its scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
