/*
 * Adapts CheckCompanyIdCardModule.provideModel to Factory. Each get() pulls a
 * CheckCompanyIdCardModel from the wrapped provider, passes it through the module, and rejects a
 * null result. The factory caches nothing, so reuse depends on whether the caller wraps it in a
 * memoizing provider. The static provideModel performs the same null-checked call for a caller
 * that already holds a model instance.
 */
package set.realnameauth.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.realnameauth.mvp.contract.CheckCompanyIdCardContract;
import set.realnameauth.mvp.model.CheckCompanyIdCardModel;

public final class CheckCompanyIdCardModule_ProvideCheckCompanyIdCardModelFactory
    implements Factory<CheckCompanyIdCardContract.Model> {
  private final CheckCompanyIdCardModule module;

  private final Provider<CheckCompanyIdCardModel> modelProvider;

  public CheckCompanyIdCardModule_ProvideCheckCompanyIdCardModelFactory(
      CheckCompanyIdCardModule module, Provider<CheckCompanyIdCardModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CheckCompanyIdCardContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CheckCompanyIdCardModule_ProvideCheckCompanyIdCardModelFactory create(
      CheckCompanyIdCardModule module, Provider<CheckCompanyIdCardModel> modelProvider) {
    return new CheckCompanyIdCardModule_ProvideCheckCompanyIdCardModelFactory(module, modelProvider);
  }

  /**
   * Skips the provider and applies the module directly to the given model, with the same null
   * check.
   */
  public static CheckCompanyIdCardContract.Model provideModel(
      CheckCompanyIdCardModule instance, CheckCompanyIdCardModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
