/*
 * Wraps WithdrawalModule's model binding as a Dagger Factory: get() takes a WithdrawalModel from
 * modelProvider, passes it through provideWithdrawalModel and throws a NullPointerException on a
 * null result. The static create builds the factory from the same two inputs, and the static proxy
 * applies the binding to a model the caller already has.
 */
package member.minewallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.minewallet.mvp.contract.WithdrawalContract;
import member.minewallet.mvp.model.WithdrawalModel;

public final class WithdrawalModule_ProvideWithdrawalModelFactory
    implements Factory<WithdrawalContract.Model> {
  private final WithdrawalModule module;

  private final Provider<WithdrawalModel> modelProvider;

  public WithdrawalModule_ProvideWithdrawalModelFactory(
      WithdrawalModule module, Provider<WithdrawalModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WithdrawalContract.Model get() {
    // The provider is read on every call, so instance sharing follows that provider's scope.
    return Preconditions.checkNotNull(
        module.provideWithdrawalModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WithdrawalModule_ProvideWithdrawalModelFactory create(
      WithdrawalModule module, Provider<WithdrawalModel> modelProvider) {
    return new WithdrawalModule_ProvideWithdrawalModelFactory(module, modelProvider);
  }

  /** Proxies {@link WithdrawalModule#provideWithdrawalModel(WithdrawalModel)}. */
  public static WithdrawalContract.Model proxyProvideWithdrawalModel(
      WithdrawalModule instance, WithdrawalModel model) {
    return Preconditions.checkNotNull(
        instance.provideWithdrawalModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
