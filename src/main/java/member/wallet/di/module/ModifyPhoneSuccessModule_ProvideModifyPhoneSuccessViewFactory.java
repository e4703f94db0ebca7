/*
 * Adapts ModifyPhoneSuccessModule.provideView to Dagger's Factory interface and returns the View
 * instance that was given to the module's constructor.
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.wallet.mvp.contract.ModifyPhoneSuccessContract;

public final class ModifyPhoneSuccessModule_ProvideModifyPhoneSuccessViewFactory implements Factory<ModifyPhoneSuccessContract.View> {
  private final ModifyPhoneSuccessModule module;

  public ModifyPhoneSuccessModule_ProvideModifyPhoneSuccessViewFactory(ModifyPhoneSuccessModule module) {
      this.module = module;
  }

  @Override
  public ModifyPhoneSuccessContract.View get() {
    return provideView();
  }

  public ModifyPhoneSuccessContract.View provideView() {
      // The module hands back its constructor argument. If the module was built with a null View,
      // every call here throws NullPointerException with this message.
      return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModifyPhoneSuccessModule_ProvideModifyPhoneSuccessViewFactory create(ModifyPhoneSuccessModule module) {
      return new ModifyPhoneSuccessModule_ProvideModifyPhoneSuccessViewFactory(module);
  }

  /**
   * Static form for callers that hold the module but no factory instance; it applies the same null
   * check.
   */
  public static ModifyPhoneSuccessContract.View provideViewStatic(ModifyPhoneSuccessModule module) {
      return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
