/*
 * Supplies EvaluateListContract.Model to Dagger as a Factory. Each get asks the EvaluateListModel
 * provider for an instance, passes it to the module's provideModel and checks the result, so a
 * null from provideModel throws a NullPointerException with the shown message instead of being
 * injected.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.mvp.contract.EvaluateListContract;
import member.mine.mvp.model.EvaluateListModel;

public final class EvaluateListModule_ProvideEvaluateListModelFactory implements Factory<EvaluateListContract.Model> {
  private final EvaluateListModule module;

  /**
   * Source of the concrete model; it is read on every get, so whether each call yields a new
   * object is up to this provider.
   */
  private final Provider<EvaluateListModel> provider;

  public EvaluateListModule_ProvideEvaluateListModelFactory(
      EvaluateListModule module, Provider<EvaluateListModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public EvaluateListContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EvaluateListModule_ProvideEvaluateListModelFactory create(
      EvaluateListModule module, Provider<EvaluateListModel> provider) {
    return new EvaluateListModule_ProvideEvaluateListModelFactory(module, provider);
  }

  public static EvaluateListContract.Model proxyProvideEvaluateListModel(
      EvaluateListModule instance, EvaluateListModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
