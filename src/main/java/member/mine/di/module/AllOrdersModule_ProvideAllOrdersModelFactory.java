/*
 * Dagger factory for AllOrdersContract.Model. get pulls an AllOrdersModel from its provider,
 * passes it through AllOrdersModule.provideModel and rejects a null result. create builds the
 * factory, and proxyProvideModel runs the same step on a model the caller already holds.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.mvp.contract.AllOrdersContract;
import member.mine.mvp.model.AllOrdersModel;

public final class AllOrdersModule_ProvideAllOrdersModelFactory implements Factory {
  private final AllOrdersModule module;

  private final Provider<AllOrdersModel> modelProvider;

  public AllOrdersModule_ProvideAllOrdersModelFactory(AllOrdersModule module, Provider<AllOrdersModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AllOrdersContract.Model get() {
    // The provider is asked first, then the module; checkNotNull throws NullPointerException with
    // this message if provideModel returns null.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AllOrdersModule_ProvideAllOrdersModelFactory create(AllOrdersModule module, Provider<AllOrdersModel> modelProvider) {
    return new AllOrdersModule_ProvideAllOrdersModelFactory(module, modelProvider);
  }

  public static AllOrdersContract.Model proxyProvideModel(AllOrdersModule instance, AllOrdersModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
