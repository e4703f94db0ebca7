/*
 * Dagger factory for AddEvaluateContract.Model. get pulls an AddEvaluateModel from its provider,
 * passes it through AddEvaluateModule.provideModel and rejects a null result. create builds the
 * factory, and proxyProvideModel runs the same step with a model that has already been built.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.mvp.contract.AddEvaluateContract;
import member.mine.mvp.model.AddEvaluateModel;

public final class AddEvaluateModule_ProvideAddEvaluateModelFactory implements Factory {
  private final AddEvaluateModule module;

  private final Provider<AddEvaluateModel> modelProvider;

  public AddEvaluateModule_ProvideAddEvaluateModelFactory(AddEvaluateModule module, Provider<AddEvaluateModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddEvaluateContract.Model get() {
    // The provider is asked first, then the module; checkNotNull throws NullPointerException with
    // this message if provideModel returns null, so a null never reaches the caller.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddEvaluateModule_ProvideAddEvaluateModelFactory create(AddEvaluateModule module, Provider<AddEvaluateModel> modelProvider) {
    return new AddEvaluateModule_ProvideAddEvaluateModelFactory(module, modelProvider);
  }

  public static AddEvaluateContract.Model proxyProvideModel(AddEvaluateModule instance, AddEvaluateModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
