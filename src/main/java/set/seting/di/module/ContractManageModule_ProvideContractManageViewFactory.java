/*
 * Dagger Factory for the contract-manage View. get() and the static proxyProvideView return the
 * module's view, throwing NullPointerException when it is null.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.seting.mvp.contract.ContractManageContract;

public final class ContractManageModule_ProvideContractManageViewFactory implements Factory<ContractManageContract.View> {
  private final ContractManageModule module;

  public ContractManageModule_ProvideContractManageViewFactory(ContractManageModule module) {
    this.module = module;
  }

  @Override
  public ContractManageContract.View get() {
    // A null view given to the module goes unnoticed until this first lookup of the View.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContractManageModule_ProvideContractManageViewFactory create(ContractManageModule module) {
    return new ContractManageModule_ProvideContractManageViewFactory(module);
  }

  public static ContractManageContract.View proxyProvideView(ContractManageModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
