/*
 * Builds RequestOfficeInterventionPresenter instances for Dagger from a model provider and a view
 * provider.
 */
package set.refund.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.refund.mvp.contract.RequestOfficeInterventionContract;

public final class RequestOfficeInterventionPresenter_Factory implements Factory<RequestOfficeInterventionPresenter> {
  /**
   * Source of the model passed to each new presenter; it is queried once per get() call.
   */
  private final Provider<RequestOfficeInterventionContract.Model> modelProvider;

  private final Provider<RequestOfficeInterventionContract.View> viewProvider;

  public RequestOfficeInterventionPresenter_Factory(
      Provider<RequestOfficeInterventionContract.Model> modelProvider,
      Provider<RequestOfficeInterventionContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RequestOfficeInterventionPresenter get() {
    // Each call pulls both dependencies again and constructs a new presenter, so this factory
    // itself never shares one instance between callers.
    return new RequestOfficeInterventionPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static RequestOfficeInterventionPresenter_Factory create(
      Provider<RequestOfficeInterventionContract.Model> modelProvider,
      Provider<RequestOfficeInterventionContract.View> viewProvider) {
    return new RequestOfficeInterventionPresenter_Factory(modelProvider, viewProvider);
  }
}
