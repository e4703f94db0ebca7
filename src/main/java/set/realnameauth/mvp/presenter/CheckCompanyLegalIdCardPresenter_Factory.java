/*
 * Builds CheckCompanyLegalIdCardPresenter instances for Dagger from a model Provider and a view
 * Provider. The static create only wraps the two providers; get then defers to newInstance, which
 * reads each provider once per call and constructs a new presenter. This class caches nothing, so
 * two get calls yield two presenters, each holding whatever the providers returned at that moment.
 */
package set.realnameauth.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.realnameauth.mvp.contract.CheckCompanyLegalIdCardContract;

public final class CheckCompanyLegalIdCardPresenter_Factory implements Factory<CheckCompanyLegalIdCardPresenter> {
  private final Provider<CheckCompanyLegalIdCardContract.Model> modelProvider;

  private final Provider<CheckCompanyLegalIdCardContract.View> viewProvider;

  public CheckCompanyLegalIdCardPresenter_Factory(
      Provider<CheckCompanyLegalIdCardContract.Model> modelProvider,
      Provider<CheckCompanyLegalIdCardContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CheckCompanyLegalIdCardPresenter get() {
    return newInstance();
  }

  public static CheckCompanyLegalIdCardPresenter_Factory create(
      Provider<CheckCompanyLegalIdCardContract.Model> modelProvider,
      Provider<CheckCompanyLegalIdCardContract.View> viewProvider) {
    return new CheckCompanyLegalIdCardPresenter_Factory(modelProvider, viewProvider);
  }

  public CheckCompanyLegalIdCardPresenter newInstance() {
    return new CheckCompanyLegalIdCardPresenter(modelProvider.get(), viewProvider.get());
  }
}
