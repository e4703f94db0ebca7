/*
 * Dagger Factory for ContractManagePresenter. get delegates to newPresenter, which pulls one model
 * and one view from the stored providers and passes them to the presenter constructor. The static
 * create method wraps both providers in a new factory.
 */
package set.seting.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.seting.mvp.contract.ContractManageContract;

public final class ContractManagePresenter_Factory implements Factory {
  private final Provider<ContractManageContract.Model> modelProvider;

  private final Provider<ContractManageContract.View> viewProvider;

  @Override
  public Object get() {
    // Returns Object because Factory is implemented without a type argument.
    return newPresenter();
  }

  public ContractManagePresenter_Factory(
      Provider<ContractManageContract.Model> modelProvider,
      Provider<ContractManageContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public ContractManagePresenter newPresenter() {
    return new ContractManagePresenter(modelProvider.get(), viewProvider.get());
  }

  public static ContractManagePresenter_Factory create(
      Provider<ContractManageContract.Model> modelProvider,
      Provider<ContractManageContract.View> viewProvider) {
    return new ContractManagePresenter_Factory(modelProvider, viewProvider);
  }
}
