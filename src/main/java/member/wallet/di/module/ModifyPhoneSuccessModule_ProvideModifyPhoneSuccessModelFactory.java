/*
 * Adapts ModifyPhoneSuccessModule.provideModel to Dagger's Factory interface. Each get() takes a
 * ModifyPhoneSuccessModel from modelProvider and passes it through the module, which returns it
 * unchanged as the contract Model, and a null result is rejected.
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.mvp.contract.ModifyPhoneSuccessContract;
import member.wallet.mvp.model.ModifyPhoneSuccessModel;

public final class ModifyPhoneSuccessModule_ProvideModifyPhoneSuccessModelFactory implements Factory<ModifyPhoneSuccessContract.Model> {
  private final ModifyPhoneSuccessModule module;
  /**
   * This factory stores nothing, so each get() goes back to this provider for a model.
   */
  private final Provider<ModifyPhoneSuccessModel> modelProvider;

  public ModifyPhoneSuccessModule_ProvideModifyPhoneSuccessModelFactory(ModifyPhoneSuccessModule module, Provider<ModifyPhoneSuccessModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
  }

  @Override
  public ModifyPhoneSuccessContract.Model get() {
    return provideModel();
  }

  public ModifyPhoneSuccessContract.Model provideModel() {
      // The module returns its argument as is, so a null here can only come from modelProvider.
      // checkNotNull turns that null into a NullPointerException with this message.
      return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModifyPhoneSuccessModule_ProvideModifyPhoneSuccessModelFactory create(ModifyPhoneSuccessModule module, Provider<ModifyPhoneSuccessModel> modelProvider) {
      return new ModifyPhoneSuccessModule_ProvideModifyPhoneSuccessModelFactory(module, modelProvider);
  }

  /**
   * Static variant that takes the model directly instead of through modelProvider; the null rule
   * is the same.
   */
  public static ModifyPhoneSuccessContract.Model provideModelStatic(ModifyPhoneSuccessModule module, ModifyPhoneSuccessModel model) {
      return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
