/*
 * Exposes the module's Model provider method as a Factory. Every get() fetches a
 * ConfirmLegalIdCardModel from the Provider, routes it through the module, and refuses null.
 */
package set.realnameauth.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.realnameauth.mvp.contract.ConfirmLegalIdCardContract;
import set.realnameauth.mvp.model.ConfirmLegalIdCardModel;

public final class ConfirmLegalIdCardModule_ProvideConfirmLegalIdCardModelFactory implements Factory<ConfirmLegalIdCardContract.Model> {
  private final ConfirmLegalIdCardModule module;

  /**
   * Asked once per createModel call; any sharing of one model instance is decided by this
   * Provider.
   */
  private final Provider<ConfirmLegalIdCardModel> provider;

  public ConfirmLegalIdCardModule_ProvideConfirmLegalIdCardModelFactory(
      ConfirmLegalIdCardModule module,
      Provider<ConfirmLegalIdCardModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ConfirmLegalIdCardContract.Model get() {
    return createModel();
  }

  /**
   * The provider is called before the module method. A null return makes checkNotNull throw a
   * NullPointerException with the message shown.
   */
  public ConfirmLegalIdCardContract.Model createModel() {
    return Preconditions.checkNotNull(
        module.provideConfirmLegalIdCardModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method; equivalent to calling the constructor.
   */
  public static ConfirmLegalIdCardModule_ProvideConfirmLegalIdCardModelFactory create(
      ConfirmLegalIdCardModule module,
      Provider<ConfirmLegalIdCardModel> provider) {
    return new ConfirmLegalIdCardModule_ProvideConfirmLegalIdCardModelFactory(module, provider);
  }

  /**
   * For a caller that already has a model instance: no Provider is involved, but the null check
   * still applies.
   */
  public static ConfirmLegalIdCardContract.Model provideModel(
      ConfirmLegalIdCardModule module,
      ConfirmLegalIdCardModel model) {
    return Preconditions.checkNotNull(
        module.provideConfirmLegalIdCardModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
