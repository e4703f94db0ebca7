/*
 * Wraps SecurityCenterModule.provideModel in Dagger's Factory interface. Each get() fetches a
 * SecurityCenterModel from modelProvider, lets the module return it as
 * SecurityCenterContract.Model, and fails on a null result.
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.mvp.contract.SecurityCenterContract;
import member.wallet.mvp.model.SecurityCenterModel;

public final class SecurityCenterModule_ProvideSecurityCenterModelFactory implements Factory<SecurityCenterContract.Model> {
  private final SecurityCenterModule module;
  /**
   * Nothing is cached in this factory, so every request reads this provider again.
   */
  private final Provider<SecurityCenterModel> modelProvider;

  public SecurityCenterModule_ProvideSecurityCenterModelFactory(SecurityCenterModule module, Provider<SecurityCenterModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
  }

  @Override
  public SecurityCenterContract.Model get() {
    return provideModel();
  }

  public SecurityCenterContract.Model provideModel() {
      // The module returns its argument directly, so a null can only originate in modelProvider.
      // checkNotNull then throws NullPointerException with this message.
      return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SecurityCenterModule_ProvideSecurityCenterModelFactory create(SecurityCenterModule module, Provider<SecurityCenterModel> modelProvider) {
      return new SecurityCenterModule_ProvideSecurityCenterModelFactory(module, modelProvider);
  }

  /**
   * Static variant for a caller that already holds the SecurityCenterModel; modelProvider is not
   * used and the null check remains.
   */
  public static SecurityCenterContract.Model provideModelStatic(SecurityCenterModule module, SecurityCenterModel model) {
      return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
