/*
 * Dagger factory for NewEditContractBodyPresenter. It keeps the model and view providers given at
 * construction and, for each get(), asks each for a value and builds a new presenter. No instance
 * is held between calls, and create() is a static wrapper around the constructor.
 */
package set.seting.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.seting.mvp.contract.NewEditContractBodyContract;

public final class NewEditContractBodyPresenter_Factory implements Factory<NewEditContractBodyPresenter> {
  private final Provider<NewEditContractBodyContract.Model> modelProvider;

  private final Provider<NewEditContractBodyContract.View> viewProvider;

  public NewEditContractBodyPresenter_Factory(
      Provider<NewEditContractBodyContract.Model> modelProvider,
      Provider<NewEditContractBodyContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public NewEditContractBodyPresenter get() {
    return new NewEditContractBodyPresenter(modelProvider.get(), viewProvider.get());
  }

  public static NewEditContractBodyPresenter_Factory create(
      Provider<NewEditContractBodyContract.Model> modelProvider,
      Provider<NewEditContractBodyContract.View> viewProvider) {
    return new NewEditContractBodyPresenter_Factory(modelProvider, viewProvider);
  }
}
