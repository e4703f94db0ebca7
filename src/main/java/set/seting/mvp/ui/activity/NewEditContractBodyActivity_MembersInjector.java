/*
 * Supplies the edit screen's presenter. injectMembers asks the provider for a presenter and hands
 * it to the base activity injector, which sets mPresenter. The provider is asked on every call, so
 * injecting the same activity again replaces its presenter with whatever the provider returns
 * next.
 */
package set.seting.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.seting.mvp.presenter.NewEditContractBodyPresenter;

public final class NewEditContractBodyActivity_MembersInjector implements MembersInjector<NewEditContractBodyActivity> {
  private final Provider<NewEditContractBodyPresenter> presenterProvider;

  public NewEditContractBodyActivity_MembersInjector(Provider<NewEditContractBodyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewEditContractBodyActivity> create(
      Provider<NewEditContractBodyPresenter> presenterProvider) {
    return new NewEditContractBodyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewEditContractBodyActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(NewEditContractBodyActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
