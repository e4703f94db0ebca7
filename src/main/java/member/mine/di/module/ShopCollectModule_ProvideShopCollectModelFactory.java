/*
 * Supplies the shop-favourites Model for injection. Each get() call takes a ShopCollectModel from
 * modelProvider, passes it through ShopCollectModule.provideModel and returns that same object. A
 * null result is rejected. create builds an instance, and proxyProvideModel performs the identical
 * checked call for a caller holding a module and a model.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.mvp.contract.ShopCollectContract;
import member.mine.mvp.model.ShopCollectModel;

/**
 * 店铺收藏Module
 */
public final class ShopCollectModule_ProvideShopCollectModelFactory implements Factory {
  private final ShopCollectModule module;

  private final Provider<ShopCollectModel> modelProvider;

  public ShopCollectModule_ProvideShopCollectModelFactory(
      ShopCollectModule module, Provider<ShopCollectModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    return getModel();
  }

  /**
   * Because provideModel returns its argument unchanged, the result is whatever modelProvider
   * yields; a null there throws a NullPointerException with the message below.
   */
  public ShopCollectContract.Model getModel() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShopCollectModule_ProvideShopCollectModelFactory create(
      ShopCollectModule module, Provider<ShopCollectModel> modelProvider) {
    return new ShopCollectModule_ProvideShopCollectModelFactory(module, modelProvider);
  }

  /** Proxies {@link ShopCollectModule#provideModel(ShopCollectModel)}. */
  public static ShopCollectContract.Model proxyProvideModel(
      ShopCollectModule instance, ShopCollectModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
