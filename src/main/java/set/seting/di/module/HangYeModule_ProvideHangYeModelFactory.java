/*
 * Produces the HangYe Model by pulling a HangYeModel from the injected provider and passing it
 * through the module's provideHangYeModel, rejecting a null result. The instance route (create,
 * then get) resolves the model on every call. The static proxy instead takes a ready model from
 * the caller.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.mvp.contract.HangYeContract;
import set.seting.mvp.model.HangYeModel;

public final class HangYeModule_ProvideHangYeModelFactory implements Factory<HangYeContract.Model> {
  private final HangYeModule module;

  private final Provider<HangYeModel> modelProvider;

  public HangYeModule_ProvideHangYeModelFactory(HangYeModule module, Provider<HangYeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HangYeContract.Model get() {
    return provideModel();
  }

  public HangYeContract.Model provideModel() {
    // The provider is asked each time, so whether calls share one model depends on that provider's
    // scoping; a null return throws NullPointerException.
    return Preconditions.checkNotNull(module.provideHangYeModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HangYeModule_ProvideHangYeModelFactory create(HangYeModule module, Provider<HangYeModel> modelProvider) {
    return new HangYeModule_ProvideHangYeModelFactory(module, modelProvider);
  }

  public static HangYeContract.Model proxyProvideModel(HangYeModule instance, HangYeModel model) {
    return Preconditions.checkNotNull(instance.provideHangYeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
