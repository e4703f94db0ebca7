/*
 * Turns ModifySecurityPhoneModule.provideView into a Dagger Factory that returns the View the
 * module was constructed with.
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.wallet.mvp.contract.ModifySecurityPhoneContract;

public final class ModifySecurityPhoneModule_ProvideModifySecurityPhoneViewFactory implements Factory<ModifySecurityPhoneContract.View> {
  private final ModifySecurityPhoneModule module;

  public ModifySecurityPhoneModule_ProvideModifySecurityPhoneViewFactory(ModifySecurityPhoneModule module) {
      this.module = module;
  }

  @Override
  public ModifySecurityPhoneContract.View get() {
    return provideView();
  }

  public ModifySecurityPhoneContract.View provideView() {
      // Because the module returns its constructor argument, building the module with a null View
      // makes this line throw NullPointerException on every call.
      return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModifySecurityPhoneModule_ProvideModifySecurityPhoneViewFactory create(ModifySecurityPhoneModule module) {
      return new ModifySecurityPhoneModule_ProvideModifySecurityPhoneViewFactory(module);
  }

  /**
   * Static form of the same lookup and null check, for use without a factory instance.
   */
  public static ModifySecurityPhoneContract.View provideViewStatic(ModifySecurityPhoneModule module) {
      return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
