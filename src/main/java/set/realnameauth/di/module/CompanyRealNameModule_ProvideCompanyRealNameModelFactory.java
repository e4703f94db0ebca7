/*
 * Wraps CompanyRealNameModule.provideModel as a Factory for the contract Model. get() fetches a
 * CompanyRealNameModel from the wrapped provider, converts it through the module and rejects null.
 * Nothing is cached in this class, so a single instance per graph depends on a memoizing wrapper.
 * The static provideModel offers the same null-checked call for a model already in hand.
 */
package set.realnameauth.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.realnameauth.mvp.contract.CompanyRealNameContract;
import set.realnameauth.mvp.model.CompanyRealNameModel;

public final class CompanyRealNameModule_ProvideCompanyRealNameModelFactory
    implements Factory<CompanyRealNameContract.Model> {
  private final CompanyRealNameModule module;

  private final Provider<CompanyRealNameModel> modelProvider;

  public CompanyRealNameModule_ProvideCompanyRealNameModelFactory(
      CompanyRealNameModule module, Provider<CompanyRealNameModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CompanyRealNameContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CompanyRealNameModule_ProvideCompanyRealNameModelFactory create(
      CompanyRealNameModule module, Provider<CompanyRealNameModel> modelProvider) {
    return new CompanyRealNameModule_ProvideCompanyRealNameModelFactory(module, modelProvider);
  }

  /**
   * Direct path for a caller holding both a module and a model. The same non-null rule applies.
   */
  public static CompanyRealNameContract.Model provideModel(
      CompanyRealNameModule instance, CompanyRealNameModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
