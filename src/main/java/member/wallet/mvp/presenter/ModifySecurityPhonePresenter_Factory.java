/*
 * Creates ModifySecurityPhonePresenter instances from a model provider and a view provider held as
 * fields. Each get() asks both providers for fresh values, model first, and passes them to a new
 * presenter; the factory itself keeps no presenter.
 */
package member.wallet.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.wallet.mvp.contract.ModifySecurityPhoneContract;

public final class ModifySecurityPhonePresenter_Factory implements Factory<ModifySecurityPhonePresenter> {
  private final Provider<ModifySecurityPhoneContract.Model> modelProvider;
  private final Provider<ModifySecurityPhoneContract.View> viewProvider;

  public ModifySecurityPhonePresenter_Factory(
      Provider<ModifySecurityPhoneContract.Model> modelProvider,
      Provider<ModifySecurityPhoneContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ModifySecurityPhonePresenter get() {
    return new ModifySecurityPhonePresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static helper equivalent to the constructor, taking the same two providers.
   */
  public static ModifySecurityPhonePresenter_Factory create(
      Provider<ModifySecurityPhoneContract.Model> modelProvider,
      Provider<ModifySecurityPhoneContract.View> viewProvider) {
    return new ModifySecurityPhonePresenter_Factory(modelProvider, viewProvider);
  }
}
