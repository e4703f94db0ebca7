/*
 * Turns CheckCompanyLegalIdCardModule.provideModel into a Factory for the contract Model. get()
 * asks the wrapped provider for a concrete model, passes it through the module and checks the
 * result for null. No instance is cached here, so one instance per graph depends on a memoizing
 * wrapper upstream. The static provideModel applies the same check to a model the caller already
 * has.
 */
package set.realnameauth.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.realnameauth.mvp.contract.CheckCompanyLegalIdCardContract;
import set.realnameauth.mvp.model.CheckCompanyLegalIdCardModel;

public final class CheckCompanyLegalIdCardModule_ProvideCheckCompanyLegalIdCardModelFactory
    implements Factory<CheckCompanyLegalIdCardContract.Model> {
  private final CheckCompanyLegalIdCardModule module;

  private final Provider<CheckCompanyLegalIdCardModel> modelProvider;

  public CheckCompanyLegalIdCardModule_ProvideCheckCompanyLegalIdCardModelFactory(
      CheckCompanyLegalIdCardModule module, Provider<CheckCompanyLegalIdCardModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CheckCompanyLegalIdCardContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CheckCompanyLegalIdCardModule_ProvideCheckCompanyLegalIdCardModelFactory create(
      CheckCompanyLegalIdCardModule module, Provider<CheckCompanyLegalIdCardModel> modelProvider) {
    return new CheckCompanyLegalIdCardModule_ProvideCheckCompanyLegalIdCardModelFactory(
        module, modelProvider);
  }

  /**
   * Uses the module directly on a supplied model, bypassing the provider, with the same non-null
   * rule.
   */
  public static CheckCompanyLegalIdCardContract.Model provideModel(
      CheckCompanyLegalIdCardModule instance, CheckCompanyLegalIdCardModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
