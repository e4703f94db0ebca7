/*
 * Creates ResetPasswordPresenter instances from a model provider and a view provider. get()
 * resolves both, model first, at call time and wraps them in a new presenter, so no instance is
 * cached here.
 */
package member.wallet.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.wallet.mvp.contract.ResetPasswordContract;

public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
  private final Provider<ResetPasswordContract.Model> modelProvider;
  private final Provider<ResetPasswordContract.View> viewProvider;

  public ResetPasswordPresenter_Factory(
      Provider<ResetPasswordContract.Model> modelProvider,
      Provider<ResetPasswordContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ResetPasswordPresenter get() {
    return new ResetPasswordPresenter(modelProvider.get(), viewProvider.get());
  }

  public static ResetPasswordPresenter_Factory create(
      Provider<ResetPasswordContract.Model> modelProvider,
      Provider<ResetPasswordContract.View> viewProvider) {
    // Static helper with the same effect as the constructor.
    return new ResetPasswordPresenter_Factory(modelProvider, viewProvider);
  }
}
