/*
 * Hands the view held by a GoodsCollectModule to Dagger as a Factory; each get calls provideView,
 * and Preconditions.checkNotNull throws when the view is null.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.mine.mvp.contract.GoodsCollectContract;

public final class GoodsCollectModule_ProvideGoodsCollectViewFactory implements Factory<GoodsCollectContract.View> {
  private final GoodsCollectModule module;

  public GoodsCollectModule_ProvideGoodsCollectViewFactory(GoodsCollectModule module) {
    this.module = module;
  }

  @Override
  public GoodsCollectContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GoodsCollectModule_ProvideGoodsCollectViewFactory create(GoodsCollectModule module) {
    return new GoodsCollectModule_ProvideGoodsCollectViewFactory(module);
  }

  /**
   * Same lookup as get, but on a module given per call, so no factory instance is needed; a null
   * view still fails with the same message.
   */
  public static GoodsCollectContract.View proxyProvideGoodsCollectView(GoodsCollectModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
