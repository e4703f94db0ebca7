/*
 * Dagger factory for EntrustPersonContract.Model. get pulls an EntrustPersonModel from its
 * provider, passes it through EntrustPersonModule.provideModel and rejects a null result. create
 * builds the factory, and proxyProvideModel runs the same step with a model that has already been
 * built.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.mvp.contract.EntrustPersonContract;
import member.mine.mvp.model.EntrustPersonModel;

public final class EntrustPersonModule_ProvideEntrustPersonModelFactory implements Factory {
  private final EntrustPersonModule module;

  private final Provider<EntrustPersonModel> modelProvider;

  public EntrustPersonModule_ProvideEntrustPersonModelFactory(EntrustPersonModule module, Provider<EntrustPersonModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EntrustPersonContract.Model get() {
    // The provider is asked first, then the module; checkNotNull throws NullPointerException with
    // this message if provideModel returns null, so a null never reaches the caller.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EntrustPersonModule_ProvideEntrustPersonModelFactory create(EntrustPersonModule module, Provider<EntrustPersonModel> modelProvider) {
    return new EntrustPersonModule_ProvideEntrustPersonModelFactory(module, modelProvider);
  }

  public static EntrustPersonContract.Model proxyProvideModel(EntrustPersonModule instance, EntrustPersonModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
