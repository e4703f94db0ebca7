/*
 * Hands the view held by a SellAllOrderModule to Dagger as a Factory; get calls provideView on
 * each request and throws through Preconditions.checkNotNull when the view is null.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.mine.mvp.contract.SellAllOrderContract;

public final class SellAllOrderModule_ProvideSellAllOrderViewFactory implements Factory<SellAllOrderContract.View> {
  private final SellAllOrderModule module;

  public SellAllOrderModule_ProvideSellAllOrderViewFactory(SellAllOrderModule module) {
    this.module = module;
  }

  @Override
  public SellAllOrderContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SellAllOrderModule_ProvideSellAllOrderViewFactory create(SellAllOrderModule module) {
    return new SellAllOrderModule_ProvideSellAllOrderViewFactory(module);
  }

  /**
   * Static form of get for a caller that already holds the module, keeping the same null check.
   */
  public static SellAllOrderContract.View proxyProvideSellAllOrderView(SellAllOrderModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
