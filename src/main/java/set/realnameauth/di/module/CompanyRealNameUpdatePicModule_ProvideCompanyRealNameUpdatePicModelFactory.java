/*
 * Turns the module's Model provider method into a Factory. Each get() asks the supplied Provider
 * for a CompanyRealNameUpdatePicModel, passes it through the module, and rejects a null result.
 */
package set.realnameauth.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.realnameauth.mvp.contract.CompanyRealNameUpdatePicContract;
import set.realnameauth.mvp.model.CompanyRealNameUpdatePicModel;

public final class CompanyRealNameUpdatePicModule_ProvideCompanyRealNameUpdatePicModelFactory implements Factory<CompanyRealNameUpdatePicContract.Model> {
  private final CompanyRealNameUpdatePicModule module;

  /**
   * Source of the concrete model. It is asked again on every createModel call, so whether
   * instances are reused depends on this Provider, not on this class.
   */
  private final Provider<CompanyRealNameUpdatePicModel> provider;

  public CompanyRealNameUpdatePicModule_ProvideCompanyRealNameUpdatePicModelFactory(
      CompanyRealNameUpdatePicModule module,
      Provider<CompanyRealNameUpdatePicModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CompanyRealNameUpdatePicContract.Model get() {
    return createModel();
  }

  /**
   * Order matters: provider.get() runs first, then the module method. If the module returns null,
   * checkNotNull throws a NullPointerException carrying the message below.
   */
  public CompanyRealNameUpdatePicContract.Model createModel() {
    return Preconditions.checkNotNull(
        module.provideCompanyRealNameUpdatePicModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut to the constructor; it keeps the same module and provider.
   */
  public static CompanyRealNameUpdatePicModule_ProvideCompanyRealNameUpdatePicModelFactory create(
      CompanyRealNameUpdatePicModule module,
      Provider<CompanyRealNameUpdatePicModel> provider) {
    return new CompanyRealNameUpdatePicModule_ProvideCompanyRealNameUpdatePicModelFactory(module, provider);
  }

  /**
   * Static path for a caller that already holds a model instance. It skips the Provider but keeps
   * the same null check.
   */
  public static CompanyRealNameUpdatePicContract.Model provideModel(
      CompanyRealNameUpdatePicModule module,
      CompanyRealNameUpdatePicModel model) {
    return Preconditions.checkNotNull(
        module.provideCompanyRealNameUpdatePicModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
