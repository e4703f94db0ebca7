/*
 * Dagger Factory for the contract-body-list View. get() and proxyProvideView return the view held
 * by the module, and both throw NullPointerException if it is null.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.seting.mvp.contract.ContractBodyListContract;

public final class ContractBodyListModule_ProvideContractBodyListViewFactory implements Factory<ContractBodyListContract.View> {
  private final ContractBodyListModule module;

  public ContractBodyListModule_ProvideContractBodyListViewFactory(ContractBodyListModule module) {
    this.module = module;
  }

  @Override
  public ContractBodyListContract.View get() {
    // The module does not check its constructor argument, so a null view is first reported here,
    // when the View is requested.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContractBodyListModule_ProvideContractBodyListViewFactory create(ContractBodyListModule module) {
    return new ContractBodyListModule_ProvideContractBodyListViewFactory(module);
  }

  public static ContractBodyListContract.View proxyProvideView(ContractBodyListModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
