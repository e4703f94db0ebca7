/*
 * Dagger Factory for the contract-manage Model. get() asks the Provider for a concrete model,
 * routes it through the module's provideModel and rejects null. create stores the module and
 * provider, and proxyProvideModel performs the same call and check on a model the caller supplies.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.mvp.contract.ContractManageContract;
import set.seting.mvp.model.ContractManageModel;

public final class ContractManageModule_ProvideContractManageModelFactory implements Factory<ContractManageContract.Model> {
  private final ContractManageModule module;

  /**
   * Invoked once per get(); reuse of one model across calls comes only from this provider.
   */
  private final Provider<ContractManageModel> modelProvider;

  public ContractManageModule_ProvideContractManageModelFactory(ContractManageModule module, Provider<ContractManageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ContractManageContract.Model get() {
    // Preconditions.checkNotNull turns a null result from provideModel into a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContractManageModule_ProvideContractManageModelFactory create(ContractManageModule module, Provider<ContractManageModel> modelProvider) {
    return new ContractManageModule_ProvideContractManageModelFactory(module, modelProvider);
  }

  public static ContractManageContract.Model proxyProvideModel(ContractManageModule instance, ContractManageModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
