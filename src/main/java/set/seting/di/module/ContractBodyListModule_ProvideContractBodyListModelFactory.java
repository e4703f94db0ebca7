/*
 * Dagger Factory for the contract-body-list Model. Each get() obtains a concrete model from the
 * Provider, runs it through the module's provideModel and null-checks the result. create wraps the
 * module and provider, and proxyProvideModel does the same module call and check for a model
 * already in hand.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.mvp.contract.ContractBodyListContract;
import set.seting.mvp.model.ContractBodyListModel;

public final class ContractBodyListModule_ProvideContractBodyListModelFactory implements Factory<ContractBodyListContract.Model> {
  private final ContractBodyListModule module;

  /**
   * Called again on each get(), so whether two gets return the same model is up to this provider.
   */
  private final Provider<ContractBodyListModel> modelProvider;

  public ContractBodyListModule_ProvideContractBodyListModelFactory(ContractBodyListModule module, Provider<ContractBodyListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ContractBodyListContract.Model get() {
    // Order matters only in that the provider is invoked first. A null from provideModel then
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContractBodyListModule_ProvideContractBodyListModelFactory create(ContractBodyListModule module, Provider<ContractBodyListModel> modelProvider) {
    return new ContractBodyListModule_ProvideContractBodyListModelFactory(module, modelProvider);
  }

  public static ContractBodyListContract.Model proxyProvideModel(ContractBodyListModule instance, ContractBodyListModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
