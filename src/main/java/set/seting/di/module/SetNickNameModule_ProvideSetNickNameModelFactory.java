/*
 * Supplies the nickname contract model. get() takes a SetNickNameModel from modelProvider and
 * passes it through SetNickNameModule.provideModel, which returns it unchanged, then throws a
 * NullPointerException if the result is null. create builds the factory. proxyProvideModel applies
 * the same call and check to a model given directly.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.mvp.contract.SetNickNameContract;
import set.seting.mvp.model.SetNickNameModel;

public final class SetNickNameModule_ProvideSetNickNameModelFactory implements Factory<SetNickNameContract.Model> {
  private final SetNickNameModule module;

  private final Provider<SetNickNameModel> modelProvider;

  public SetNickNameModule_ProvideSetNickNameModelFactory(SetNickNameModule module, Provider<SetNickNameModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SetNickNameContract.Model get() {
    // No instance is cached here, so each call draws from the provider again.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SetNickNameModule_ProvideSetNickNameModelFactory create(SetNickNameModule module, Provider<SetNickNameModel> modelProvider) {
    return new SetNickNameModule_ProvideSetNickNameModelFactory(module, modelProvider);
  }

  public static SetNickNameContract.Model proxyProvideModel(SetNickNameModule instance, SetNickNameModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
