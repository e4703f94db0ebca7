/*
 * Wraps PaySuccessModule's model method as a Dagger Factory: get pulls a PaySuccessModel from the
 * injected provider, hands it to the module, and returns it as the contract Model, refusing a null
 * result with an exception that carries the fixed message.
 */
package set.perfectcontract.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.perfectcontract.mvp.contract.PaySuccessContract;
import set.perfectcontract.mvp.model.PaySuccessModel;

public final class PaySuccessModule_ProvidePaySuccessModelFactory
  implements Factory<PaySuccessContract.Model>
{
  private final PaySuccessModule module;

  private final Provider<PaySuccessModel> modelProvider;

  public PaySuccessModule_ProvidePaySuccessModelFactory(PaySuccessModule module, Provider<PaySuccessModel> modelProvider)
  {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PaySuccessContract.Model get()
  {
    // The provider is asked again on each call, so whether the same instance comes back depends on
    // how that provider is scoped; a null from the module makes checkNotNull throw a
    // NullPointerException.
    return Preconditions.checkNotNull(this.module.providePaySuccessModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PaySuccessModule_ProvidePaySuccessModelFactory create(PaySuccessModule module, Provider<PaySuccessModel> modelProvider)
  {
    return new PaySuccessModule_ProvidePaySuccessModelFactory(module, modelProvider);
  }

  public static PaySuccessContract.Model proxyProvidePaySuccessModel(PaySuccessModule instance, PaySuccessModel model)
  {
    return Preconditions.checkNotNull(instance.providePaySuccessModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
