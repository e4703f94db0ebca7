/*
 * Turns the module's View provider method into a Factory. Each get() returns the view the module
 * was built with, after refusing null.
 */
package set.realnameauth.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.realnameauth.mvp.contract.CompanyRealNameUpdatePicContract;

public final class CompanyRealNameUpdatePicModule_ProvideCompanyRealNameUpdatePicViewFactory implements Factory<CompanyRealNameUpdatePicContract.View> {
  /**
   * The same module is consulted on every call, so every call yields the one stored view.
   */
  private final CompanyRealNameUpdatePicModule module;

  public CompanyRealNameUpdatePicModule_ProvideCompanyRealNameUpdatePicViewFactory(
      CompanyRealNameUpdatePicModule module) {

    this.module = module;
  }

  @Override
  public CompanyRealNameUpdatePicContract.View get() {
    return createView();
  }

  /**
   * If the module was built with a null view, checkNotNull throws a NullPointerException with the
   * message below instead of returning null.
   */
  public CompanyRealNameUpdatePicContract.View createView() {
    return Preconditions.checkNotNull(
        module.provideCompanyRealNameUpdatePicView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CompanyRealNameUpdatePicModule_ProvideCompanyRealNameUpdatePicViewFactory create(
      CompanyRealNameUpdatePicModule module) {

    return new CompanyRealNameUpdatePicModule_ProvideCompanyRealNameUpdatePicViewFactory(module);
  }

  /**
   * Static variant for a caller that holds the module but no factory. It applies the same null
   * check.
   */
  public static CompanyRealNameUpdatePicContract.View provideView(
      CompanyRealNameUpdatePicModule module) {

    return Preconditions.checkNotNull(
        module.provideCompanyRealNameUpdatePicView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
