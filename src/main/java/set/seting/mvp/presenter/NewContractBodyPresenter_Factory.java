/*
 * Dagger factory that makes a NewContractBodyPresenter from a model provider and a view provider.
 * Every get() call builds a new presenter from freshly provided values. The presenter casts its
 * view to Activity, so the view provider has to supply an Activity.
 */
package set.seting.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.seting.mvp.contract.NewContractBodyContract;

public final class NewContractBodyPresenter_Factory implements Factory<NewContractBodyPresenter> {
  private final Provider<NewContractBodyContract.Model> modelProvider;

  private final Provider<NewContractBodyContract.View> viewProvider;

  public NewContractBodyPresenter_Factory(
      Provider<NewContractBodyContract.Model> modelProvider,
      Provider<NewContractBodyContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public NewContractBodyPresenter get() {
    return new NewContractBodyPresenter(modelProvider.get(), viewProvider.get());
  }

  public static NewContractBodyPresenter_Factory create(
      Provider<NewContractBodyContract.Model> modelProvider,
      Provider<NewContractBodyContract.View> viewProvider) {
    return new NewContractBodyPresenter_Factory(modelProvider, viewProvider);
  }
}
