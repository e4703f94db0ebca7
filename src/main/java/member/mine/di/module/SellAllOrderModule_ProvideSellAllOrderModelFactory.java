/*
 * Supplies SellAllOrderContract.Model to Dagger as a Factory. Each get takes a SellAllOrderModel
 * from the provider, passes it through the module's provideModel and applies
 * Preconditions.checkNotNull, so a null result fails at once with a NullPointerException carrying
 * the shown message.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.mvp.contract.SellAllOrderContract;
import member.mine.mvp.model.SellAllOrderModel;

public final class SellAllOrderModule_ProvideSellAllOrderModelFactory implements Factory<SellAllOrderContract.Model> {
  private final SellAllOrderModule module;

  private final Provider<SellAllOrderModel> provider;

  public SellAllOrderModule_ProvideSellAllOrderModelFactory(
      SellAllOrderModule module, Provider<SellAllOrderModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SellAllOrderContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SellAllOrderModule_ProvideSellAllOrderModelFactory create(
      SellAllOrderModule module, Provider<SellAllOrderModel> provider) {
    return new SellAllOrderModule_ProvideSellAllOrderModelFactory(module, provider);
  }

  /**
   * Static variant for a caller that already has the module and a model; it skips the provider and
   * the factory object but keeps the null check.
   */
  public static SellAllOrderContract.Model proxyProvideSellAllOrderModel(
      SellAllOrderModule instance, SellAllOrderModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
