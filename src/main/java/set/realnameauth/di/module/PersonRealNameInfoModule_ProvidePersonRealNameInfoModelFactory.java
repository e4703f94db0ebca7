/*
 * Makes the module's Model provider method usable as a Factory. Each get() obtains a
 * PersonRealNameInfoModel from the Provider, passes it through the module, and rejects null.
 */
package set.realnameauth.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.realnameauth.mvp.contract.PersonRealNameInfoContract;
import set.realnameauth.mvp.model.PersonRealNameInfoModel;

public final class PersonRealNameInfoModule_ProvidePersonRealNameInfoModelFactory implements Factory<PersonRealNameInfoContract.Model> {
  private final PersonRealNameInfoModule module;

  /**
   * Queried on every createModel call, so this class itself keeps no model between calls.
   */
  private final Provider<PersonRealNameInfoModel> provider;

  public PersonRealNameInfoModule_ProvidePersonRealNameInfoModelFactory(
      PersonRealNameInfoModule module,
      Provider<PersonRealNameInfoModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PersonRealNameInfoContract.Model get() {
    return createModel();
  }

  /**
   * First provider.get(), then the module method. checkNotNull throws a NullPointerException with
   * the message below if the result is null.
   */
  public PersonRealNameInfoContract.Model createModel() {
    return Preconditions.checkNotNull(
        module.providePersonRealNameInfoModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static PersonRealNameInfoModule_ProvidePersonRealNameInfoModelFactory create(
      PersonRealNameInfoModule module,
      Provider<PersonRealNameInfoModel> provider) {
    return new PersonRealNameInfoModule_ProvidePersonRealNameInfoModelFactory(module, provider);
  }

  /**
   * Used when a model instance is already in hand: the Provider is bypassed, but the null check is
   * kept.
   */
  public static PersonRealNameInfoContract.Model provideModel(
      PersonRealNameInfoModule module,
      PersonRealNameInfoModel model) {
    return Preconditions.checkNotNull(
        module.providePersonRealNameInfoModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
