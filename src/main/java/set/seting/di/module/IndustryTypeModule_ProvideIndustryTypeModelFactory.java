/*
 * Builds the IndustryType Model in two steps: it gets an IndustryTypeModel from modelProvider,
 * then lets the module return it under the contract type. A null at the second step throws
 * NullPointerException with the quoted message.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.mvp.contract.IndustryTypeContract;
import set.seting.mvp.model.IndustryTypeModel;

public final class IndustryTypeModule_ProvideIndustryTypeModelFactory implements Factory<IndustryTypeContract.Model> {
  private final IndustryTypeModule module;

  /**
   * Supplies the concrete model; it is asked once per provideModel call, not once per factory.
   */
  private final Provider<IndustryTypeModel> modelProvider;

  public IndustryTypeModule_ProvideIndustryTypeModelFactory(IndustryTypeModule module, Provider<IndustryTypeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IndustryTypeContract.Model get() {
    return provideModel();
  }

  public IndustryTypeContract.Model provideModel() {
    return Preconditions.checkNotNull(module.provideIndustryTypeModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IndustryTypeModule_ProvideIndustryTypeModelFactory create(IndustryTypeModule module, Provider<IndustryTypeModel> modelProvider) {
    return new IndustryTypeModule_ProvideIndustryTypeModelFactory(module, modelProvider);
  }

  /**
   * Skips the provider entirely, so a caller that already holds a model gets the same checked
   * result without building a factory.
   */
  public static IndustryTypeContract.Model proxyProvideModel(IndustryTypeModule instance, IndustryTypeModel model) {
    return Preconditions.checkNotNull(instance.provideIndustryTypeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
