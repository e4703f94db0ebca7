/*
 * Turns CompanyRealNameModule.provideView into a Factory. get() and the static provideView both
 * return the module's stored View and throw NullPointerException when that View is null.
 */
package set.realnameauth.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.realnameauth.mvp.contract.CompanyRealNameContract;

public final class CompanyRealNameModule_ProvideCompanyRealNameViewFactory
    implements Factory<CompanyRealNameContract.View> {
  private final CompanyRealNameModule module;

  public CompanyRealNameModule_ProvideCompanyRealNameViewFactory(CompanyRealNameModule module) {
    this.module = module;
  }

  @Override
  public CompanyRealNameContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CompanyRealNameModule_ProvideCompanyRealNameViewFactory create(
      CompanyRealNameModule module) {
    return new CompanyRealNameModule_ProvideCompanyRealNameViewFactory(module);
  }

  /**
   * Null-checked View lookup for a given module, without building a factory.
   */
  public static CompanyRealNameContract.View provideView(CompanyRealNameModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
