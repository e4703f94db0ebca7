/*
 * Exposes ResetPasswordModule.provideView as a Dagger Factory that yields the View the module was
 * built with.
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.wallet.mvp.contract.ResetPasswordContract;

public final class ResetPasswordModule_ProvideResetPasswordViewFactory implements Factory<ResetPasswordContract.View> {
  private final ResetPasswordModule module;

  public ResetPasswordModule_ProvideResetPasswordViewFactory(ResetPasswordModule module) {
      this.module = module;
  }

  @Override
  public ResetPasswordContract.View get() {
    return provideView();
  }

  public ResetPasswordContract.View provideView() {
      // The module gives back its constructor argument, so a null View passed to the module makes
      // every call here throw NullPointerException.
      return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ResetPasswordModule_ProvideResetPasswordViewFactory create(ResetPasswordModule module) {
      return new ResetPasswordModule_ProvideResetPasswordViewFactory(module);
  }

  /**
   * Static form with the same null check, for callers without a factory instance.
   */
  public static ResetPasswordContract.View provideViewStatic(ResetPasswordModule module) {
      return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
