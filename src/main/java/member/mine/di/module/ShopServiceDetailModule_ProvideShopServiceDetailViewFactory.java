/*
 * Supplies the shop-service-detail View by calling ShopServiceDetailModule.provideView on each
 * get() call. That call returns the View held since the module was built. A null result is
 * rejected. create and proxyProvideView reach the same checked call statically.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.mine.mvp.contract.ShopServiceDetailContract;

/**
 * 店铺服务详情Module
 */
public final class ShopServiceDetailModule_ProvideShopServiceDetailViewFactory implements Factory {
  private final ShopServiceDetailModule module;

  public ShopServiceDetailModule_ProvideShopServiceDetailViewFactory(
      ShopServiceDetailModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return getView();
  }

  /**
   * Throws a NullPointerException with the message below if the module was constructed with a null
   * View.
   */
  public ShopServiceDetailContract.View getView() {
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShopServiceDetailModule_ProvideShopServiceDetailViewFactory create(ShopServiceDetailModule module) {
    return new ShopServiceDetailModule_ProvideShopServiceDetailViewFactory(module);
  }

  /** Proxies {@link ShopServiceDetailModule#provideView()}. */
  public static ShopServiceDetailContract.View proxyProvideView(ShopServiceDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
