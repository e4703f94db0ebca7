/*
 * Dagger factory for EvaluateDetailContract.Model. get pulls an EvaluateDetailModel from its
 * provider, passes it through EvaluateDetailModule.provideModel and rejects a null result. create
 * builds the factory, and proxyProvideModel runs the same step with a model that has already been
 * built.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.mvp.contract.EvaluateDetailContract;
import member.mine.mvp.model.EvaluateDetailModel;

public final class EvaluateDetailModule_ProvideEvaluateDetailModelFactory implements Factory {
  private final EvaluateDetailModule module;

  private final Provider<EvaluateDetailModel> modelProvider;

  public EvaluateDetailModule_ProvideEvaluateDetailModelFactory(EvaluateDetailModule module, Provider<EvaluateDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EvaluateDetailContract.Model get() {
    // The provider is asked first, then the module; checkNotNull throws NullPointerException with
    // this message if provideModel returns null, so a null never reaches the caller.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EvaluateDetailModule_ProvideEvaluateDetailModelFactory create(EvaluateDetailModule module, Provider<EvaluateDetailModel> modelProvider) {
    return new EvaluateDetailModule_ProvideEvaluateDetailModelFactory(module, modelProvider);
  }

  public static EvaluateDetailContract.Model proxyProvideModel(EvaluateDetailModule instance, EvaluateDetailModel model) {
    // Same null check as get, but the caller passes the module and the model directly.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
