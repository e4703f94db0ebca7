/*
 * Wraps SecurityCenterModule.provideView in Dagger's Factory interface and returns the View held
 * by the module since its construction.
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.wallet.mvp.contract.SecurityCenterContract;

public final class SecurityCenterModule_ProvideSecurityCenterViewFactory implements Factory<SecurityCenterContract.View> {
  private final SecurityCenterModule module;

  public SecurityCenterModule_ProvideSecurityCenterViewFactory(SecurityCenterModule module) {
      this.module = module;
  }

  @Override
  public SecurityCenterContract.View get() {
    return provideView();
  }

  public SecurityCenterContract.View provideView() {
      // The module returns its constructor argument, so a null View given to the module makes this
      // throw NullPointerException on each call.
      return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SecurityCenterModule_ProvideSecurityCenterViewFactory create(SecurityCenterModule module) {
      return new SecurityCenterModule_ProvideSecurityCenterViewFactory(module);
  }

  /**
   * Static version of the same lookup and check, needing no factory instance.
   */
  public static SecurityCenterContract.View provideViewStatic(SecurityCenterModule module) {
      return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
