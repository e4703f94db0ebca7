/*
 * Supplies ModifyPhoneSuccessPresenter objects from a model provider and a view provider. Nothing
 * is resolved at construction. The providers are queried inside get(), model before view, and
 * every call returns a new presenter.
 */
package member.wallet.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.wallet.mvp.contract.ModifyPhoneSuccessContract;

public final class ModifyPhoneSuccessPresenter_Factory
    implements Factory<ModifyPhoneSuccessPresenter> {
  private final Provider<ModifyPhoneSuccessContract.Model> modelProvider;
  private final Provider<ModifyPhoneSuccessContract.View> viewProvider;

  public ModifyPhoneSuccessPresenter_Factory(
      Provider<ModifyPhoneSuccessContract.Model> modelProvider,
      Provider<ModifyPhoneSuccessContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ModifyPhoneSuccessPresenter get() {
    return new ModifyPhoneSuccessPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point with the same effect as calling the constructor directly.
   */
  public static ModifyPhoneSuccessPresenter_Factory create(
      Provider<ModifyPhoneSuccessContract.Model> modelProvider,
      Provider<ModifyPhoneSuccessContract.View> viewProvider) {
    return new ModifyPhoneSuccessPresenter_Factory(modelProvider, viewProvider);
  }
}
