/*
 * Adapts the module's Model provider method to a Factory. get() draws a PersonRealNameModel from
 * the Provider, sends it through the module, and refuses a null result.
 */
package set.realnameauth.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.realnameauth.mvp.contract.PersonRealNameContract;
import set.realnameauth.mvp.model.PersonRealNameModel;

public final class PersonRealNameModule_ProvidePersonRealNameModelFactory implements Factory<PersonRealNameContract.Model> {
  private final PersonRealNameModule module;

  /**
   * Asked again on each createModel call; reuse of one model is up to this Provider.
   */
  private final Provider<PersonRealNameModel> provider;

  public PersonRealNameModule_ProvidePersonRealNameModelFactory(
      PersonRealNameModule module,
      Provider<PersonRealNameModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PersonRealNameContract.Model get() {
    return createModel();
  }

  /**
   * The provider is read before the module method runs. A null result makes checkNotNull throw a
   * NullPointerException with this message.
   */
  public PersonRealNameContract.Model createModel() {
    return Preconditions.checkNotNull(
        module.providePersonRealNameModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static PersonRealNameModule_ProvidePersonRealNameModelFactory create(
      PersonRealNameModule module,
      Provider<PersonRealNameModel> provider) {
    return new PersonRealNameModule_ProvidePersonRealNameModelFactory(module, provider);
  }

  /**
   * For a caller that already owns a model; skips the Provider and keeps the null check.
   */
  public static PersonRealNameContract.Model provideModel(
      PersonRealNameModule module,
      PersonRealNameModel model) {
    return Preconditions.checkNotNull(
        module.providePersonRealNameModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
