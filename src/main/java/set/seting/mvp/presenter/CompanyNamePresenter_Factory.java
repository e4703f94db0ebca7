/*
 * Dagger Factory for CompanyNamePresenter. get delegates to newPresenter, which takes one model
 * and one view from the stored providers and constructs the presenter from them. The static create
 * method builds a factory around the two providers.
 */
package set.seting.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.seting.mvp.contract.CompanyNameContract;

public final class CompanyNamePresenter_Factory implements Factory {
  private final Provider<CompanyNameContract.Model> modelProvider;

  private final Provider<CompanyNameContract.View> viewProvider;

  @Override
  public Object get() {
    // Returns Object because Factory is implemented without a type argument.
    return newPresenter();
  }

  public CompanyNamePresenter_Factory(Provider<CompanyNameContract.Model> modelProvider,
      Provider<CompanyNameContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public CompanyNamePresenter newPresenter() {
    return new CompanyNamePresenter(modelProvider.get(), viewProvider.get());
  }

  public static CompanyNamePresenter_Factory create(
      Provider<CompanyNameContract.Model> modelProvider,
      Provider<CompanyNameContract.View> viewProvider) {
    return new CompanyNamePresenter_Factory(modelProvider, viewProvider);
  }
}
