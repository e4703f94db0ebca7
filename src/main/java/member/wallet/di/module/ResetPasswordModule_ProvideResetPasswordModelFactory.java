/*
 * Exposes ResetPasswordModule.provideModel as a Dagger Factory. get() calls provideModel(), which
 * takes a ResetPasswordModel from modelProvider, returns it through the module as the contract
 * Model, and rejects null.
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.mvp.contract.ResetPasswordContract;
import member.wallet.mvp.model.ResetPasswordModel;

public final class ResetPasswordModule_ProvideResetPasswordModelFactory implements Factory<ResetPasswordContract.Model> {
  private final ResetPasswordModule module;
  /**
   * This provider is asked again on every call because the factory keeps no instance.
   */
  private final Provider<ResetPasswordModel> modelProvider;

  public ResetPasswordModule_ProvideResetPasswordModelFactory(ResetPasswordModule module, Provider<ResetPasswordModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
  }

  @Override
  public ResetPasswordContract.Model get() {
    return provideModel();
  }

  public ResetPasswordContract.Model provideModel() {
      // The module returns its parameter as is, so only a null from modelProvider can trip this
      // check. That case throws NullPointerException with this message.
      return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ResetPasswordModule_ProvideResetPasswordModelFactory create(ResetPasswordModule module, Provider<ResetPasswordModel> modelProvider) {
      return new ResetPasswordModule_ProvideResetPasswordModelFactory(module, modelProvider);
  }

  /**
   * Static path taking the ResetPasswordModel directly; it does not use modelProvider but applies
   * the same null check.
   */
  public static ResetPasswordContract.Model provideModelStatic(ResetPasswordModule module, ResetPasswordModel model) {
      return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
