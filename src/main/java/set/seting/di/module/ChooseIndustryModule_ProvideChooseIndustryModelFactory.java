/*
 * Dagger Factory for the choose-industry Model. get() fetches a concrete model from the Provider,
 * routes it through the module's provideModel and null-checks the result. create pairs the module
 * with the provider, and proxyProvideModel applies the same call and check to a model supplied
 * directly.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.mvp.contract.ChooseIndustryContract;
import set.seting.mvp.model.ChooseIndustryModel;

public final class ChooseIndustryModule_ProvideChooseIndustryModelFactory implements Factory<ChooseIndustryContract.Model> {
  private final ChooseIndustryModule module;

  /**
   * Called once per get(), so each call to get() may yield a new model unless the provider itself
   * reuses one.
   */
  private final Provider<ChooseIndustryModel> modelProvider;

  public ChooseIndustryModule_ProvideChooseIndustryModelFactory(ChooseIndustryModule module, Provider<ChooseIndustryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChooseIndustryContract.Model get() {
    // Preconditions.checkNotNull throws NullPointerException with the given message when
    // provideModel returns null, and otherwise returns its argument.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChooseIndustryModule_ProvideChooseIndustryModelFactory create(ChooseIndustryModule module, Provider<ChooseIndustryModel> modelProvider) {
    return new ChooseIndustryModule_ProvideChooseIndustryModelFactory(module, modelProvider);
  }

  public static ChooseIndustryContract.Model proxyProvideModel(ChooseIndustryModule instance, ChooseIndustryModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
