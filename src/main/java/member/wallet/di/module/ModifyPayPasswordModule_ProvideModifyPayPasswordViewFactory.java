/*
 * Adapts the module's provideView method to Dagger's Factory interface, so that a component can
 * get the ModifyPayPasswordContract.View the module supplies.
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.wallet.mvp.contract.ModifyPayPasswordContract;

public final class ModifyPayPasswordModule_ProvideModifyPayPasswordViewFactory implements Factory<ModifyPayPasswordContract.View> {
  private final ModifyPayPasswordModule module;

  public ModifyPayPasswordModule_ProvideModifyPayPasswordViewFactory(ModifyPayPasswordModule module) {
      this.module = module;
  }

  @Override
  public ModifyPayPasswordContract.View get() {
    return provideView();
  }

  public ModifyPayPasswordContract.View provideView() {
      // No Provider is involved because the View comes straight from the module. A null View
      // raises NullPointerException here, not later when the view is first used.
      return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModifyPayPasswordModule_ProvideModifyPayPasswordViewFactory create(ModifyPayPasswordModule module) {
      return new ModifyPayPasswordModule_ProvideModifyPayPasswordViewFactory(module);
  }

  /**
   * Static form with the same null check, for callers that hold the module but no factory
   * instance.
   */
  public static ModifyPayPasswordContract.View provideViewStatic(ModifyPayPasswordModule module) {
      return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
