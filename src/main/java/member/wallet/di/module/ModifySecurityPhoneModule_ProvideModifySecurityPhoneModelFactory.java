/*
 * Turns ModifySecurityPhoneModule.provideModel into a Dagger Factory for
 * ModifySecurityPhoneContract.Model. get() delegates to provideModel(), which pulls a
 * ModifySecurityPhoneModel from modelProvider, lets the module return it as the contract type, and
 * checks the result for null.
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.mvp.contract.ModifySecurityPhoneContract;
import member.wallet.mvp.model.ModifySecurityPhoneModel;

public final class ModifySecurityPhoneModule_ProvideModifySecurityPhoneModelFactory implements Factory<ModifySecurityPhoneContract.Model> {
  private final ModifySecurityPhoneModule module;
  /**
   * This provider is read on every call because the factory caches nothing itself.
   */
  private final Provider<ModifySecurityPhoneModel> modelProvider;

  public ModifySecurityPhoneModule_ProvideModifySecurityPhoneModelFactory(ModifySecurityPhoneModule module, Provider<ModifySecurityPhoneModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
  }

  @Override
  public ModifySecurityPhoneContract.Model get() {
    return provideModel();
  }

  public ModifySecurityPhoneContract.Model provideModel() {
      // The module returns its parameter unchanged, so this check fails only when modelProvider
      // yields null. The failure is a NullPointerException carrying this message.
      return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModifySecurityPhoneModule_ProvideModifySecurityPhoneModelFactory create(ModifySecurityPhoneModule module, Provider<ModifySecurityPhoneModel> modelProvider) {
      return new ModifySecurityPhoneModule_ProvideModifySecurityPhoneModelFactory(module, modelProvider);
  }

  /**
   * Static path for a caller that already has the ModifySecurityPhoneModel; it skips modelProvider
   * and keeps the null check.
   */
  public static ModifySecurityPhoneContract.Model provideModelStatic(ModifySecurityPhoneModule module, ModifySecurityPhoneModel model) {
      return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
