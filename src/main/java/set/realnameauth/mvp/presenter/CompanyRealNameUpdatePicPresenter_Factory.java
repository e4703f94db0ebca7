/*
 * Dagger Factory for CompanyRealNameUpdatePicPresenter, keeping one Provider for the model and one
 * for the view. create only stores the providers; get calls newInstance, which pulls a fresh value
 * from each provider and constructs a new presenter per call. No presenter is held between calls,
 * so any sharing of one instance within an activity depends on what calls this factory.
 */
package set.realnameauth.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.realnameauth.mvp.contract.CompanyRealNameUpdatePicContract;

public final class CompanyRealNameUpdatePicPresenter_Factory implements Factory<CompanyRealNameUpdatePicPresenter> {
  private final Provider<CompanyRealNameUpdatePicContract.Model> modelProvider;

  private final Provider<CompanyRealNameUpdatePicContract.View> viewProvider;

  public CompanyRealNameUpdatePicPresenter_Factory(
      Provider<CompanyRealNameUpdatePicContract.Model> modelProvider,
      Provider<CompanyRealNameUpdatePicContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CompanyRealNameUpdatePicPresenter get() {
    return newInstance();
  }

  public static CompanyRealNameUpdatePicPresenter_Factory create(
      Provider<CompanyRealNameUpdatePicContract.Model> modelProvider,
      Provider<CompanyRealNameUpdatePicContract.View> viewProvider) {
    return new CompanyRealNameUpdatePicPresenter_Factory(modelProvider, viewProvider);
  }

  public CompanyRealNameUpdatePicPresenter newInstance() {
    return new CompanyRealNameUpdatePicPresenter(modelProvider.get(), viewProvider.get());
  }
}
