/*
 * Dagger Factory for the change-pay-password Model. Each get() asks the held Provider for a
 * concrete model, passes it through the module's provideModel and rejects a null result. create
 * only wraps its two arguments. proxyProvideModel runs the same module call and null check on a
 * model the caller already holds.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.mvp.contract.ChangePayPassWordContract;
import set.seting.mvp.model.ChangePayPassWordModel;

public final class ChangePayPassWordModule_ProvideChangePayPassWordModelFactory implements Factory<ChangePayPassWordContract.Model> {
  private final ChangePayPassWordModule module;

  /**
   * This provider is asked again on every get(), so whether repeated calls share one model depends
   * on this provider.
   */
  private final Provider<ChangePayPassWordModel> modelProvider;

  public ChangePayPassWordModule_ProvideChangePayPassWordModelFactory(ChangePayPassWordModule module, Provider<ChangePayPassWordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChangePayPassWordContract.Model get() {
    // The provider is asked first and its result goes into provideModel. A null result throws
    // NullPointerException with this message instead of being passed on.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChangePayPassWordModule_ProvideChangePayPassWordModelFactory create(ChangePayPassWordModule module, Provider<ChangePayPassWordModel> modelProvider) {
    return new ChangePayPassWordModule_ProvideChangePayPassWordModelFactory(module, modelProvider);
  }

  public static ChangePayPassWordContract.Model proxyProvideModel(ChangePayPassWordModule instance, ChangePayPassWordModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
