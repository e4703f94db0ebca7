/*
 * Supplies the shop-service-detail Model for injection. On each get() call it fetches a
 * ShopServiceDetailModel from modelProvider, passes it to ShopServiceDetailModule.provideModel and
 * returns the same object. A null result is rejected. create constructs the factory, and
 * proxyProvideModel does the same checked call for callers that already hold a module and a model.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.mvp.contract.ShopServiceDetailContract;
import member.mine.mvp.model.ShopServiceDetailModel;

/**
 * 店铺服务详情Module
 */
public final class ShopServiceDetailModule_ProvideShopServiceDetailModelFactory implements Factory {
  private final ShopServiceDetailModule module;

  private final Provider<ShopServiceDetailModel> modelProvider;

  public ShopServiceDetailModule_ProvideShopServiceDetailModelFactory(
      ShopServiceDetailModule module, Provider<ShopServiceDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    return getModel();
  }

  /**
   * provideModel returns its argument unchanged, so this yields exactly what modelProvider gives;
   * a null throws a NullPointerException with the message below.
   */
  public ShopServiceDetailContract.Model getModel() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShopServiceDetailModule_ProvideShopServiceDetailModelFactory create(
      ShopServiceDetailModule module, Provider<ShopServiceDetailModel> modelProvider) {
    return new ShopServiceDetailModule_ProvideShopServiceDetailModelFactory(module, modelProvider);
  }

  /** Proxies {@link ShopServiceDetailModule#provideModel(ShopServiceDetailModel)}. */
  public static ShopServiceDetailContract.Model proxyProvideModel(
      ShopServiceDetailModule instance, ShopServiceDetailModel model) {
    // Does not touch any provider; the given model goes straight to provideModel.
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
