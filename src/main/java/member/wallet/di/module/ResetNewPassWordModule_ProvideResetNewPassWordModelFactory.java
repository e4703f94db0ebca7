/*
 * Bridges ResetNewPassWordModule.provideModel to Dagger's Factory interface. Each get() obtains a
 * ResetNewPassWordModel from modelProvider, passes it through the module as the contract Model,
 * and throws if the result is null.
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.mvp.contract.ResetNewPassWordContract;
import member.wallet.mvp.model.ResetNewPassWordModel;

public final class ResetNewPassWordModule_ProvideResetNewPassWordModelFactory implements Factory<ResetNewPassWordContract.Model> {
  private final ResetNewPassWordModule module;
  /**
   * The factory holds no result, so each request goes back to this provider.
   */
  private final Provider<ResetNewPassWordModel> modelProvider;

  public ResetNewPassWordModule_ProvideResetNewPassWordModelFactory(ResetNewPassWordModule module, Provider<ResetNewPassWordModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
  }

  @Override
  public ResetNewPassWordContract.Model get() {
    return provideModel();
  }

  public ResetNewPassWordContract.Model provideModel() {
      // The module passes its argument straight back, so a null here means modelProvider produced
      // null. checkNotNull reports that as NullPointerException with this message.
      return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ResetNewPassWordModule_ProvideResetNewPassWordModelFactory create(ResetNewPassWordModule module, Provider<ResetNewPassWordModel> modelProvider) {
      return new ResetNewPassWordModule_ProvideResetNewPassWordModelFactory(module, modelProvider);
  }

  /**
   * Static variant that takes the model directly instead of through modelProvider; the null check
   * is the same.
   */
  public static ResetNewPassWordContract.Model provideModelStatic(ResetNewPassWordModule module, ResetNewPassWordModel model) {
      return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
