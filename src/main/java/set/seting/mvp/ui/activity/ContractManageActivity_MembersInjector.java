/*
 * Gives a ContractManageActivity its presenter through Dagger's MembersInjector contract. Each
 * injectMembers call asks the held Provider for a presenter. It then passes that presenter to the
 * base activity's injector, which stores it in the presenter field the activity inherits.
 */
package set.seting.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.seting.mvp.presenter.ContractManagePresenter;

public final class ContractManageActivity_MembersInjector implements MembersInjector<ContractManageActivity> {
  private final Provider<ContractManagePresenter> presenterProvider;

  public ContractManageActivity_MembersInjector(Provider<ContractManagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContractManageActivity> create(Provider<ContractManagePresenter> presenterProvider) {
    return new ContractManageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContractManageActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(ContractManageActivity instance) {
    // A new get() runs on every injection. Whether two screens share one presenter depends on how
    // the provider is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
