/*
 * Dagger Factory for ContractBodyListPresenter. Each get call goes through newPresenter, which
 * asks the model and view providers for a value and builds a new presenter from them. create is a
 * static shortcut to the constructor.
 */
package set.seting.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.seting.mvp.contract.ContractBodyListContract;

public final class ContractBodyListPresenter_Factory implements Factory {
  private final Provider<ContractBodyListContract.Model> modelProvider;

  private final Provider<ContractBodyListContract.View> viewProvider;

  @Override
  public Object get() {
    // Returns Object because Factory is implemented without a type argument.
    return newPresenter();
  }

  public ContractBodyListPresenter_Factory(
      Provider<ContractBodyListContract.Model> modelProvider,
      Provider<ContractBodyListContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public ContractBodyListPresenter newPresenter() {
    // The model is fetched before the view, matching the presenter constructor.
    return new ContractBodyListPresenter(modelProvider.get(), viewProvider.get());
  }

  public static ContractBodyListPresenter_Factory create(
      Provider<ContractBodyListContract.Model> modelProvider,
      Provider<ContractBodyListContract.View> viewProvider) {
    return new ContractBodyListPresenter_Factory(modelProvider, viewProvider);
  }
}
