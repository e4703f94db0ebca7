/*
 * Connects SetPayPasswordModule.provideView to Dagger's Factory interface and returns the View
 * passed to the module's constructor.
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.wallet.mvp.contract.SetPayPasswordContract;

public final class SetPayPasswordModule_ProvideSetPayPasswordViewFactory implements Factory<SetPayPasswordContract.View> {
  private final SetPayPasswordModule module;

  public SetPayPasswordModule_ProvideSetPayPasswordViewFactory(SetPayPasswordModule module) {
      this.module = module;
  }

  @Override
  public SetPayPasswordContract.View get() {
    return provideView();
  }

  public SetPayPasswordContract.View provideView() {
      // The module returns its constructor argument, so constructing it with a null View makes
      // every call here throw NullPointerException.
      return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SetPayPasswordModule_ProvideSetPayPasswordViewFactory create(SetPayPasswordModule module) {
      return new SetPayPasswordModule_ProvideSetPayPasswordViewFactory(module);
  }

  /**
   * Static form with the same null check, usable without a factory instance.
   */
  public static SetPayPasswordContract.View provideViewStatic(SetPayPasswordModule module) {
      return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
