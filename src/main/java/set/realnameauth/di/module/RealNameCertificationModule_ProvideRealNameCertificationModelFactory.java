/*
 * Wraps the module's Model provider method as a Factory. Each get() fetches a
 * RealNameCertificationModel from the Provider, passes it through the module, and throws if the
 * result is null.
 */
package set.realnameauth.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.realnameauth.mvp.contract.RealNameCertificationContract;
import set.realnameauth.mvp.model.RealNameCertificationModel;

public final class RealNameCertificationModule_ProvideRealNameCertificationModelFactory implements Factory<RealNameCertificationContract.Model> {
  private final RealNameCertificationModule module;

  /**
   * Queried on each createModel call, so this factory holds no model between calls and sharing
   * depends on the Provider.
   */
  private final Provider<RealNameCertificationModel> provider;

  public RealNameCertificationModule_ProvideRealNameCertificationModelFactory(
      RealNameCertificationModule module,
      Provider<RealNameCertificationModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RealNameCertificationContract.Model get() {
    return createModel();
  }

  /**
   * Steps run in this order: provider.get(), then the module method, then checkNotNull, which
   * throws a NullPointerException with the message below on null.
   */
  public RealNameCertificationContract.Model createModel() {
    return Preconditions.checkNotNull(
        module.provideRealNameCertificationModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut to the constructor.
   */
  public static RealNameCertificationModule_ProvideRealNameCertificationModelFactory create(
      RealNameCertificationModule module,
      Provider<RealNameCertificationModel> provider) {
    return new RealNameCertificationModule_ProvideRealNameCertificationModelFactory(module, provider);
  }

  /**
   * Lets a caller with an existing model skip the Provider while keeping the same null check.
   */
  public static RealNameCertificationContract.Model provideModel(
      RealNameCertificationModule module,
      RealNameCertificationModel model) {
    return Preconditions.checkNotNull(
        module.provideRealNameCertificationModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
