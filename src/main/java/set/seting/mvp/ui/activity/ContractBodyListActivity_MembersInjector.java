/*
 * Dagger members injector for the list activity. Each call to injectMembers takes a value from the
 * presenter provider and hands it to the base activity's injector, which sets the presenter field.
 */
package set.seting.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.seting.mvp.presenter.ContractBodyListPresenter;

public final class ContractBodyListActivity_MembersInjector implements MembersInjector<ContractBodyListActivity> {
  private final Provider<ContractBodyListPresenter> presenterProvider;

  public ContractBodyListActivity_MembersInjector(Provider<ContractBodyListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory the generated component uses; it wraps the provider and does no other work.
   */
  public static MembersInjector<ContractBodyListActivity> create(Provider<ContractBodyListPresenter> presenterProvider) {
    return new ContractBodyListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContractBodyListActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(ContractBodyListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
