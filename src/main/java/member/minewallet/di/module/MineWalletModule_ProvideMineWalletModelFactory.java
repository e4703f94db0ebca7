/*
 * Wraps MineWalletModule's model binding as a Dagger Factory: get() takes a MineWalletModel from
 * modelProvider, passes it through provideMineWalletModel and throws a NullPointerException on a
 * null result. The static create builds the factory from the same two inputs, and the static proxy
 * applies the binding to a model the caller already has.
 */
package member.minewallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.minewallet.mvp.contract.MineWalletContract;
import member.minewallet.mvp.model.MineWalletModel;

public final class MineWalletModule_ProvideMineWalletModelFactory
    implements Factory<MineWalletContract.Model> {
  private final MineWalletModule module;

  private final Provider<MineWalletModel> modelProvider;

  public MineWalletModule_ProvideMineWalletModelFactory(
      MineWalletModule module, Provider<MineWalletModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MineWalletContract.Model get() {
    // The provider is read on every call, so instance sharing follows that provider's scope.
    return Preconditions.checkNotNull(
        module.provideMineWalletModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MineWalletModule_ProvideMineWalletModelFactory create(
      MineWalletModule module, Provider<MineWalletModel> modelProvider) {
    return new MineWalletModule_ProvideMineWalletModelFactory(module, modelProvider);
  }

  /** Proxies {@link MineWalletModule#provideMineWalletModel(MineWalletModel)}. */
  public static MineWalletContract.Model proxyProvideMineWalletModel(
      MineWalletModule instance, MineWalletModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineWalletModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
