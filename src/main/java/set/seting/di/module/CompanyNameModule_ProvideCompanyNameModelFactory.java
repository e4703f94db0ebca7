/*
 * Dagger Factory for the company-name Model. get() pulls a concrete model from the Provider,
 * passes it through the module's provideModel and rejects a null result. create stores its
 * arguments, and proxyProvideModel applies the same call and check to a given model.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.mvp.contract.CompanyNameContract;
import set.seting.mvp.model.CompanyNameModel;

public final class CompanyNameModule_ProvideCompanyNameModelFactory implements Factory<CompanyNameContract.Model> {
  private final CompanyNameModule module;

  /**
   * Asked again on each get(), so reuse of a single model depends only on this provider.
   */
  private final Provider<CompanyNameModel> modelProvider;

  public CompanyNameModule_ProvideCompanyNameModelFactory(CompanyNameModule module, Provider<CompanyNameModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CompanyNameContract.Model get() {
    // The provider runs before provideModel. A null return from provideModel throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CompanyNameModule_ProvideCompanyNameModelFactory create(CompanyNameModule module, Provider<CompanyNameModel> modelProvider) {
    return new CompanyNameModule_ProvideCompanyNameModelFactory(module, modelProvider);
  }

  public static CompanyNameContract.Model proxyProvideModel(CompanyNameModule instance, CompanyNameModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
