/*
 * Supplies the settings contract model. get() fetches a SetModel from modelProvider, runs it
 * through SetModule.provideModel, and rejects a null result with a NullPointerException. create
 * builds the factory from a module and a provider. proxyProvideModel applies the module call and
 * check to a model given directly.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.mvp.contract.SetContract;
import set.seting.mvp.model.SetModel;

public final class SetModule_ProvideSetModelFactory implements Factory<SetContract.Model> {
  private final SetModule module;

  private final Provider<SetModel> modelProvider;

  public SetModule_ProvideSetModelFactory(SetModule module, Provider<SetModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SetContract.Model get() {
    // Each get() asks the provider again; this class keeps no instance of its own.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SetModule_ProvideSetModelFactory create(SetModule module, Provider<SetModel> modelProvider) {
    return new SetModule_ProvideSetModelFactory(module, modelProvider);
  }

  public static SetContract.Model proxyProvideModel(SetModule instance, SetModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
