/*
 * Dagger Factory for the edit-contract-detail Model. get() fetches a concrete model from the
 * Provider, passes it through the module's provideModel and null-checks the result. create pairs
 * the module with the provider, and proxyProvideModel repeats the module call and null check on a
 * model the caller already has.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.mvp.contract.EditContractDetailContract;
import set.seting.mvp.model.EditContractDetailModel;

public final class EditContractDetailModule_ProvideEditContractDetailModelFactory implements Factory<EditContractDetailContract.Model> {
  private final EditContractDetailModule module;

  /**
   * Queried afresh on every get(), so whether repeated calls receive one shared model depends on
   * this provider.
   */
  private final Provider<EditContractDetailModel> modelProvider;

  public EditContractDetailModule_ProvideEditContractDetailModelFactory(EditContractDetailModule module, Provider<EditContractDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EditContractDetailContract.Model get() {
    // The provider is called first and its model goes into provideModel. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EditContractDetailModule_ProvideEditContractDetailModelFactory create(EditContractDetailModule module, Provider<EditContractDetailModel> modelProvider) {
    return new EditContractDetailModule_ProvideEditContractDetailModelFactory(module, modelProvider);
  }

  public static EditContractDetailContract.Model proxyProvideModel(EditContractDetailModule instance, EditContractDetailModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
