/*
 * Dagger Factory for the choose-type Model. Each get() takes a model from the Provider, hands it
 * to the module's provideModel and rejects null. create wraps the module and provider, and
 * proxyProvideModel does the module call and null check for a ready model.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.mvp.contract.ChooseTypeContract;
import set.seting.mvp.model.ChooseTypeModel;

public final class ChooseTypeModule_ProvideChooseTypeModelFactory implements Factory<ChooseTypeContract.Model> {
  private final ChooseTypeModule module;

  /**
   * Queried on every get(); any sharing of one model between calls comes from this provider, not
   * from this class.
   */
  private final Provider<ChooseTypeModel> modelProvider;

  public ChooseTypeModule_ProvideChooseTypeModelFactory(ChooseTypeModule module, Provider<ChooseTypeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChooseTypeContract.Model get() {
    // If provideModel returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChooseTypeModule_ProvideChooseTypeModelFactory create(ChooseTypeModule module, Provider<ChooseTypeModel> modelProvider) {
    return new ChooseTypeModule_ProvideChooseTypeModelFactory(module, modelProvider);
  }

  public static ChooseTypeContract.Model proxyProvideModel(ChooseTypeModule instance, ChooseTypeModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
