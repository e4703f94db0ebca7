/*
 * Adapts the module's provideModel method to Dagger's Factory interface so that a component can
 * get a ModifyPayPasswordContract.Model on demand. Each get() takes a ModifyPayPasswordModel from
 * modelProvider, passes it to the module, and rejects a null result.
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.mvp.contract.ModifyPayPasswordContract;
import member.wallet.mvp.model.ModifyPayPasswordModel;

public final class ModifyPayPasswordModule_ProvideModifyPayPasswordModelFactory implements Factory<ModifyPayPasswordContract.Model> {
  private final ModifyPayPasswordModule module;
  /**
   * This factory keeps no result of its own, so every get() or provideModel() call asks this
   * provider again.
   */
  private final Provider<ModifyPayPasswordModel> modelProvider;

  public ModifyPayPasswordModule_ProvideModifyPayPasswordModelFactory(ModifyPayPasswordModule module, Provider<ModifyPayPasswordModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
  }

  @Override
  public ModifyPayPasswordContract.Model get() {
    return provideModel();
  }

  public ModifyPayPasswordContract.Model provideModel() {
      // Preconditions.checkNotNull throws NullPointerException with this message if the module
      // returns null, so a caller never receives a null Model from this factory.
      return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModifyPayPasswordModule_ProvideModifyPayPasswordModelFactory create(ModifyPayPasswordModule module, Provider<ModifyPayPasswordModel> modelProvider) {
      return new ModifyPayPasswordModule_ProvideModifyPayPasswordModelFactory(module, modelProvider);
  }

  /**
   * Static path for callers that already hold a ModifyPayPasswordModel; it bypasses modelProvider
   * but keeps the same null check.
   */
  public static ModifyPayPasswordContract.Model provideModelStatic(ModifyPayPasswordModule module, ModifyPayPasswordModel model) {
      return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
