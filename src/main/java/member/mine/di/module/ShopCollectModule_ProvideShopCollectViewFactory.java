/*
 * Supplies the shop-favourites View by calling ShopCollectModule.provideView on each get() call,
 * which returns the View stored at module construction, and rejecting null. create and
 * proxyProvideView are static entry points to the same checked call.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.mine.mvp.contract.ShopCollectContract;

/**
 * 店铺收藏Module
 */
public final class ShopCollectModule_ProvideShopCollectViewFactory implements Factory {
  private final ShopCollectModule module;

  public ShopCollectModule_ProvideShopCollectViewFactory(ShopCollectModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return getView();
  }

  /**
   * A module built with a null View makes this throw a NullPointerException here.
   */
  public ShopCollectContract.View getView() {
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShopCollectModule_ProvideShopCollectViewFactory create(ShopCollectModule module) {
    return new ShopCollectModule_ProvideShopCollectViewFactory(module);
  }

  /** Proxies {@link ShopCollectModule#provideView()}. */
  public static ShopCollectContract.View proxyProvideView(ShopCollectModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
