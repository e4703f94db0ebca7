/*
 * Supplies PersonZhiContract.Model to Dagger as a Factory. get reads a PersonZhiModel from the
 * provider on each call, passes it through the module's provideModel and applies
 * Preconditions.checkNotNull, so a null result fails with a NullPointerException carrying the
 * shown message.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.mvp.contract.PersonZhiContract;
import member.mine.mvp.model.PersonZhiModel;

public final class PersonZhiModule_ProvidesPersonZhiModelFactory implements Factory<PersonZhiContract.Model> {
  private final PersonZhiModule module;

  private final Provider<PersonZhiModel> provider;

  public PersonZhiModule_ProvidesPersonZhiModelFactory(
      PersonZhiModule module, Provider<PersonZhiModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PersonZhiContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonZhiModule_ProvidesPersonZhiModelFactory create(
      PersonZhiModule module, Provider<PersonZhiModel> provider) {
    return new PersonZhiModule_ProvidesPersonZhiModelFactory(module, provider);
  }

  /**
   * Static variant for a caller that already has the module and a model; it bypasses the provider
   * but keeps the null check.
   */
  public static PersonZhiContract.Model proxyProvidePersonZhiModel(
      PersonZhiModule instance, PersonZhiModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
