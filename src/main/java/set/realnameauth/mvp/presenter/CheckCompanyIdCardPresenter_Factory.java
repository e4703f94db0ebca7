/*
 * Dagger Factory for CheckCompanyIdCardPresenter, holding one Provider for the model and one for
 * the view. get calls newInstance, which pulls both values from their providers and constructs a
 * new presenter each time. The presenter hands them to BasePresenter, so both providers must be
 * able to supply a value whenever get runs.
 */
package set.realnameauth.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.realnameauth.mvp.contract.CheckCompanyIdCardContract;

public final class CheckCompanyIdCardPresenter_Factory implements Factory<CheckCompanyIdCardPresenter> {
  private final Provider<CheckCompanyIdCardContract.Model> modelProvider;

  private final Provider<CheckCompanyIdCardContract.View> viewProvider;

  public CheckCompanyIdCardPresenter_Factory(Provider<CheckCompanyIdCardContract.Model> modelProvider, Provider<CheckCompanyIdCardContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CheckCompanyIdCardPresenter get() {
    return newInstance();
  }

  public static CheckCompanyIdCardPresenter_Factory create(
      Provider<CheckCompanyIdCardContract.Model> modelProvider,
      Provider<CheckCompanyIdCardContract.View> viewProvider) {
    return new CheckCompanyIdCardPresenter_Factory(modelProvider, viewProvider);
  }

  public CheckCompanyIdCardPresenter newInstance() {
    return new CheckCompanyIdCardPresenter(modelProvider.get(), viewProvider.get());
  }
}
