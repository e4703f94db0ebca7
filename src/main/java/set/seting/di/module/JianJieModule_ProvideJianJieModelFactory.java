/*
 * Resolves the JianJie Model by feeding modelProvider's JianJieModel into the module's
 * provideJianJieModel and checking the result for null. Use create plus get inside a graph, or
 * proxyProvideModel when the model object is already at hand.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.mvp.contract.JianJieContract;
import set.seting.mvp.model.JianJieModel;

public final class JianJieModule_ProvideJianJieModelFactory implements Factory<JianJieContract.Model> {
  private final JianJieModule module;

  private final Provider<JianJieModel> modelProvider;

  public JianJieModule_ProvideJianJieModelFactory(JianJieModule module, Provider<JianJieModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public JianJieContract.Model get() {
    return provideModel();
  }

  public JianJieContract.Model provideModel() {
    // The provider runs first, so if it throws, the module method is never reached.
    return Preconditions.checkNotNull(module.provideJianJieModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static JianJieModule_ProvideJianJieModelFactory create(JianJieModule module, Provider<JianJieModel> modelProvider) {
    return new JianJieModule_ProvideJianJieModelFactory(module, modelProvider);
  }

  /**
   * Applies the same null check as provideModel, but with no provider lookup.
   */
  public static JianJieContract.Model proxyProvideModel(JianJieModule instance, JianJieModel model) {
    return Preconditions.checkNotNull(instance.provideJianJieModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
