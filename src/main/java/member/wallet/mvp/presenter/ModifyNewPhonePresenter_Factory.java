/*
 * Builds ModifyNewPhonePresenter for Dagger from a model provider and a view provider. Each call
 * to get builds a new presenter.
 */
package member.wallet.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.wallet.mvp.contract.ModifyNewPhoneContract;

public final class ModifyNewPhonePresenter_Factory implements Factory<ModifyNewPhonePresenter> {
  private final Provider<ModifyNewPhoneContract.Model> modelProvider;

  private final Provider<ModifyNewPhoneContract.View> viewProvider;

  public ModifyNewPhonePresenter_Factory(
      Provider<ModifyNewPhoneContract.Model> modelProvider,
      Provider<ModifyNewPhoneContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ModifyNewPhonePresenter get() {
    // Both providers are asked here, on every call, rather than once at construction.
    return new ModifyNewPhonePresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point that stores the providers without calling them.
   */
  public static ModifyNewPhonePresenter_Factory create(
      Provider<ModifyNewPhoneContract.Model> modelProvider,
      Provider<ModifyNewPhoneContract.View> viewProvider) {
    return new ModifyNewPhonePresenter_Factory(modelProvider, viewProvider);
  }
}
