/*
 * Wraps the module's View provider method as a Factory. Every get() returns the view the module
 * was constructed with, refusing null.
 */
package set.realnameauth.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.realnameauth.mvp.contract.RealNameCertificationContract;

public final class RealNameCertificationModule_ProvideRealNameCertificationViewFactory implements Factory<RealNameCertificationContract.View> {
  /**
   * Consulted on each call; the factory keeps no view itself.
   */
  private final RealNameCertificationModule module;

  public RealNameCertificationModule_ProvideRealNameCertificationViewFactory(
      RealNameCertificationModule module) {

    this.module = module;
  }

  @Override
  public RealNameCertificationContract.View get() {
    return createView();
  }

  /**
   * If the module's view is null, checkNotNull throws a NullPointerException with the message
   * below rather than returning it.
   */
  public RealNameCertificationContract.View createView() {
    return Preconditions.checkNotNull(
        module.provideRealNameCertificationView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RealNameCertificationModule_ProvideRealNameCertificationViewFactory create(
      RealNameCertificationModule module) {

    return new RealNameCertificationModule_ProvideRealNameCertificationViewFactory(module);
  }

  /**
   * Static variant for a caller holding only the module; same null check.
   */
  public static RealNameCertificationContract.View provideView(
      RealNameCertificationModule module) {

    return Preconditions.checkNotNull(
        module.provideRealNameCertificationView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
