/*
 * Dagger Factory for CompanyRealNamePresenter built from a model Provider and a view Provider.
 * create wraps them, and get calls newInstance, which pulls a model and a view from the providers
 * and constructs a new presenter each time. No instance is kept here, so every get call produces a
 * separate presenter.
 */
package set.realnameauth.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.realnameauth.mvp.contract.CompanyRealNameContract;

public final class CompanyRealNamePresenter_Factory implements Factory<CompanyRealNamePresenter> {
  private final Provider<CompanyRealNameContract.Model> modelProvider;

  private final Provider<CompanyRealNameContract.View> viewProvider;

  public CompanyRealNamePresenter_Factory(Provider<CompanyRealNameContract.Model> modelProvider,
      Provider<CompanyRealNameContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CompanyRealNamePresenter get() {
    return newInstance();
  }

  public static CompanyRealNamePresenter_Factory create(
      Provider<CompanyRealNameContract.Model> modelProvider,
      Provider<CompanyRealNameContract.View> viewProvider) {
    return new CompanyRealNamePresenter_Factory(modelProvider, viewProvider);
  }

  public CompanyRealNamePresenter newInstance() {
    return new CompanyRealNamePresenter(modelProvider.get(), viewProvider.get());
  }
}
