/*
 * Dagger factory for ConfirmRefundContract.Model. get pulls a ConfirmRefundModel from its
 * provider, passes it through ConfirmRefundModule.provideModel and rejects a null result. create
 * builds the factory, and proxyProvideModel runs the same step with a model that has already been
 * built.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.mvp.contract.ConfirmRefundContract;
import member.mine.mvp.model.ConfirmRefundModel;

public final class ConfirmRefundModule_ProvideConfirmRefundModelFactory implements Factory {
  private final ConfirmRefundModule module;

  private final Provider<ConfirmRefundModel> modelProvider;

  public ConfirmRefundModule_ProvideConfirmRefundModelFactory(ConfirmRefundModule module, Provider<ConfirmRefundModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ConfirmRefundContract.Model get() {
    // The provider is asked first, then the module; checkNotNull throws NullPointerException with
    // this message if provideModel returns null, so a null never reaches the caller.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfirmRefundModule_ProvideConfirmRefundModelFactory create(ConfirmRefundModule module, Provider<ConfirmRefundModel> modelProvider) {
    return new ConfirmRefundModule_ProvideConfirmRefundModelFactory(module, modelProvider);
  }

  public static ConfirmRefundContract.Model proxyProvideModel(ConfirmRefundModule instance, ConfirmRefundModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
