/*
 * Bridges ResetNewPassWordModule.provideView to Dagger's Factory interface and returns the View
 * stored in the module at construction.
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.wallet.mvp.contract.ResetNewPassWordContract;

public final class ResetNewPassWordModule_ProvideResetNewPassWordViewFactory implements Factory<ResetNewPassWordContract.View> {
  private final ResetNewPassWordModule module;

  public ResetNewPassWordModule_ProvideResetNewPassWordViewFactory(ResetNewPassWordModule module) {
      this.module = module;
  }

  @Override
  public ResetNewPassWordContract.View get() {
    return provideView();
  }

  public ResetNewPassWordContract.View provideView() {
      // The module returns its constructor argument unchanged, so a module built with a null View
      // fails here with NullPointerException on each call.
      return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ResetNewPassWordModule_ProvideResetNewPassWordViewFactory create(ResetNewPassWordModule module) {
      return new ResetNewPassWordModule_ProvideResetNewPassWordViewFactory(module);
  }

  /**
   * Static equivalent with the same null check, usable without creating a factory.
   */
  public static ResetNewPassWordContract.View provideViewStatic(ResetNewPassWordModule module) {
      return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
