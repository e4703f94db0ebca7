/*
 * Supplies the receipt-management contract model. get() obtains a ReceiptManageModel from
 * modelProvider and hands it to ReceiptManageModule.provideModel, which returns that same object,
 * then passes the result through a non-null check. create pairs a module with a provider.
 * proxyProvideModel skips the provider and applies the module call and check to a given model.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.mvp.contract.ReceiptManageContract;
import set.seting.mvp.model.ReceiptManageModel;

public final class ReceiptManageModule_ProvideReceiptManageModelFactory implements Factory<ReceiptManageContract.Model> {
  private final ReceiptManageModule module;

  private final Provider<ReceiptManageModel> modelProvider;

  public ReceiptManageModule_ProvideReceiptManageModelFactory(ReceiptManageModule module, Provider<ReceiptManageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReceiptManageContract.Model get() {
    // The provider is queried anew on every call, so this class itself keeps no instance.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReceiptManageModule_ProvideReceiptManageModelFactory create(ReceiptManageModule module, Provider<ReceiptManageModel> modelProvider) {
    return new ReceiptManageModule_ProvideReceiptManageModelFactory(module, modelProvider);
  }

  public static ReceiptManageContract.Model proxyProvideModel(ReceiptManageModule instance, ReceiptManageModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
