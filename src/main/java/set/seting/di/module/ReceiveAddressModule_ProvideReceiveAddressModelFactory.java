/*
 * Supplies the receive-address contract model. get() takes a ReceiveAddressModel from
 * modelProvider and lets ReceiveAddressModule.provideModel return it as the contract type, then
 * checks that the result is not null. create builds the factory from a module and a provider.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.mvp.contract.ReceiveAddressContract;
import set.seting.mvp.model.ReceiveAddressModel;

public final class ReceiveAddressModule_ProvideReceiveAddressModelFactory implements Factory<ReceiveAddressContract.Model> {
  private final ReceiveAddressModule module;

  private final Provider<ReceiveAddressModel> modelProvider;

  public ReceiveAddressModule_ProvideReceiveAddressModelFactory(ReceiveAddressModule module, Provider<ReceiveAddressModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReceiveAddressContract.Model get() {
    // Because provideModel returns its argument unchanged, this check fails only when
    // modelProvider yields null.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReceiveAddressModule_ProvideReceiveAddressModelFactory create(ReceiveAddressModule module, Provider<ReceiveAddressModel> modelProvider) {
    return new ReceiveAddressModule_ProvideReceiveAddressModelFactory(module, modelProvider);
  }

  /**
   * Static entry that applies the same module call and null check to a model already in hand.
   */
  public static ReceiveAddressContract.Model proxyProvideModel(ReceiveAddressModule instance, ReceiveAddressModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
