/*
 * Wraps CheckIdCardModule.provideModel as a Factory. get() obtains a CheckIdCardModel from the
 * wrapped provider, runs it through the module and refuses a null result. The factory itself holds
 * no instance, so caching is left to whoever wraps it. The static provideModel does the same
 * null-checked conversion for a model supplied by the caller.
 */
package set.realnameauth.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.realnameauth.mvp.contract.CheckIdCardContract;
import set.realnameauth.mvp.model.CheckIdCardModel;

public final class CheckIdCardModule_ProvideCheckIdCardModelFactory
    implements Factory<CheckIdCardContract.Model> {
  private final CheckIdCardModule module;

  private final Provider<CheckIdCardModel> modelProvider;

  public CheckIdCardModule_ProvideCheckIdCardModelFactory(
      CheckIdCardModule module, Provider<CheckIdCardModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CheckIdCardContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CheckIdCardModule_ProvideCheckIdCardModelFactory create(
      CheckIdCardModule module, Provider<CheckIdCardModel> modelProvider) {
    return new CheckIdCardModule_ProvideCheckIdCardModelFactory(module, modelProvider);
  }

  /**
   * Applies the module to a ready model, without any provider.
   */
  public static CheckIdCardContract.Model provideModel(
      CheckIdCardModule instance, CheckIdCardModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
