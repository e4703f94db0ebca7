/*
 * Dagger Factory for the company-name View. get() and the static proxyProvideView return the
 * module's view and throw NullPointerException when it is null.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.seting.mvp.contract.CompanyNameContract;

public final class CompanyNameModule_ProvideCompanyNameViewFactory implements Factory<CompanyNameContract.View> {
  private final CompanyNameModule module;

  public CompanyNameModule_ProvideCompanyNameViewFactory(CompanyNameModule module) {
    this.module = module;
  }

  @Override
  public CompanyNameContract.View get() {
    // A null view passed to the module is accepted at construction and only fails here, on the
    // first request.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CompanyNameModule_ProvideCompanyNameViewFactory create(CompanyNameModule module) {
    return new CompanyNameModule_ProvideCompanyNameViewFactory(module);
  }

  public static CompanyNameContract.View proxyProvideView(CompanyNameModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
