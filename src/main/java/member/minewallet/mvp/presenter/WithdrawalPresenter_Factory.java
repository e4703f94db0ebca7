/*
 * Dagger factory for WithdrawalPresenter that holds one provider for the model and one for the
 * view. get delegates to createInstance, and the static create method wraps both providers in a
 * new factory.
 */
package member.minewallet.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.minewallet.mvp.contract.WithdrawalContract;

public final class WithdrawalPresenter_Factory implements Factory<WithdrawalPresenter> {
  private final Provider<WithdrawalContract.Model> modelProvider;

  private final Provider<WithdrawalContract.View> viewProvider;

  public WithdrawalPresenter_Factory(
      Provider<WithdrawalContract.Model> modelProvider,
      Provider<WithdrawalContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WithdrawalPresenter get() {
    return createInstance();
  }

  public WithdrawalPresenter createInstance() {
    // Both providers are read on each call, and a new presenter is constructed each time; the
    // factory caches nothing.
    return new WithdrawalPresenter(modelProvider.get(), viewProvider.get());
  }

  public static WithdrawalPresenter_Factory create(Provider<WithdrawalContract.Model> modelProvider,
      Provider<WithdrawalContract.View> viewProvider) {
    return new WithdrawalPresenter_Factory(modelProvider, viewProvider);
  }
}
