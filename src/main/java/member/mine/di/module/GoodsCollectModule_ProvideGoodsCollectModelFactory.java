/*
 * Supplies GoodsCollectContract.Model to Dagger as a Factory. get takes a GoodsCollectModel from
 * the provider, passes it through the module's provideModel and rejects a null result with
 * Preconditions.checkNotNull, so the failure surfaces at this point as a NullPointerException
 * carrying the shown message.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.mvp.contract.GoodsCollectContract;
import member.mine.mvp.model.GoodsCollectModel;

public final class GoodsCollectModule_ProvideGoodsCollectModelFactory implements Factory<GoodsCollectContract.Model> {
  private final GoodsCollectModule module;

  private final Provider<GoodsCollectModel> provider;

  public GoodsCollectModule_ProvideGoodsCollectModelFactory(
      GoodsCollectModule module, Provider<GoodsCollectModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GoodsCollectContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GoodsCollectModule_ProvideGoodsCollectModelFactory create(
      GoodsCollectModule module, Provider<GoodsCollectModel> provider) {
    return new GoodsCollectModule_ProvideGoodsCollectModelFactory(module, provider);
  }

  /**
   * Static path for a caller holding both the module and a model instance; it skips the provider
   * and the factory object but applies the same null check.
   */
  public static GoodsCollectContract.Model proxyProvideGoodsCollectModel(
      GoodsCollectModule instance, GoodsCollectModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
