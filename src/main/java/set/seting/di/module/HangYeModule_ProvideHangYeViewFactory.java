/*
 * Hands out the View stored in a HangYeModule, either through get on an instance from create or
 * through the static proxy. It throws NullPointerException with the quoted message if the module
 * holds null.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.seting.mvp.contract.HangYeContract;

public final class HangYeModule_ProvideHangYeViewFactory implements Factory<HangYeContract.View> {
  private final HangYeModule module;

  public HangYeModule_ProvideHangYeViewFactory(HangYeModule module) {
    this.module = module;
  }

  @Override
  public HangYeContract.View get() {
    return provideView();
  }

  public HangYeContract.View provideView() {
    // Each call reads the module again, so every get returns the same View object the module was
    // built with.
    return Preconditions.checkNotNull(module.provideHangYeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HangYeModule_ProvideHangYeViewFactory create(HangYeModule module) {
    return new HangYeModule_ProvideHangYeViewFactory(module);
  }

  public static HangYeContract.View proxyProvideView(HangYeModule instance) {
    return Preconditions.checkNotNull(instance.provideHangYeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
