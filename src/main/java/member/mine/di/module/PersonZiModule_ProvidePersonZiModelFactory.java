/*
 * Supplies PersonZiContract.Model to Dagger as a Factory. Each get takes a PersonZiModel from the
 * provider, runs it through the module's provideModel and checks the result with
 * Preconditions.checkNotNull, which throws a NullPointerException with the shown message on null.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.mvp.contract.PersonZiContract;
import member.mine.mvp.model.PersonZiModel;

public final class PersonZiModule_ProvidePersonZiModelFactory implements Factory<PersonZiContract.Model> {
  private final PersonZiModule module;

  private final Provider<PersonZiModel> provider;

  public PersonZiModule_ProvidePersonZiModelFactory(
      PersonZiModule module, Provider<PersonZiModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PersonZiContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonZiModule_ProvidePersonZiModelFactory create(
      PersonZiModule module, Provider<PersonZiModel> provider) {
    return new PersonZiModule_ProvidePersonZiModelFactory(module, provider);
  }

  /**
   * Static path taking the module and model directly; the provider is not read, but the null check
   * still applies.
   */
  public static PersonZiContract.Model proxyProvidePersonZiModel(
      PersonZiModule instance, PersonZiModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
