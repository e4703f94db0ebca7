/*
 * Dagger factory that builds ConfirmLegalIdCardPresenter from a model provider and a view
 * provider. The providers are stored at construction and queried only when get() runs; create is a
 * static shortcut for the constructor.
 */
package set.realnameauth.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.realnameauth.mvp.contract.ConfirmLegalIdCardContract;

public final class ConfirmLegalIdCardPresenter_Factory implements Factory<ConfirmLegalIdCardPresenter> {
  private final Provider<ConfirmLegalIdCardContract.Model> modelProvider;

  private final Provider<ConfirmLegalIdCardContract.View> viewProvider;

  public ConfirmLegalIdCardPresenter_Factory(Provider<ConfirmLegalIdCardContract.Model> modelProvider, Provider<ConfirmLegalIdCardContract.View> viewProvider) {  
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ConfirmLegalIdCardPresenter get() {  
    // Each call builds a new presenter with fresh provider results; nothing here caches it.
    return new ConfirmLegalIdCardPresenter(modelProvider.get(), viewProvider.get());
  }

  public static ConfirmLegalIdCardPresenter_Factory create(Provider<ConfirmLegalIdCardContract.Model> modelProvider, Provider<ConfirmLegalIdCardContract.View> viewProvider) {  
    return new ConfirmLegalIdCardPresenter_Factory(modelProvider, viewProvider);
  }
}
