/*
 * Exposes the module's Model provider method as a Factory. get() obtains a ReplacePhoneModel from
 * the Provider, routes it through the module, and rejects null.
 */
package set.realnameauth.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.realnameauth.mvp.contract.ReplacePhoneContract;
import set.realnameauth.mvp.model.ReplacePhoneModel;

public final class ReplacePhoneModule_ProvideReplacePhoneModelFactory implements Factory<ReplacePhoneContract.Model> {
  private final ReplacePhoneModule module;

  /**
   * Asked once per createModel call; whether one model is shared depends on this Provider.
   */
  private final Provider<ReplacePhoneModel> provider;

  public ReplacePhoneModule_ProvideReplacePhoneModelFactory(
      ReplacePhoneModule module,
      Provider<ReplacePhoneModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ReplacePhoneContract.Model get() {
    return createModel();
  }

  /**
   * provider.get() runs before the module method. A null result makes checkNotNull throw a
   * NullPointerException with this message.
   */
  public ReplacePhoneContract.Model createModel() {
    return Preconditions.checkNotNull(
        module.provideReplacePhoneModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static ReplacePhoneModule_ProvideReplacePhoneModelFactory create(
      ReplacePhoneModule module,
      Provider<ReplacePhoneModel> provider) {
    return new ReplacePhoneModule_ProvideReplacePhoneModelFactory(module, provider);
  }

  /**
   * For a caller already holding a model; bypasses the Provider and keeps the null check.
   */
  public static ReplacePhoneContract.Model provideModel(
      ReplacePhoneModule module,
      ReplacePhoneModel model) {
    return Preconditions.checkNotNull(
        module.provideReplacePhoneModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
